package droidapp.venkat.ChevvaiDhosham;

/**
 * Holds ten bodies per chart. Each per-body array is indexed like longitudes, and each compute
 * method fills one of them from longitudes[0..9].
 */
public class ChartData {

    public double[] longitudes = new double[10];
    public double[] adjustedLongitudes = new double[10];
    public double[] speeds = new double[10];
    public double[] distances2 = new double[10];

    public double[] amplitudes = new double[10];
    public double[] aspects = new double[10];

    public double[] houseCusps = new double[7];
    private double ayanamsa = 0.0;
    private double lagnaDegree = 0.0;

    String description = null;

    private Planet[] friends;
    private Planet[] enemies;
    private Planet[] benefics = new Planet[4];
    private Planet[] malefics = new Planet[3];
    private Planet[] nakshatraSlots;

    public String[] eventTimes = new String[50];


    /**
     * Shifts by at most one turn, so inputs must lie between -360 and 720. For example, -30
     * becomes 330.
     */
    private double normalizeDegrees(double degree) {
        double newDegree = degree;

        if (newDegree < 0 ) {
            newDegree += 360;
        }

        if (newDegree > 360 ) {
            newDegree -= 360;
        }

        return newDegree;
    }

    private void computeDwadasamsa() {
        for (int i = 0; i <= 9; i++) {
            int degree = 1;
            // Java's % keeps the sign, so longitudes are expected in 0..360. A negative one yields
            // a negative remainder and lands in the first part.
            double reminder = this.longitudes[i] % 30.0;
            // Each 30° sign is split into twelve parts of 2.5°, and part n adds (n - 1) signs. For
            // 47°, the remainder 17 falls in part 7 (below 17.5), giving 47 + 180 = 227.
            while (degree <= 12) {
                 if (reminder < (2.5 * degree)) {
                    this.amplitudes[i] = (this.longitudes[i] + (degree - 1) * 30) % 360.0;
                    // Forcing degree past 12 ends the loop at the first matching part.
                    degree = 13;
                }
                degree++;
            }
        }
    }

    /**
     * Sign names match by substring and are case-sensitive. A name matching none leaves degree at
     * 0, the first rasi. All three malefics slots must be filled, and only the first that aspects
     * the degree is marked.
     */
    private boolean markTrineSign(String sign) {
        boolean found = false;
        double degree = 0;

        String[] rasis = { "Mesha", "Rishaba", "Miduna",
                "Kadaga", "Simha", "Kanni", "Thula",
                "Virchiga", "Dhanus", "Makara", "Kumba", "Meena"};

        for (int i = 0; i < rasis.length; i++) {
            if (rasis[i].contains(sign) ) {
                degree = i * 30.0;
                break;
            }
        }

        for (int i = 0; i < 3; i++) {
            if (malefics[i].aspects(degree)) {
                found = true;
                malefics[i].marked = true;
                break;
            }
        }


        return found;
    }

    /**
     * Same lookup as markTrineSign, but over the four benefics. Only the first hit is marked, and
     * all four slots must be filled.
     */
    private boolean markQuadrantSign(String sign) {
        double degree = 0;
        boolean found = false;

        String[] rasis = { "Mesha", "Rishaba", "Miduna",
                "Kadaga", "Simha", "Kanni", "Thula",
                "Virchiga", "Dhanus", "Makara", "Kumba", "Meena"};

        for (int i = 0; i < rasis.length; i++) {
            if (rasis[i].contains(sign) ) {
                degree = i * 30.0;
                break;
            }
        }

        for (int i = 0; i < 4; i++) {
            if (benefics[i].aspects(degree)) {
                found = true;
                benefics[i].marked = true;
                break;
            }
        }

        return found;
    }

