package droidapp.venkat.ChevvaiDhosham;

import java.util.Date;
import java.util.TimeZone;

public class ChevvaiDoshaCalculator {
    /**
     * These date and time fields are static, so every calculator instance reads and writes one
     * shared value.
     */
    public static int monthIndex;
    public static int yearValue;
    public static int hourOfDay;
    public static int minuteOfHour;
    public static String timeZoneId;
    public static int dayOfMonth;
    public TimeZone timeZone;
    private Planet[] nakshatraSlots;
    private Planet[] enemies;
    private Planet[] friends;
    /**
     * Each per-body array has ten slots. signLordOf reads adjustedLongitudes by Planet.index, so a
     * planet's index must stay below 10.
     */
    public double[] longitudes = new double[10];
    public double[] adjustedLongitudes = new double[10];
    public double[] distances = new double[10];
    public double[] speeds = new double[10];
    public double[] distances2 = new double[10];
    public double[] amplitudes = new double[10];
    public double[] aspects = new double[10];
    public double[] houseCusps = new double[7];
    /**
     * Position in this array is the sign index from getRasiIndex, so 0 is "Mesha" and 11 is
     * "Meena".
     */
    private String[] signNames = {"Mesha", "Rishaba", "Miduna", "Kadaga", "Simha", "Kanni", "Thula", "Virchiga", "Dhanus", "Makara", "Kumba", "Meena"};
    /**
     * Thirty entries: fifteen Shukla names first, then fifteen Krishna names.
     */
    private String[] tithiNames = {"Shukla Prathamai 1", "Shukla Dwitiya 2", "Shukla Tritiya 3", "Shukla Chaturthi 4", "Shukla Panchami 5",
            "Shukla Shashti 6", "Shukla Saptami 7", "Shukla Ashtami 8", "Shukla Navami 9", "Shukla Dasami 10", "Shukla Ekadashi 11",
            "Shukla Dwadasi 12", "Shukla Trayodasi 13", "Shukla Chaturdashi 14", "Shukla Poornima Full",
            "Krishna Prathamai 1", "Krishna Dwitiya 2", "Krishna Tritiya 3", "Krishna Chaturthi 4", "Krishna Panchami 5",
            "Krishna Shashti 6", "Krishna Saptami 7", "Krishna Ashtami 8", "Krishna Navami 9", "Krishna Dasami 10",
            "Krishna Ekadashi 11", "Krishna Dwadasi 12", "Krishna Trayodasi 13", "Krishna Chaturdashi 14", "Krishna Amavasya New"};

    private double baseDegree = 0.0;
    private double lagnaDegree = 0.0;
    private double currentLongitude = 0.0;
    private double dayLength = 0.0;
    private long offsetMillis = 0L;

    private String dateKey = null;
    private String placeName = null;
    private String latitudeText = null;
    private String countryName = null;
    String description = null;

    private String[] chunkRanges = new String[13];
    private Planet[] planetsOfFour = new Planet[4];
    private Planet[] planetsOfThree = new Planet[3];
    private Planet[] planetsOfSeven = new Planet[7];
    int relationCount = 0;
    int houseStrength = 0;
    private Planet sun = new Planet();
    private Planet moon = new Planet();
    Planet mars = new Planet();
    private Planet mercury = new Planet();
    private Planet jupiter = new Planet();
    private Planet venus = new Planet();
    private Planet saturn = new Planet();
    private Planet rahu = new Planet();
    private Planet ketu = new Planet();
    private Planet lagna = new Planet();
    private double currentPointTime = 0.0;
    private double pointTotalChunks = 0.0;
    private double currentPointHours = 0.0;
    private double pointMinutes = 0.0;
    private double pointSeconds = 0.0;
    private double sunInTithi = 0.0;
    private double moonInTithi = 0.0;
    private double marsInRasi = 0.0;
    private double mercuryInVaram = 0.0;
    private double jupiterInNakshatra = 0.0;
    /**
     * reset clears exactly 300, 50 and 10 slots, so those loop bounds must change if these sizes
     * change.
     */
    public PointInfo[] events = new PointInfo[300];
    public String[] eventTitles = new String[50];
    public String[] eventDetails = new String[50];
    public Planet[] planetTable = new Planet[10];
    public int eventCount = 0;
    public int yogaCount = 0;
    public int doshaCount = 0;
    public int houseCount = 0;
    public int aspectCount = 0;
    public int phaseCount = 0;
    public int scoreTotal = 0;
    public String aspectPhaseResult = "";
    public Date birthDate;

