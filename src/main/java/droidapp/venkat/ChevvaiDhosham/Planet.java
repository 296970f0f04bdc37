/*
 * Answers sign-based questions about one body: its sign name, its house counted from another
 * longitude, whether it shares a sign with others, and which signs it aspects fully or partly.
 * Every method reduces a longitude to a sign index 0..11 through signOf, so the degrees inside a
 * sign never matter. The fields are public and are filled in from outside. The methods here read
 * only longitude and the isMars, isJupiter and isSaturn flags, so those flags must be set before
 * the aspect methods give the right answer.
 */
package droidapp.venkat.ChevvaiDhosham;

/**
 * One body of a chart (the seven planets, Rahu, Ketu or the lagna). ChevvaiDoshaCalculator sets
 * the fields while it builds the chart; the methods compare signs only, so two bodies are
 * conjunct when they stand in the same sign, whatever their degrees.
 */
public class Planet {
    /**
     * The calculator's sign names: index 0 is Mesha, 11 is Meena.
     */
    private static final String[] SIGN_NAMES = {"Mesha", "Rishaba", "Miduna", "Kadaga", "Simha", "Kanni", "Thula", "Virchiga", "Dhanus", "Makara", "Kumba", "Meena"};

    public String name;
    /**
     * The slot of this body in the calculator's longitudes (0 Sun .. 9 lagna).
     */
    public int index;
    /**
     * Sidereal longitude in degrees, 0..360.
     */
    public double longitude;
    /**
     * Strength: +1 / -1 by the lagna's friends and enemies, the dosha scores, then scaled to
     * percent.
     */
    public double strength;
    public boolean marked;
    public boolean benefic;
    public boolean malefic;
    public boolean isSun;
    public boolean isMoon;
    public boolean isMars;
    public boolean isMercury;
    public boolean isJupiter;
    public boolean isVenus;
    public boolean isSaturn;
    public boolean isRahu;
    public boolean isKetu;
    public boolean isLagna;
    public boolean exalted;
    public boolean deepExaltation;
    public boolean debilitated;
    public boolean deepDebilitation;
    public boolean moolatrikona;
    public boolean ownSign;
    public boolean friendSign;
    public boolean enemySign;
    public boolean neutralSign;
    /**
     * House flags, counted from the lagna's sign (1 = the lagna's own sign).
     */
    public boolean inKendra;
    public boolean inPanapara;
    public boolean inApoklima;
    public boolean inUpachaya;
    public boolean inTrikona;
    public boolean conjunct;
    public boolean inFirstHouse;
    public boolean inSecondHouse;
    public boolean inThirdHouse;
    public boolean inFourthHouse;
    public boolean inFifthHouse;
    public boolean inSixthHouse;
    public boolean inSeventhHouse;
    public boolean inEighthHouse;
    public boolean inNinthHouse;
    public boolean inTenthHouse;
    public boolean inEleventhHouse;
    public boolean inTwelfthHouse;
    public boolean dhoshamChecked;

    // Sign index 0..11 of a longitude in degrees; 360 counts as Mesha again.
    private static int signOf(double degrees) {
        // For example, 45.5 degrees gives floor(1.52) = 1, Rishaba, and 359.9 gives 11, Meena;
        // exactly 360 gives 12, which % 12 turns into 0.
        return (int) Math.floor(degrees / 30.0) % 12;
    }

    /**
     * House of this body counted from the sign of the given longitude: 1 for the same sign, 2 for
     * the next, up to 12.
     */
    private int houseFrom(double reference) {
        // Adding 12 keeps the difference non-negative before the %. For example, a body in Thula
        // (6) counted from a Mesha (0) reference gives (6 - 0 + 12) % 12 + 1 = 7, and a body in
        // Mesha counted from a Thula reference also gives (0 - 6 + 12) % 12 + 1 = 7.
        return (signOf(longitude) - signOf(reference) + 12) % 12 + 1;
    }

    public String getSignName() {
        return SIGN_NAMES[signOf(longitude)];
    }

    public boolean occupiesSign(String sign) {
        // This is a substring match: "Dhanu" matches Dhanus, and a text that is part of several
        // names matches any of them.
        return getSignName().contains(sign);
    }

    /**
     * True when the given longitude lies in this body's sign.
     */
    public boolean conjoins(double other) {
        // Only signs are compared, so 0.5 and 29.5 degrees are conjunct while 29.9 and 30.1 are
        // not.
        return signOf(other) == signOf(longitude);
    }