    /**
     * The result goes into speeds. Each sign is split into 10° thirds: the first keeps the
     * longitude, the second moves four signs ahead, the third eight. For 47°, the remainder 17
     * gives (1 + 4) * 30 + 17 = 167.
     */
    private void computeAscendantDegrees() {
        for (int i = 0; i <= 9; i++) {
            double reminder = this.longitudes[i] % 30.0;

            // A negative remainder matches no branch and leaves speeds[i] unchanged.
            if (reminder < 10.0) {
                this.speeds[i] = this.longitudes[i];
            }
            if (reminder >= 10.0 && reminder < 20.0) {
                this.speeds[i] = ((Math.floor(this.longitudes[i] / 30.0) + 4) * 30.0 + reminder) % 360.0;
            }
            if (reminder >= 20.0 && reminder < 30.0) {
                this.speeds[i] = (reminder +  (Math.floor(this.longitudes[i] / 30.0) + 8) * 30.0) % 360.0;
            }
        }
    }

    /**
     * The result goes into distances2. Each sign is cut into seven parts of about 4.2857°, and
     * part k (from 0) adds k signs. An odd getRasiIndex adds a further 180°. With an odd index and
     * remainder 10, part 2 gives longitude + 60 + 180.
     */
    private void computeDrekkana() {
        for (int i = 0; i <= 9; i++) {
            double reminder = this.longitudes[i] % 30.0;

            // Only an index parity of 0 or 1 writes a value. Any other remainder keeps the old
            // entry.
            if (getRasiIndex(this.longitudes[i]) % 2 == 0) {
                // Even rasi index

                if (reminder < 4.2857) {
                    this.distances2[i] = this.longitudes[i];
                }
                if (reminder >= 4.2857 && reminder < 8.5714) {
                    this.distances2[i] = (this.longitudes[i] + 30) % 360.0;
                }
                if (reminder >= 8.5714 && reminder < 12.8571) {
                    this.distances2[i] = (this.longitudes[i] + 60) % 360.0;
                }
                if (reminder >= 12.8571 && reminder < 17.1428) {
                    this.distances2[i] = (this.longitudes[i] + 90) % 360.0;
                }
                if (reminder >= 17.1428 && reminder < 21.4285) {
                    this.distances2[i] = (this.longitudes[i] + 120) % 360.0;
                }
                if (reminder >= 21.4285 && reminder < 25.7142) {
                    this.distances2[i] = (this.longitudes[i] + 150) % 360.0;
                }
                if (reminder >= 25.7142 && reminder < 30.0) {
                    this.distances2[i] = (this.longitudes[i] + 180) % 360.0;
                }
            }

            if (getRasiIndex(this.longitudes[i]) % 2 == 1) {
                // Odd rasi index

                if (reminder < 4.2857) {
                    this.distances2[i] = (this.longitudes[i] + 180) % 360.0;
                }
                if (reminder >= 4.2857 && reminder < 8.5714) {
                    this.distances2[i] = (this.longitudes[i] + 30 + 180) % 360.0;
                }
                if (reminder >= 8.5714 && reminder < 12.8571) {
                    this.distances2[i] = (this.longitudes[i] + 60 + 180) % 360.0;
                }
                if (reminder >= 12.8571 && reminder < 17.1428) {
                    this.distances2[i] = (this.longitudes[i] + 90 + 180) % 360.0;
                }
                if (reminder >= 17.1428 && reminder < 21.4285) {
                    this.distances2[i] = (this.longitudes[i] + 120 + 180) % 360.0;
                }
                if (reminder >= 21.4285 && reminder < 25.7142) {
                    this.distances2[i] = (this.longitudes[i] + 150 + 180) % 360.0;
                }
                if (reminder >= 25.7142 && reminder < 30.0) {
                    this.distances2[i] = (this.longitudes[i] + 180 + 180) % 360.0;
                }
            }
        }
    }