    /**
     * The three strings are stored as placeName, latitudeText and countryName in that order. The
     * Date reference is kept as passed in.
     */
    public ChevvaiDoshaCalculator(String str, String str2, String str3, Date birthDate) {
        this.placeName = str;
        this.latitudeText = str2;
        this.countryName = str3;
        this.birthDate = birthDate;
    }

    // Day number of the given calendar date, with the Gregorian correction after 2299171.
    private double julianDay(int month, int day, int year) {
        // Months are counted from March, so January and February fall in the previous year's
        // count. months is an int, so months / 12 and the other divisions truncate before
        // Math.floor sees them.
        int months = (year + 4800) * 12 + month - 3;
        double dayNumber = Math.floor((2.0 * (months - Math.floor(months / 12) * 12.0) + 7.0 + months * 365) / 12.0) + day
                + Math.floor(months / 48) - 32083.0;
        return dayNumber > 2299171.0d ? dayNumber + (Math.floor(months / 4800) - Math.floor(months / 1200) + 38.0d) : dayNumber;
    }

    /**
     * Sets flags on planet by the count of signs from other forward to sign. The flags are only
     * ever set, never cleared, so a reused Planet collects flags from every call.
     */
    private Planet applyHouseRelation(int sign, int other, Planet planet) {
        if (sign == other || sign - other == 3 || sign - other == -3 || sign - other == 6 || sign - other == -6 || sign - other == 9 || sign - other == -9) {
            planet.inKendra = true;
            // For sign and other in 0..11, moving other back a turn when it is larger keeps the
            // difference in 0..11. The difference plus one is the house number. For example, sign
            // 2 and other 5 give 2 - (-7) = 9, which sets inHouse10.
            if (sign == (other > sign ? other - 12 : other)) {
                planet.inHouse1 = true;
                planet.conjunct = true;
            }
            if (sign - (other > sign ? other - 12 : other) == 3 || sign - (other > sign ? other - 12 : other) == -3) {
                planet.inHouse4 = true;
            }
            if (sign - (other > sign ? other - 12 : other) == 6 || sign - (other > sign ? other - 12 : other) == -6) {
                planet.inHouse7 = true;
            }
            if (sign - (other > sign ? other - 12 : other) == 9 || sign - (other > sign ? other - 12 : other) == -9) {
                planet.inHouse10 = true;
            }
        }
        // Differences 1, 4, 7 and 10 are houses 2, 5, 8 and 11.
        if (sign - (other > sign ? other - 12 : other) == 1 || sign - (other > sign ? other - 12 : other) == -1
                || sign - (other > sign ? other - 12 : other) == 4 || sign - (other > sign ? other - 12 : other) == -4
                || sign - (other > sign ? other - 12 : other) == 7 || sign - (other > sign ? other - 12 : other) == -7
                || sign - (other > sign ? other - 12 : other) == 10 || sign - (other > sign ? other - 12 : other) == -10) {
            planet.inPanapara = true;
            if (sign - (other > sign ? other - 12 : other) == 1 || sign - (other > sign ? other - 12 : other) == -1) {
                planet.inHouse2 = true;
            }
            if (sign - (other > sign ? other - 12 : other) == 4 || sign - (other > sign ? other - 12 : other) == -4) {
                planet.inHouse5 = true;
            }
            if (sign - (other > sign ? other - 12 : other) == 7 || sign - (other > sign ? other - 12 : other) == -7) {
                planet.inHouse8 = true;
            }
            if (sign - (other > sign ? other - 12 : other) == 10 || sign - (other > sign ? other - 12 : other) == -10) {
                planet.inHouse11 = true;
            }
        }
        // Differences 2, 5, 8 and 11 are houses 3, 6, 9 and 12.
        if (sign - (other > sign ? other - 12 : other) == 2 || sign - (other > sign ? other - 12 : other) == -2
                || sign - (other > sign ? other - 12 : other) == 5 || sign - (other > sign ? other - 12 : other) == -5
                || sign - (other > sign ? other - 12 : other) == 8 || sign - (other > sign ? other - 12 : other) == -8
                || sign - (other > sign ? other - 12 : other) == 11 || sign - (other > sign ? other - 12 : other) == -11) {
            planet.inApoklima = true;
            if (sign - (other > sign ? other - 12 : other) == 2 || sign - (other > sign ? other - 12 : other) == -2) {
                planet.inHouse3 = true;
            }
            if (sign - (other > sign ? other - 12 : other) == 5 || sign - (other > sign ? other - 12 : other) == -5) {
                planet.inHouse6 = true;
            }
            if (sign - (other > sign ? other - 12 : other) == 8 || sign - (other > sign ? other - 12 : other) == -8) {
                planet.inHouse9 = true;
            }
            if (sign - (other > sign ? other - 12 : other) == 11 || sign - (other > sign ? other - 12 : other) == -11) {
                planet.inHouse12 = true;
            }
        }
        // Differences 2, 5, 9 and 10 are houses 3, 6, 10 and 11.
        if (sign - (other > sign ? other - 12 : other) == 2 || sign - (other > sign ? other - 12 : other) == -2
                || sign - (other > sign ? other - 12 : other) == 5 || sign - (other > sign ? other - 12 : other) == -5
                || sign - (other > sign ? other - 12 : other) == 9 || sign - (other > sign ? other - 12 : other) == -9
                || sign - (other > sign ? other - 12 : other) == 10 || sign - (other > sign ? other - 12 : other) == -10) {
            planet.inUpachaya = true;
        }
        // Differences 0, 4 and 8 are houses 1, 5 and 9.
        if (sign == (other > sign ? other - 12 : other) || sign - (other > sign ? other - 12 : other) == 4 || sign - (other > sign ? other - 12 : other) == -4
                || sign - (other > sign ? other - 12 : other) == 8 || sign - (other > sign ? other - 12 : other) == -8) {
            planet.inTrikona = true;
        }
        return planet;
    }