    /**
     * True when the other body stands in this body's sign; a body is conjunct with itself.
     */
    public boolean isConjunctWith(Planet other) {
        return conjoins(other.longitude);
    }

    /**
     * True when another member of the group, not this body itself, stands in this body's sign.
     */
    public boolean conjoinsAny(Planet[] group) {
        for (Planet member : group) {
            // The test is by reference, so only this object is skipped; another Planet at the same
            // longitude still counts.
            if (member != this && isConjunctWith(member)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Vedic full sign aspects: every body aspects the 7th sign from its own; Mars also the 4th and
     * 8th, Jupiter the 5th and 9th, Saturn the 3rd and 10th.
     */
    public boolean aspects(double target) {
        // The house is counted from this body's sign to the target's sign. Because && binds
        // tighter than ||, each extra pair applies only when its flag is set. For example, Mars in
        // Mesha aiming at a target in Kadaga gives house 4 and true, while the Sun in the same
        // place gives false.
        int house = (signOf(target) - signOf(longitude) + 12) % 12 + 1;
        return house == 7
                || isMars && (house == 4 || house == 8)
                || isJupiter && (house == 5 || house == 9)
                || isSaturn && (house == 3 || house == 10);
    }

    /**
     * The partial aspects that aspects() does not count: a quarter on the 3rd and 10th sign, a
     * half on the 5th and 9th, three quarters on the 4th and 8th. A full aspect and any other
     * sign give 0.
     */
    public double aspectStrength(double target) {
        // This check comes first, so a house that a flag turns into a full aspect gets 0 here:
        // Mars on its 4th gives 0, not 0.75.
        if (aspects(target)) {
            return 0.0;
        }
        int house = (signOf(target) - signOf(longitude) + 12) % 12 + 1;
        if (house == 3 || house == 10) {
            return 0.25;
        }
        // For example, the Sun in Mesha aiming at a target in Simha gives house 5 and 0.5, while a
        // target in the same sign, house 1, falls through to 0.
        if (house == 5 || house == 9) {
            return 0.5;
        }
        if (house == 4 || house == 8) {
            return 0.75;
        }
        return 0.0;
    }

    /**
     * True when any member of the group aspects this body's sign.
     */
    public boolean aspectedByAny(Planet[] group) {
        for (Planet member : group) {
            // No self-skip is needed, because house 1 is in none of aspects()'s lists, so a body
            // never aspects its own sign.
            if (member.aspects(longitude)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when this body stands in the named sign or aspects it. A name matching no sign gives
     * false.
     */
    public boolean conjoinsOrAspectsSign(String sign) {
        // The first sign whose name contains the text is used. i * 30.0 is that sign's first
        // degree, which is enough because aspects compares signs only.
        for (int i = 0; i < SIGN_NAMES.length; i++) {
            if (SIGN_NAMES[i].contains(sign)) {
                return occupiesSign(sign) || aspects(i * 30.0);
            }
        }
        return false;
    }

    /**
     * Because houseFrom returns a single value from 1 to 12, exactly one of these twelve checks is
     * true for any body and reference.
     */
    public boolean isFirstHouseFrom(double reference) {
        return houseFrom(reference) == 1;
    }

    public boolean isSecondHouseFrom(double reference) {
        return houseFrom(reference) == 2;
    }

    public boolean isThirdHouseFrom(double reference) {
        return houseFrom(reference) == 3;
    }

    public boolean isFourthHouseFrom(double reference) {
        return houseFrom(reference) == 4;
    }

    public boolean isFifthHouseFrom(double reference) {
        return houseFrom(reference) == 5;
    }

    public boolean isSixthHouseFrom(double reference) {
        return houseFrom(reference) == 6;
    }

    public boolean isSeventhHouseFrom(double reference) {
        return houseFrom(reference) == 7;
    }

    public boolean isEighthHouseFrom(double reference) {
        return houseFrom(reference) == 8;
    }

    public boolean isNinthHouseFrom(double reference) {
        return houseFrom(reference) == 9;
    }

    /**
     * For example, a body in Makara (9) counted from a Mesha (0) reference gives (9 - 0 + 12) % 12
     * + 1 = 10.
     */
    public boolean isTenthHouseFrom(double reference) {
        return houseFrom(reference) == 10;
    }

    public boolean isEleventhHouseFrom(double reference) {
        return houseFrom(reference) == 11;
    }

    public boolean isTwelfthHouseFrom(double reference) {
        return houseFrom(reference) == 12;
    }
}