    /**
     * The result goes into aspects. The parts are unequal: 5, 5, 8, 7, 5 for even indices and 5,
     * 7, 8, 5, 5 for odd. Most add a fixed offset to the remainder alone, not the longitude. An
     * odd index with remainder 14 gives (330 + 14) % 360 = 344.
     */
    private void computeSaptamsa() {
        for (int i = 0; i <= 9; i++) {
            double reminder = this.longitudes[i] % 30.0;

            if (getRasiIndex(this.longitudes[i]) % 2 == 0) {
                if (reminder < 5.0) {
                    this.aspects[i] = this.longitudes[i];
                }
                if (reminder >= 5.0 && reminder < 10.0) {
                    this.aspects[i] = (300 + reminder) % 360.0;
                }
                if (reminder >= 10.0 && reminder < 18.0) {
                    this.aspects[i] = (240 + reminder) % 360.0;
                }
                if (reminder >= 18.0 && reminder < 25.0) {
                    this.aspects[i] = (60 + reminder) % 360.0;
                }
                if (reminder >= 25.0 && reminder < 30.0) {
                    this.aspects[i] = (180 + reminder) % 360.0;
                }
            }
            if (getRasiIndex(this.longitudes[i]) % 2 == 1) {
                if (reminder < 5.0) {
                    this.aspects[i] = (30 + reminder) % 360.0;
                }
                if (reminder >= 5.0 && reminder < 12.0) {
                    this.aspects[i] = (150 + reminder) % 360.0;
                }
                if (reminder >= 12.0 && reminder < 20.0) {
                    this.aspects[i] = (330 + reminder) % 360.0;
                }
                if (reminder >= 20.0 && reminder < 25.0) {
                    this.aspects[i] = (270 + reminder) % 360.0;
                }
                if (reminder >= 25.0 && reminder < 30.0) {
                    this.aspects[i] = (210 + reminder) % 360.0;
                }
            }
        }
    }

    private double computeEquationCorrection(double t) {
        // Overwrites both ayanamsa and lagnaDegree on every call.
        this.ayanamsa = 0.0;
        this.lagnaDegree = 0.0;
        double theta0 = (933060.0 - (7.5 * t * t + 6962911.0 * t)) / 3600.0 % 360.0;
        double odegrees = 17.23 * Math.sin(Math.PI / 180.0 * theta0);
        double Longitide = (259205536.0 * t + 2013816.0) / 3600.0;
        double cordegrees = 1.27 * Math.sin(Math.PI / 180.0 * Longitide);
        double EOT = (cordegrees + odegrees - (5025.64 + 1.11 * t) * t - 80861.27) / 3600.0;
        this.ayanamsa = EOT;
        // Java's % can be negative. Adding 360 before the modulo keeps the result non-negative
        // while theta0 + EOT stays above -360.
        this.lagnaDegree = (theta0 + EOT + 360.0) % 360.0;

        return EOT;
    }

    // Reads the input as a number in base 60; returns -1 on an unknown digit.
    public double parseSexagesimal(String input) {
        double num = 0.0;
        String dic = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWX";
        // Digits run 0-9, a-z, A-X, so "10" reads as 60 and "a" as 10, while Y and Z are unknown.
        // A valid result is never negative, so -1 can't be mistaken for one.
        double e = Math.pow(60.0, input.length() - 1);

        for (int i = 0; i < input.length(); i++) {
            int idx = dic.indexOf(input.charAt(i));
            if (idx < 0) {
                num = -1.0;
                break;
            }
            num += (double) idx * e;
            e /= 60.0;
        }

        return num;
    }