    private Planet signLordOf(Planet planet) {
        // The sign comes from adjustedLongitudes, not longitudes. normalizeLongitude must have run
        // for this index first, or the default 0.0 yields "Mesha".
        return lordOf(signNames[getRasiIndex(adjustedLongitudes[planet.index])]);
    }

    /**
     * Pads on the left only and never truncates. For example, 7 with width 2 gives "07", and 123
     * with width 2 stays "123". A minus sign counts as a character, and the zeros go in front of
     * it.
     */
    private String padWithZeros(int value, int width) {
        char[] charArray = ("" + value).toCharArray();
        int length = charArray.length;
        String str = "";
        for (int i3 = 0; i3 < width - length; i3++) {
            str = str + "0";
        }
        for (int i4 = 0; i4 < length; i4++) {
            str = str + charArray[i4];
        }
        return str;
    }

    // Ascendant longitude from local sidereal time, obliquity of the ecliptic and latitude.
    private String computeAscendant(int day, int month, int year, int hour, int minute, double zoneOffset, double latitude, double longitude) {
        double julian = julianDay(month, day, year);
        // The hour and minute are local time and the zone offset is in hours. For example, 10:30
        // at offset 5.5 gives 5.0. The result may fall below 0 or above 24, because it is only
        // added as a fraction of a day.
        double dayWithTime = hour + minute / 60.0 + -1.0 * zoneOffset;
        // Dividing by 36525 days turns the day count since 2415020 into centuries. d2 feeds both
        // the sidereal-time and obliquity polynomials.
        double d2 = (julian - 2415020.0d + dayWithTime / 24.0d - 0.5d) / 36525.0d;
        double equationCorrection = computeEquationCorrection(d2);
        // Sidereal hours times 15 give degrees. Subtracting -longitude adds the east longitude.
        // Java's % keeps a negative sign, which cos and sin tolerate. 0.0174532... is pi/180.
        double d4 = ((dayWithTime + (6.6460656d + 2400.0512617d * d2 + 2.58E-5d * d2 * d2)) * 15.0d - -longitude) % 360.0d
                * 0.017453292519943295d;
        // Obliquity in radians, as a cubic in d2.
        double d5 = (23.452294d - 0.0130125d * d2 - 1.64E-6d * d2 * d2 + d2 * (5.03E-7d * d2 * d2)) * 0.017453292519943295d;
        double cos = Math.cos(d4);
        double sin = -Math.sin(d4) * Math.cos(d5);
        double tan = Math.tan(0.017453292519943295d * latitude);
        double atan = Math.atan2(cos, sin - Math.sin(d5) * tan);
        // atan2 gives -pi..pi. These two half-turn steps pick the quadrant from the sign of
        // cos(d4).
        if (atan < 0.0d) {
            atan += 3.141592653589793d;
        }
        // 57.2957... is 180/pi. The correction is added in degrees, before normalizing and
        // formatting.
        String formatDegrees = formatDegrees(normalizeDegrees((Math.cos(d4) < 0.0d ? atan + 3.141592653589793d : atan) * (57.29577951308232d % 360.0d) + equationCorrection));
        return formatDegrees;
    }

    // Each 200/60 degree segment of a sign moves the longitude on by 30 degrees.
    private void normalizeLongitude(int index, double offset) {
        // degreeInSign keeps the sign of a negative longitude, and any negative value lands in
        // segment 1.
        double deg = degreeInSign(longitudes[index]);
        for (int segment = 1; segment <= 9; segment++) {
            // Segments are 200/60 = 3.333 degrees wide, and nine of them cover 0..30. For example,
            // 7.0 degrees is below 10.0, so segment 3 gives (7.0 + 60 + offset) % 360. If no
            // segment matches, the old adjusted value stays.
            if (deg < (segment * 200) / 60.0) {
                adjustedLongitudes[index] = ((deg + (segment - 1) * 30) + offset) % 360.0d;
                break;
            }
        }
    }

    private void addEvent(PointInfo event) {
        // planetsOfSeven[2] must already be filled, or this throws NullPointerException. Every
        // added event clears its mark.
        planetsOfSeven[2].marked = false;
        // More than 300 events overflow the array.
        events[eventCount++] = event;
    }

    /**
     * Looks only at the first seven longitudes. Each planet matches at most one of the seven signs
     * starting at a_value's sign, so hits == 7 means all seven lie in that window. The flag test
     * then requires one planet in each sign.
     */
    private boolean occupiesSevenConsecutiveSigns(double a_value) {
        boolean T1 = false;
        boolean T2 = false;
        boolean T3 = false;
        boolean T4 = false;
        boolean T5 = false;
        boolean T6 = false;
        // Only one turn is removed, so the sign arithmetic below assumes a_value under 720.
        if (a_value > 360.0) {
            a_value -= 360.0;
        }
        int hits = 0;
        boolean T0 = false;
        for (int ellucount1 = 0; ellucount1 < 7; ellucount1++) {
            if (getRasiIndex(longitudes[ellucount1]) == getRasiIndex(a_value)) {
                T0 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[ellucount1]) == (getRasiIndex(a_value) + 1 > 11 ? (getRasiIndex(a_value) + 1) - 12 : getRasiIndex(a_value) + 1)) {
                T1 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[ellucount1]) == (getRasiIndex(a_value) + 2 > 11 ? (getRasiIndex(a_value) + 2) - 12 : getRasiIndex(a_value) + 2)) {
                T2 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[ellucount1]) == (getRasiIndex(a_value) + 3 > 11 ? (getRasiIndex(a_value) + 3) - 12 : getRasiIndex(a_value) + 3)) {
                T3 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[ellucount1]) == (getRasiIndex(a_value) + 4 > 11 ? (getRasiIndex(a_value) + 4) - 12 : getRasiIndex(a_value) + 4)) {
                T4 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[ellucount1]) == (getRasiIndex(a_value) + 5 > 11 ? (getRasiIndex(a_value) + 5) - 12 : getRasiIndex(a_value) + 5)) {
                T5 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[ellucount1]) == (getRasiIndex(a_value) + 6 > 11 ? (getRasiIndex(a_value) + 6) - 12 : getRasiIndex(a_value) + 6)) {
                T6 = true;
                hits += 1;
            }
        }
        if (hits == 7) {
            return T0 == true && T1 == true && T2 == true && T3 == true && T4 == true && T5 == true && T6 == true;
        } else {
            return false;
        }
    }

    /**
     * Flags T0..T11 record which of the twelve signs, counted from a_value's sign, hold one of the
     * first seven longitudes. distinctSigns counts the occupied signs. Each longitude matches
     * exactly one offset, so hits reaches 7 whenever all seven sign indices are 0..11.
     */
    private boolean is_vadhu_yoga_match1(double a_value, String str) {
        boolean T1 = false;
        boolean T2 = false;
        boolean T3 = false;
        boolean T4 = false;
        boolean T5 = false;
        boolean T6 = false;
        boolean T7 = false;
        boolean T8 = false;
        boolean T9 = false;
        boolean T10 = false;
        boolean T11 = false;
        if (a_value > 360.0) {
            a_value -= 360.0;
        }
        int hits = 0;
        boolean T0 = false;
        int distinctSigns = 0;
        for (int ellucount1 = 0; ellucount1 < 7; ellucount1++) {
            if (getRasiIndex(longitudes[ellucount1]) == getRasiIndex(a_value)) {
                if (T0 == false) {
                    distinctSigns += 1;
                }
                T0 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[ellucount1]) == (getRasiIndex(a_value) + 1 > 11 ? (getRasiIndex(a_value) + 1) - 12 : getRasiIndex(a_value) + 1)) {
                if (T1 == false) {
                    distinctSigns += 1;
                }
                T1 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[ellucount1]) == (getRasiIndex(a_value) + 2 > 11 ? (getRasiIndex(a_value) + 2) - 12 : getRasiIndex(a_value) + 2)) {
                if (T2 == false) {
                    distinctSigns += 1;
                }
                T2 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[ellucount1]) == (getRasiIndex(a_value) + 3 > 11 ? (getRasiIndex(a_value) + 3) - 12 : getRasiIndex(a_value) + 3)) {
                if (T3 == false) {
                    distinctSigns += 1;
                }
                T3 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[ellucount1]) == (getRasiIndex(a_value) + 4 > 11 ? (getRasiIndex(a_value) + 4) - 12 : getRasiIndex(a_value) + 4)) {
                if (T4 == false) {
                    distinctSigns += 1;
                }
                T4 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[ellucount1]) == (getRasiIndex(a_value) + 5 > 11 ? (getRasiIndex(a_value) + 5) - 12 : getRasiIndex(a_value) + 5)) {
                if (T5 == false) {
                    distinctSigns += 1;
                }
                T5 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[ellucount1]) == (getRasiIndex(a_value) + 6 > 11 ? (getRasiIndex(a_value) + 6) - 12 : getRasiIndex(a_value) + 6)) {
                if (T6 == false) {
                    distinctSigns += 1;
                }
                T6 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[ellucount1]) == (getRasiIndex(a_value) + 7 > 11 ? (getRasiIndex(a_value) + 7) - 12 : getRasiIndex(a_value) + 7)) {
                if (T7 == false) {
                    distinctSigns += 1;
                }
                T7 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[ellucount1]) == (getRasiIndex(a_value) + 8 > 11 ? (getRasiIndex(a_value) + 8) - 12 : getRasiIndex(a_value) + 8)) {
                if (T8 == false) {
                    distinctSigns += 1;
                }
                T8 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[ellucount1]) == (getRasiIndex(a_value) + 9 > 11 ? (getRasiIndex(a_value) + 9) - 12 : getRasiIndex(a_value) + 9)) {
                if (T9 == false) {
                    distinctSigns += 1;
                }
                T9 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[ellucount1]) == (getRasiIndex(a_value) + 10 > 11 ? (getRasiIndex(a_value) + 10) - 12 : getRasiIndex(a_value) + 10)) {
                if (T10 == false) {
                    distinctSigns += 1;
                }
                T10 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[ellucount1]) == (getRasiIndex(a_value) + 11 > 11 ? (getRasiIndex(a_value) + 11) - 12 : getRasiIndex(a_value) + 11)) {
                if (T11 == false) {
                    distinctSigns += 1;
                }
                T11 = true;
                hits += 1;
            }
        }
        if (hits == 7) {
            // str is matched by substring, and the first branch that matches wins. A name
            // containing an earlier keyword takes the earlier pattern. A string that matches
            // nothing returns false.
            if (str.contains("yupa") || str.contains("ishu") || str.contains("sakti") || str.contains("danda")) {
                // Offsets 0..3 occupied and every other sign empty.
                return T0 == true && T1 == true && T2 == true && T3 == true && T4 == false && T5 == false && T6 == false && T7 == false && T8 == false && T9 == false && T10 == false && T11 == false;
            } else if (str.contains("nav") || str.contains("kuta") || str.contains("chhatra") || str.contains("chapa") || str.contains("ardhachandra")) {
                return T0 == true && T1 == true && T2 == true && T3 == true && T4 == true && T5 == true && T6 == true;
            } else if (str.contains("chanddra")) {
                // Only the even offsets are checked. The odd offsets may be occupied or empty.
                return T0 == true && T2 == true && T4 == true && T6 == true && T8 == true && T10 == true;
            } else if (str.contains("gada")) {
                return T0 == true && T1 == false && T2 == false && T3 == true && T4 == false && T5 == false && T6 == false && T7 == false && T8 == false && T9 == false && T10 == false && T11 == false;
            } else if (str.contains("sakata")) {
                return T0 == true && T1 == false && T2 == false && T3 == false && T4 == false && T5 == false && T6 == true && T7 == false && T8 == false && T9 == false && T10 == false && T11 == false;
            } else if (str.contains("vihaga")) {
                return T0 == false && T1 == false && T2 == false && T3 == true && T4 == false && T5 == false && T6 == false && T7 == false && T8 == false && T9 == true && T10 == false && T11 == false;
            } else if (str.contains("sringhataka")) {
                return T0 == true && T1 == false && T2 == false && T3 == false && T4 == true && T5 == false && T6 == false && T7 == false && T8 == true && T9 == false && T10 == false && T11 == false;
            } else if (str.contains("hala")) {
                // Any one of the triads at offsets 1/5/9, 2/6/10 or 3/7/11, with all other signs
                // empty.
                return (T0 == false && T1 == true && T2 == false && T3 == false && T4 == false && T5 == true && T6 == false && T7 == false && T8 == false && T9 == true && T10 == false && T11 == false) ||
                        (T0 == false && T1 == false && T2 == true && T3 == false && T4 == false && T5 == false && T6 == true && T7 == false && T8 == false && T9 == false && T10 == true && T11 == false) ||
                        (T0 == false && T1 == false && T2 == false && T3 == true && T4 == false && T5 == false && T6 == false && T7 == true && T8 == false && T9 == false && T10 == false && T11 == true);
            } else if (str.contains("kamala")) {
                return T0 == true && T1 == false && T2 == false && T3 == true && T4 == false && T5 == false && T6 == true && T7 == false && T8 == false && T9 == true && T10 == false && T11 == false;
            } else if (str.contains("vapi")) {
                // Either offsets 1/4/7/10 or offsets 2/5/8, with all other signs empty.
                return (T0 == false && T1 == true && T2 == false && T3 == false && T4 == true && T5 == false && T6 == false && T7 == true && T8 == false && T9 == false && T10 == true && T11 == false) ||
                        (T0 == false && T1 == false && T2 == true && T3 == false && T4 == false && T5 == true && T6 == false && T7 == false && T8 == true && T9 == false && T10 == false && T11 == false);
            } else if (str.contains("samadura")) {
                return T0 == false && T1 == true && T2 == false && T3 == true && T4 == false && T5 == true && T6 == false && T7 == true && T8 == false && T9 == true && T10 == false && T11 == true;
            } else if (distinctSigns == 7 && str.contains("vallaki")) {
                return true;
            } else if (distinctSigns == 6 && str.contains("damni")) {
                return true;
            } else if (distinctSigns == 5 && str.contains("pasa")) {
                return true;
            } else if (distinctSigns == 4 && str.contains("kedara")) {
                return true;
            } else if (distinctSigns == 3 && str.contains("sula")) {
                return true;
            } else if (distinctSigns == 2 && str.contains("yuga")) {
                return true;
            } else if (distinctSigns == 1 && str.contains("gola")) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    private int getRasiIndex(double d) {
        // The absolute value is taken first. For example, 45.7 and -45.7 both give 1, and 360.0
        // gives 12, which is past the last sign name.
        return (int) Math.floor(Math.floor(Math.abs(d)) / 30.0);
    }

    /**
     * Clears the planets, the point and tithi values, eventCount and the event tables. The
     * longitude arrays, the group arrays and the other counters keep their values.
     */
    private void reset() {
        relationCount = 0;
        houseStrength = 0;
        sun = new Planet();
        moon = new Planet();
        mars = new Planet();
        mercury = new Planet();
        jupiter = new Planet();
        venus = new Planet();
        saturn = new Planet();
        rahu = new Planet();
        ketu = new Planet();
        lagna = new Planet();
        currentPointTime = 0;
        pointTotalChunks = 0;
        currentPointHours = 0;
        pointMinutes = 0;
        pointSeconds = 0;
        sunInTithi = 0;
        moonInTithi = 0;
        marsInRasi = 0;
        mercuryInVaram = 0;
        jupiterInNakshatra = 0;
        eventCount = 0;
        for (int i = 0; i < 300; i++) {
            events[i] = null;
        }
        for (int i = 0; i < 50; i++) {
            eventTitles[i] = null;
            eventDetails[i] = null;
        }
        for (int i = 0; i < 10; i++) {
            planetTable[i] = null;
        }
    }

    /**
     * Marks only the first group member whose sign name contains str, and reads the member's own
     * longitude field. Substring matching lets a short str match several sign names. Every slot of
     * planetsOfThree must be filled.
     */
    private boolean markThreeGroupSign(String str) {
        boolean found = false;
        for (int ellucount1 = 0; ellucount1 < planetsOfThree.length; ellucount1++) {
            if (signNames[getRasiIndex(planetsOfThree[ellucount1].longitude)].contains(str)) {
                planetsOfThree[ellucount1].marked = true;
                found = true;
                break;
            }
        }
        return found;
    }

    private double degreeInSign(double d) {
        // Java's % keeps the sign. For example, 65.0 gives 5.0 and -5.0 stays -5.0.
        return d % 30.0d;
    }

    private void clearSevenPlanetMarks() {
        // All seven slots of planetsOfSeven must be filled.
        for (int i = 0; i < 7; i++) {
            planetsOfSeven[i].marked = false;
        }
    }

    /**
     * Same rule as markThreeGroupSign, over the four-member group.
     */
    private boolean markFourGroupSign(String str) {
        boolean found = false;
        for (int ellucount1 = 0; ellucount1 < planetsOfFour.length; ellucount1++) {
            if (signNames[getRasiIndex(planetsOfFour[ellucount1].longitude)].contains(str)) {
                planetsOfFour[ellucount1].marked = true;
                found = true;
                break;
            }
        }
        return found;
    }
}