    /**
     * Adds to existing scores rather than resetting them, so a second call doubles every
     * adjustment. friends, enemies and nakshatraSlots must all be set first.
     */
    private void computeDoshaScores() {

        /* Friends vs Friends */
        for (int i = 0; i < friends.length; i++) {
            // j also reaches i, so each planet is tested against itself.
            for (int j = 0; j < friends.length; j++) {
                if (friends[i].isConjunctWith(friends[j]) )
                    friends[i].score += 1.0;

                if (friends[j].aspects(friends[i].longitude))
                    friends[i].score += 1.0;

                friends[i].score += friends[j].aspectStrength(friends[i].longitude);
            }

            // Exaltation replaces the friend-sign and own-sign bonuses rather than stacking with
            // them.
            if (friends[i].exalted)
                friends[i].score += 1.0;
            else {
                if (friends[i].inFriendSign) {
                    friends[i].score += 1.0;
                }

                if (friends[i].inOwnSign) {
                    friends[i].score += 0.75;
                }
            }
        }

        /* Friends vs Enemies */
        for (int i = 0; i < friends.length; i++) {
            for (int j = 0; j < enemies.length; j++) {
                if (friends[i].isConjunctWith(enemies[j]))
                    friends[i].score -= 1.0;

                if (enemies[j].aspects(friends[i].longitude))
                    friends[i].score -= 1.0;

                friends[i].score -= enemies[j].aspectStrength(friends[i].longitude);
            }

            // Debilitation replaces the enemy-sign penalty rather than adding to it.
            if (friends[i].debilitated)
                friends[i].score -= 1.0;
            else {
                if (friends[i].inEnemySign) {
                    friends[i].score -= 1.0;
                }

            }

        }


        /* Enemies vs Enemies */
        for (int i = 0; i < enemies.length; i++) {
            for (int j = 0; j < enemies.length; j++) {
                if (enemies[i].isConjunctWith(enemies[j]))
                    enemies[i].score -= 1.0;

                if (enemies[j].aspects(enemies[i].longitude))
                    enemies[i].score -= 1.0;

                enemies[i].score -= enemies[j].aspectStrength(enemies[i].longitude);
            }

            if (enemies[i].debilitated)
                enemies[i].score -= 1.0;
            else {
                if (enemies[i].inEnemySign) {
                    enemies[i].score -= 1.0;
                }

                // An enemy in its own sign still gains 0.75, as in the friends pass.
                if (enemies[i].inOwnSign) {
                    enemies[i].score += 0.75;
                }

            }
        }

        /* Enemies vs Friends */
        for (int i = 0; i < enemies.length; i++) {
            for (int j = 0; j < friends.length; j++) {

                if (enemies[i].isConjunctWith(friends[j]))
                    enemies[i].score += 1.0;

                if (friends[j].aspects(enemies[i].longitude))
                    enemies[i].score += 1.0;

                enemies[i].score += friends[j].aspectStrength(enemies[i].longitude);
            }

            if (enemies[i].exalted)
                enemies[i].score += 1.0;
            else {
                if (enemies[i].inFriendSign) {
                    enemies[i].score += 1.0;
                }
            }
        }

        /* Nakshatras vs Enemies */
        for (int i = 0; i < nakshatraSlots.length; i++) {
            for (int j = 0; j < enemies.length; j++) {

                if (nakshatraSlots[i].isConjunctWith(enemies[j]))
                    nakshatraSlots[i].score -= 1.0;

                if (enemies[j].aspects(nakshatraSlots[i].longitude))
                    nakshatraSlots[i].score -= 1.0;

                nakshatraSlots[i].score -= enemies[j].aspectStrength(nakshatraSlots[i].longitude);
            }

            if (nakshatraSlots[i].debilitated)
                nakshatraSlots[i].score -= 1.0;
            else {
                if (nakshatraSlots[i].inEnemySign) {
                    nakshatraSlots[i].score -= 1.0;
                }

                if (nakshatraSlots[i].inOwnSign) {
                    nakshatraSlots[i].score += 0.75;
                }

            }

        }

        /* Nakshatras vs Friends */
        for (int i = 0; i < nakshatraSlots.length; i++) {
            for (int j = 0; j < friends.length; j++) {

                if (nakshatraSlots[i].isConjunctWith(friends[j]))
                    nakshatraSlots[i].score += 1.0;

                if (friends[j].aspects(nakshatraSlots[i].longitude))
                    nakshatraSlots[i].score += 1.0;

                nakshatraSlots[i].score += friends[j].aspectStrength(nakshatraSlots[i].longitude);
            }

            if (nakshatraSlots[i].exalted) {
                nakshatraSlots[i].score += 1.0;
            }
            else {
                if (nakshatraSlots[i].inFriendSign) {
                    nakshatraSlots[i].score += 1.0;
                }
            }

        }

    }

}
