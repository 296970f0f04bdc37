/*
 * Computes a sidereal birth chart and a Chevvai Dhosham report for one birth. The constructor only
 * stores the zone offset text, the coordinates and the birth Date. calculate is the entry point:
 * it runs reset, then setEpochMillis (the Sun, Moon and five planets from orbital elements), then
 * computeAscendant (which also sets the ayanamsa and the node through computeAyanamsa), then the
 * sidereal shift, then buildChart, which turns longitudes[0..9] into shared Planet objects with
 * house, dignity and strength data. The Dhosham tests then read those objects and append to
 * events, favourableFindings and adverseFindings. All state lives in instance fields, so the
 * helpers depend on that order: lordOf, clearMarks and the occupy and aspect helpers need
 * buildChart first, and buildChart needs reset.
 */
package droidapp.venkat.ChevvaiDhosham;

import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Builds a chart from the birth data and evaluates Chevvai Dhosham from Lagna, the Moon, Venus and
 * the 7th lord. Results go into events through addEvent, into favourableFindings (favourable or
 * neutral findings) and into adverseFindings (adverse findings). description holds the Lagna
 * verdict.
 * <p>
 * Builds a chart from the ten longitudes, flags each planet's dignity, gives friends of the
 * lagna's sign +1 strength and enemies -1, then scales strengths to percent.
 * <p>
 * Holds ten bodies per chart. Each per-body array is indexed like longitudes, and each compute
 * method fills one of them from longitudes[0..9].
 */
public class ChevvaiDoshaCalculator {
    public static int monthIndex;
    public static int yearValue;
    public static int hourOfDay;
    public static int minuteOfHour;
    public static String timeZoneId;
    public static int dayOfMonth;
    public static int calendarModeA;
    public static String dhoshamLabel;
    public static int calendarModeZ;
    /**
     * Set by calculate to a GMT zone with a raw offset of 1 ms, so the birth date's calendar
     * fields read as UTC to within a millisecond. It is used only to build that Calendar.
     */
    public TimeZone timeZone;
    /**
     * Planets that buildChart's lagna switch puts in neither friends nor enemies. The switch gives
     * them no +1 or -1, but computeDoshaScores still adjusts them against both groups. The array
     * is empty for a Mesha or Rishaba lagna.
     */
    private Planet[] nakshatraSlots;
    /**
     * Chosen per lagna sign by buildChart's switch. Each slot ends up holding the shared Planet
     * field itself (sun, moon and so on), so strength changes made through this array show on
     * those fields.
     */
    private Planet[] enemies;
    /**
     * Sized per lagna sign, from one to four members. computeDoshaScores reads its length, so the
     * size set in the switch is the number of friends scored.
     */
    private Planet[] friends;
    /**
     * Each per-body array has ten slots. signLordOf reads navamsaLongitudes by Planet.index, so a
     * planet's index must stay below 10.
     * <p>
     * Slot order, fixed by buildChart: 0 Sun, 1 Moon, 2 Mars, 3 Mercury, 4 Jupiter, 5 Venus, 6
     * Saturn, 7 Rahu, 8 Ketu, 9 lagna.
     * <p>
     * Index layout after calculate: 0-6 are ayanamsa-shifted values, 7 is nodeLongitude (Rahu's
     * point) in [0, 360), 8 is the point opposite it, and 9 is currentLongitude.
     */
    public double[] longitudes = new double[10];
    /**
     * Filled by computeNavamsa during buildChart, one slot per body in longitudes order.
     * signLordOf and the navamsa log loop in calculate read it.
     */
    public double[] navamsaLongitudes = new double[10];
    public double[] distances = new double[10];
    /**
     * Filled by computeDrekkana during buildChart from longitudes, with the same ten-slot layout.
     */
    public double[] drekkanaLongitudes = new double[10];
    /**
     * Filled by computeSaptamsa during buildChart from longitudes, with the same ten-slot layout.
     */
    public double[] saptamsaLongitudes = new double[10];
    /**
     * Filled by computeDwadasamsa during buildChart from longitudes, with the same ten-slot
     * layout.
     */
    public double[] dwadasamsaLongitudes = new double[10];
    /**
     * Filled by computeTrimsamsa during buildChart from longitudes, with the same ten-slot layout.
     */
    public double[] trimsamsaLongitudes = new double[10];
    public double[] houseCusps = new double[7];
    /**
     * Position in this array is the sign index from getRasiIndex, so 0 is "Mesha" and 11 is
     * "Meena". Sign order is the index used everywhere. getRasiIndex must return 0-11 for the
     * lookups below to stay in range.
     */
    private String[] signNames = {"Mesha", "Rishaba", "Miduna", "Kadaga", "Simha", "Kanni", "Thula", "Virchiga", "Dhanus", "Makara", "Kumba", "Meena"};
    /**
     * Thirty names in order of the Moon's lead over the Sun, in 12 degree steps. buildChart's
     * Mesha case picks one by that lead divided by 12 and reads only its first word to tell the
     * Shukla half (indices 0-14) from the Krishna half (15-29).
     */
    private String[] tithiNames = {"Shukla Prathamai 1", "Shukla Dwitiya 2", "Shukla Tritiya 3", "Shukla Chaturthi 4", "Shukla Panchami 5",
            "Shukla Shashti 6", "Shukla Saptami 7", "Shukla Ashtami 8", "Shukla Navami 9", "Shukla Dasami 10", "Shukla Ekadashi 11",
            "Shukla Dwadasi 12", "Shukla Trayodasi 13", "Shukla Chaturdashi 14", "Shukla Poornima Full",
            "Krishna Prathamai 1", "Krishna Dwitiya 2", "Krishna Tritiya 3", "Krishna Chaturthi 4", "Krishna Panchami 5",
            "Krishna Shashti 6", "Krishna Saptami 7", "Krishna Ashtami 8", "Krishna Navami 9", "Krishna Dasami 10",
            "Krishna Ekadashi 11", "Krishna Dwadasi 12", "Krishna Trayodasi 13", "Krishna Chaturdashi 14", "Krishna Amavasya New"};

    /**
     * Set by computeAyanamsa and added by calculate to longitudes[0..6]. It is negative for the
     * times it is used with: about -22.5 degrees at t = 0 and about -23.9 at t = 1, in centuries.
     */
    private double ayanamsa = 0.0;
    /**
     * Node point in degrees, set by computeAyanamsa with the ayanamsa already added. It can come
     * back negative, so calculate folds it into 0..360 when it copies it into longitudes[7].
     */
    private double nodeLongitude = 0.0;
    /**
     * Written only by formatDegrees, as a side effect, so it holds the last value formatted. The
     * ascendant's formatDegrees call is what leaves the lagna here for calculate and buildChart.
     */
    private double currentLongitude = 0.0;
    /**
     * Signed hours parsed from zoneOffsetText, for example 5.5 for "+05:30". It is passed to
     * computeAscendant, where it is subtracted from the clock hours.
     */
    private double zoneOffsetHours = 0.0;
    /**
     * Signed zone offset in milliseconds. It is subtracted from birthDate's epoch time before
     * setEpochMillis.
     */
    private long offsetMillis = 0L;

    /**
     * Text form of the ascendant returned by computeAscendant. The numeric value travels through
     * currentLongitude instead.
     */
    private String ascendantText = null;
    private String zoneOffsetText = null;
    private String latitudeText = null;
    private String longitudeText = null;
    /**
     * Null until the Lagna test of calculate sets "is Present but CANCELLED", "is PRESENT" or "is
     * Not PRESENT". The description == null test there decides whether the PRESENT block runs.
     */
    String description = null;

    /**
     * Indexed by house number 1-12, so 13 slots. Index 0 is not read here. Thirteen slots so
     * buildChart can fill 1..12; slot 0 is never written there.
     */
    private String[] houseSigns = new String[13];
    /**
     * Filled by buildChart through beneficCount with Moon, Mercury, Jupiter and Venus in that
     * order. beneficsOccupy and beneficsAspect index all four slots.
     */
    private Planet[] benefics = new Planet[4];
    /**
     * Sized for exactly the three planets buildChart marks malefic (Sun, Mars, Saturn), filled
     * through maleficCount.
     */
    private Planet[] malefics = new Planet[3];
    /**
     * After buildChart, slots 0-6 hold the seven bodies in longitudes order. clearMarks and
     * addEvent rely on every slot being filled.
     */
    private Planet[] planetByIndex = new Planet[7];
    /**
     * Next free slot of benefics, with maleficCount doing the same for malefics. Both must be zero
     * before buildChart, which only increments them; reset zeroes them.
     */
    int beneficCount = 0;
    int maleficCount = 0;
    /**
     * The ten body fields are the chart's live Planet objects. reset replaces them, buildChart
     * passes them through applyHouseRelation and sets their flags, and lordOf, friends, enemies,
     * benefics, malefics, planetByIndex and planets all hold these same objects.
     */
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
    /**
     * Copies of each body's longitudes slot, made by buildChart. The Dhosham tests in calculate
     * read the Moon, Venus, Mars, lagna, Rahu and Ketu copies.
     */
    private double sunLongitude = 0.0;
    private double moonLongitude = 0.0;
    private double marsLongitude = 0.0;
    private double mercuryLongitude = 0.0;
    private double jupiterLongitude = 0.0;
    private double venusLongitude = 0.0;
    private double saturnLongitude = 0.0;
    private double rahuLongitude = 0.0;
    private double ketuLongitude = 0.0;
    private double lagnaLongitude = 0.0;
    /**
     * Filled through addEvent, with eventCount as the next free slot. There are 300 slots, and
     * reset nulls them.
     */
    public PointInfo[] events = new PointInfo[300];
    /**
     * Filled through favourableCount with favourable or neutral findings. The fixed capacity is 50.
     */
    public String[] favourableFindings = new String[50];
    /**
     * Filled through adverseCount with adverse findings. The fixed capacity is 50.
     */
    public String[] adverseFindings = new String[50];
    /**
     * Ten slots in longitudes order. calculate first fills them with fresh objects, and buildChart
     * then replaces each one with the matching body field.
     */
    public Planet[] planets = new Planet[10];
    /**
     * Next free slot in events. addEvent advances it, and reset zeroes it.
     */
    public int eventCount = 0;
    public int factorCount = 0;
    public int findingCount = 0;
    public int favourableCount = 0;
    public int adverseCount = 0;
    public int favourableFactorCount = 0;
    public int adverseFactorCount = 0;
    public String text = "";
    /**
     * Instant of birth. calculate reads both its calendar fields (in the GMT zone) and its epoch
     * milliseconds, so it must not be null.
     */
    public Date birthDate;

    /**
     * The three strings are stored as zoneOffsetText, latitudeText and longitudeText in that order.
     * The Date reference is kept as passed in.
     */
    public ChevvaiDoshaCalculator(String zoneOffset, String latitude, String longitude, Date birthDate) {
        // Nothing is parsed here. Badly formed offset or coordinate text only fails once calculate
        // runs.
        this.zoneOffsetText = zoneOffset;
        this.latitudeText = latitude;
        this.longitudeText = longitude;
        this.birthDate = birthDate;
    }

    // Day number of the given calendar date, with the Gregorian correction after 2299171.
    private double julianDay(int month, int day, int year) {
        // months counts from March of year -4800, so January and February belong to the year
        // before. For January 2000 this gives 81598. months / 12 and months / 48 are int
        // divisions, done before Math.floor sees them.
        int months = (year + 4800) * 12 + month - 3;
        // Worked through for 1 January 2000: months mod 12 is 10, the floored term is 2481941,
        // adding day 1 and 81598 / 48 = 1699, then subtracting 32083, gives 2451558.
        double dayNumber = Math.floor((2.0 * (months - Math.floor(months / 12) * 12.0) + 7.0 + months * 365) / 12.0) + day
                + Math.floor(months / 48) - 32083.0;
        // Past 2299171 the term floor(months / 4800) - floor(months / 1200) + 38 is added. For the
        // same date it is 16 - 67 + 38 = -13, so the result is 2451545.
        return dayNumber > 2299171.0d ? dayNumber + (Math.floor(months / 4800) - Math.floor(months / 1200) + 38.0d) : dayNumber;
    }

    /**
     * Sets house flags on planet, for a planet in sign index sign counted from the lagna's sign
     * index other; both must be 0-11. Flags are only ever set to true, never cleared, so the
     * planet must start fresh, which reset provides. The same object is returned.
     */
    private Planet applyHouseRelation(int sign, int other, Planet planet) {
        // The kendra test uses the raw difference, so any two signs a multiple of three apart
        // (houses 1, 4, 7 and 10) match, whichever of the two is larger.
        if (sign == other || sign - other == 3 || sign - other == -3 || sign - other == 6 || sign - other == -6 || sign - other == 9 || sign - other == -9) {
            planet.inKendra = true;
            // For sign and other in 0..11, moving other back a turn when it is larger keeps the
            // difference in 0..11. The difference plus one is the house number. For example, sign
            // 2 and other 5 give 2 - (-7) = 9, which sets inTenthHouse.
            if (sign == (other > sign ? other - 12 : other)) {
                planet.inFirstHouse = true;
                planet.conjunct = true;
            }
            if (sign - (other > sign ? other - 12 : other) == 3 || sign - (other > sign ? other - 12 : other) == -3) {
                planet.inFourthHouse = true;
            }
            if (sign - (other > sign ? other - 12 : other) == 6 || sign - (other > sign ? other - 12 : other) == -6) {
                planet.inSeventhHouse = true;
            }
            if (sign - (other > sign ? other - 12 : other) == 9 || sign - (other > sign ? other - 12 : other) == -9) {
                planet.inTenthHouse = true;
            }
        }
        // Houses 2, 5, 8 and 11 (differences 1, 4, 7 and 10 after the wrap) are panapara. Each
        // also sets its own house flag below.
        if (sign - (other > sign ? other - 12 : other) == 1 || sign - (other > sign ? other - 12 : other) == -1
                || sign - (other > sign ? other - 12 : other) == 4 || sign - (other > sign ? other - 12 : other) == -4
                || sign - (other > sign ? other - 12 : other) == 7 || sign - (other > sign ? other - 12 : other) == -7
                || sign - (other > sign ? other - 12 : other) == 10 || sign - (other > sign ? other - 12 : other) == -10) {
            planet.inPanapara = true;
            if (sign - (other > sign ? other - 12 : other) == 1 || sign - (other > sign ? other - 12 : other) == -1) {
                planet.inSecondHouse = true;
            }
            if (sign - (other > sign ? other - 12 : other) == 4 || sign - (other > sign ? other - 12 : other) == -4) {
                planet.inFifthHouse = true;
            }
            if (sign - (other > sign ? other - 12 : other) == 7 || sign - (other > sign ? other - 12 : other) == -7) {
                planet.inEighthHouse = true;
            }
            if (sign - (other > sign ? other - 12 : other) == 10 || sign - (other > sign ? other - 12 : other) == -10) {
                planet.inEleventhHouse = true;
            }
        }
        // Houses 3, 6, 9 and 12 are apoklima. With the two groups above, every pair of sign
        // indices in 0-11 sets exactly one house flag, because the wrapped difference falls in
        // exactly one residue class of 3.
        if (sign - (other > sign ? other - 12 : other) == 2 || sign - (other > sign ? other - 12 : other) == -2
                || sign - (other > sign ? other - 12 : other) == 5 || sign - (other > sign ? other - 12 : other) == -5
                || sign - (other > sign ? other - 12 : other) == 8 || sign - (other > sign ? other - 12 : other) == -8
                || sign - (other > sign ? other - 12 : other) == 11 || sign - (other > sign ? other - 12 : other) == -11) {
            planet.inApoklima = true;
            if (sign - (other > sign ? other - 12 : other) == 2 || sign - (other > sign ? other - 12 : other) == -2) {
                planet.inThirdHouse = true;
            }
            if (sign - (other > sign ? other - 12 : other) == 5 || sign - (other > sign ? other - 12 : other) == -5) {
                planet.inSixthHouse = true;
            }
            if (sign - (other > sign ? other - 12 : other) == 8 || sign - (other > sign ? other - 12 : other) == -8) {
                planet.inNinthHouse = true;
            }
            if (sign - (other > sign ? other - 12 : other) == 11 || sign - (other > sign ? other - 12 : other) == -11) {
                planet.inTwelfthHouse = true;
            }
        }
        // Upachaya here is houses 3, 6, 10 and 11 (differences 2, 5, 9 and 10). These flags
        // overlap the groups above rather than replacing them.
        if (sign - (other > sign ? other - 12 : other) == 2 || sign - (other > sign ? other - 12 : other) == -2
                || sign - (other > sign ? other - 12 : other) == 5 || sign - (other > sign ? other - 12 : other) == -5
                || sign - (other > sign ? other - 12 : other) == 9 || sign - (other > sign ? other - 12 : other) == -9
                || sign - (other > sign ? other - 12 : other) == 10 || sign - (other > sign ? other - 12 : other) == -10) {
            planet.inUpachaya = true;
        }
        // Trikona is houses 1, 5 and 9. For example, a planet four signs ahead of the lagna sign
        // gets both inFifthHouse and inTrikona.
        if (sign == (other > sign ? other - 12 : other) || sign - (other > sign ? other - 12 : other) == 4 || sign - (other > sign ? other - 12 : other) == -4
                || sign - (other > sign ? other - 12 : other) == 8 || sign - (other > sign ? other - 12 : other) == -8) {
            planet.inTrikona = true;
        }
        return planet;
    }

    /**
     * Returns the lord of the planet's navamsa sign, as one of the shared Planet fields, through
     * lordOf.
     */
    private Planet signLordOf(Planet planet) {
        // The sign comes from navamsaLongitudes, not longitudes. computeNavamsa must have run
        // for this index first, or the default 0.0 yields "Mesha".
        return lordOf(signNames[getRasiIndex(navamsaLongitudes[planet.index])]);
    }

    /**
     * Left-pads the decimal digits of value with zeros up to width. 7 with width 2 gives "07", and
     * a value that already has width digits or more comes back unchanged.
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
        // Clock hours shifted by minus the zone offset. 10:30 with +5.5 gives 5.0. A result below
        // 0 or above 24 simply moves centuries by that fraction of a day.
        double dayWithTime = hour + minute / 60.0 + -1.0 * zoneOffset;
        // Dividing by 36525 days turns the day count since 2415020 into centuries, which feed both
        // the sidereal-time and obliquity polynomials.
        double centuries = (julian - 2415020.0d + dayWithTime / 24.0d - 0.5d) / 36525.0d;
        // computeAyanamsa also sets ayanamsa and nodeLongitude as a side effect. calculate reads
        // both right after this method returns.
        double ayanamsaShift = computeAyanamsa(centuries);
        // The bracketed sum is sidereal time in hours. Multiplying by 15 gives degrees, and
        // subtracting -longitude adds the east-positive site longitude. The % 360 and the
        // conversion to radians then apply left to right.
        double siderealAngle = ((dayWithTime + (6.6460656d + 2400.0512617d * centuries + 2.58E-5d * centuries * centuries)) * 15.0d - -longitude) % 360.0d
                * 0.017453292519943295d;
        // Obliquity in radians, as a cubic in centuries.
        double obliquity = (23.452294d - 0.0130125d * centuries - 1.64E-6d * centuries * centuries + centuries * (5.03E-7d * centuries * centuries)) * 0.017453292519943295d;
        // cos and sin hold the two terms of the ascendant formula, atan2(cos s, -sin s cos e - sin
        // e tan lat), for the siderealAngle s and the obliquity e, with sin already carrying its
        // minus sign.
        double cos = Math.cos(siderealAngle);
        double sin = -Math.sin(siderealAngle) * Math.cos(obliquity);
        double tan = Math.tan(0.017453292519943295d * latitude);
        double atan = Math.atan2(cos, sin - Math.sin(obliquity) * tan);
        // atan2 gives -pi..pi. These two half-turn steps pick the quadrant from the sign of
        // cos(siderealAngle).
        if (atan < 0.0d) {
            atan += Math.PI;
        }
        // The factor 57.29577951308232 % 360.0 equals that radian-to-degree factor, since it is
        // below 360. Adding ayanamsaShift can take the value below 0, and normalizeDegrees lifts
        // it by 360. formatDegrees then stores the number in currentLongitude as well as returning
        // text.
        return formatDegrees(normalizeDegrees((Math.cos(siderealAngle) < 0.0d ? atan + Math.PI : atan) * (57.29577951308232d % 360.0d) + ayanamsaShift));
    }

    // Each 200/60 degree segment of a sign moves the longitude on by 30 degrees.
    private void computeNavamsa(int index, double offset) {
        // degreeInSign is the % 30 remainder, so a longitude of 47.5 gives 17.5.
        double deg = degreeInSign(longitudes[index]);
        // segment * 200 / 60.0 is the upper edge of each 3 degree 20 minute ninth: 3.33, 6.67,
        // 10.0 and so on. The test is strict, so a remainder of 5 stops at segment 2 and a
        // remainder of exactly 10 at segment 4. Any remainder below 30 stops by segment 9, whose
        // edge is 30.
        for (int segment = 1; segment <= 9; segment++) {
            if (deg < (segment * 200) / 60.0) {
                // The result keeps the degree within the sign and adds one sign per earlier
                // segment plus the offset buildChart chose. With remainder 5 and offset 270 it is
                // (5 + 30 + 270) % 360 = 305, in Kumba.
                navamsaLongitudes[index] = ((deg + (segment - 1) * 30) + offset) % 360.0d;
                break;
            }
        }
    }

    /**
     * Appends event by reference, so fields set on it after the call, as calculate does with
     * heading, still show in events. The array has 300 slots and nothing here checks the bound.
     */
    private void addEvent(PointInfo event) {
        // planetByIndex[2] must already be filled, or this throws NullPointerException. Every
        // added event clears its mark.
        planetByIndex[2].marked = false;
        events[eventCount++] = event;
    }

    /**
     * Tests whether the seven bodies in longitudes[0..6] fill the seven consecutive signs starting
     * at a_value's sign, one per sign. Each body matches at most one of the seven offsets, so hits
     * counts the bodies inside the span, and hits == 7 with T0 to T6 all set means one body in
     * each sign. Offsets past 11 wrap, so from Kanni the span ends at Meena, and from Thula it
     * runs round to Mesha.
     */
    private boolean occupiesSevenConsecutiveSigns(double a_value) {
        boolean T1 = false;
        boolean T2 = false;
        boolean T3 = false;
        boolean T4 = false;
        boolean T5 = false;
        boolean T6 = false;
        // Only one 360 is taken off, so a value below 720 is brought under 360. getRasiIndex reads
        // a negative value by its magnitude.
        if (a_value > 360.0) {
            a_value -= 360.0;
        }
        int hits = 0;
        boolean T0 = false;
        for (int i = 0; i < 7; i++) {
            if (getRasiIndex(longitudes[i]) == getRasiIndex(a_value)) {
                T0 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[i]) == (getRasiIndex(a_value) + 1 > 11 ? (getRasiIndex(a_value) + 1) - 12 : getRasiIndex(a_value) + 1)) {
                T1 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[i]) == (getRasiIndex(a_value) + 2 > 11 ? (getRasiIndex(a_value) + 2) - 12 : getRasiIndex(a_value) + 2)) {
                T2 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[i]) == (getRasiIndex(a_value) + 3 > 11 ? (getRasiIndex(a_value) + 3) - 12 : getRasiIndex(a_value) + 3)) {
                T3 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[i]) == (getRasiIndex(a_value) + 4 > 11 ? (getRasiIndex(a_value) + 4) - 12 : getRasiIndex(a_value) + 4)) {
                T4 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[i]) == (getRasiIndex(a_value) + 5 > 11 ? (getRasiIndex(a_value) + 5) - 12 : getRasiIndex(a_value) + 5)) {
                T5 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[i]) == (getRasiIndex(a_value) + 6 > 11 ? (getRasiIndex(a_value) + 6) - 12 : getRasiIndex(a_value) + 6)) {
                T6 = true;
                hits += 1;
            }
        }
        // With hits below 7, at least one body lies outside the seven signs and the test fails at
        // once.
        if (hits == 7) {
            return T0 == true && T1 == true && T2 == true && T3 == true && T4 == true && T5 == true && T6 == true;
        } else {
            return false;
        }
    }

    /**
     * Checks the spread of the seven bodies around a_value's sign against the pattern named by
     * str. T0 to T11 mark which of the twelve signs counted from a_value's sign hold a body,
     * distinctSigns counts those signs, and hits counts bodies. str is matched by substring, and
     * the first branch that matches decides, so a str containing two keys gets the earlier key's
     * pattern.
     */
    private boolean matchesNabhasaYoga(double a_value, String str) {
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
        // Every sign index 0-11 equals exactly one of the twelve offsets, so each body adds one to
        // hits. hits therefore reaches 7 whenever all seven longitudes give an index in that
        // range.
        for (int i = 0; i < 7; i++) {
            if (getRasiIndex(longitudes[i]) == getRasiIndex(a_value)) {
                // distinctSigns rises only the first time a sign is seen. Two bodies in the
                // reference sign add 2 to hits but only 1 to distinctSigns.
                if (T0 == false) {
                    distinctSigns += 1;
                }
                T0 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[i]) == (getRasiIndex(a_value) + 1 > 11 ? (getRasiIndex(a_value) + 1) - 12 : getRasiIndex(a_value) + 1)) {
                if (T1 == false) {
                    distinctSigns += 1;
                }
                T1 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[i]) == (getRasiIndex(a_value) + 2 > 11 ? (getRasiIndex(a_value) + 2) - 12 : getRasiIndex(a_value) + 2)) {
                if (T2 == false) {
                    distinctSigns += 1;
                }
                T2 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[i]) == (getRasiIndex(a_value) + 3 > 11 ? (getRasiIndex(a_value) + 3) - 12 : getRasiIndex(a_value) + 3)) {
                if (T3 == false) {
                    distinctSigns += 1;
                }
                T3 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[i]) == (getRasiIndex(a_value) + 4 > 11 ? (getRasiIndex(a_value) + 4) - 12 : getRasiIndex(a_value) + 4)) {
                if (T4 == false) {
                    distinctSigns += 1;
                }
                T4 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[i]) == (getRasiIndex(a_value) + 5 > 11 ? (getRasiIndex(a_value) + 5) - 12 : getRasiIndex(a_value) + 5)) {
                if (T5 == false) {
                    distinctSigns += 1;
                }
                T5 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[i]) == (getRasiIndex(a_value) + 6 > 11 ? (getRasiIndex(a_value) + 6) - 12 : getRasiIndex(a_value) + 6)) {
                if (T6 == false) {
                    distinctSigns += 1;
                }
                T6 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[i]) == (getRasiIndex(a_value) + 7 > 11 ? (getRasiIndex(a_value) + 7) - 12 : getRasiIndex(a_value) + 7)) {
                if (T7 == false) {
                    distinctSigns += 1;
                }
                T7 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[i]) == (getRasiIndex(a_value) + 8 > 11 ? (getRasiIndex(a_value) + 8) - 12 : getRasiIndex(a_value) + 8)) {
                if (T8 == false) {
                    distinctSigns += 1;
                }
                T8 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[i]) == (getRasiIndex(a_value) + 9 > 11 ? (getRasiIndex(a_value) + 9) - 12 : getRasiIndex(a_value) + 9)) {
                if (T9 == false) {
                    distinctSigns += 1;
                }
                T9 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[i]) == (getRasiIndex(a_value) + 10 > 11 ? (getRasiIndex(a_value) + 10) - 12 : getRasiIndex(a_value) + 10)) {
                if (T10 == false) {
                    distinctSigns += 1;
                }
                T10 = true;
                hits += 1;
            }
            if (getRasiIndex(longitudes[i]) == (getRasiIndex(a_value) + 11 > 11 ? (getRasiIndex(a_value) + 11) - 12 : getRasiIndex(a_value) + 11)) {
                if (T11 == false) {
                    distinctSigns += 1;
                }
                T11 = true;
                hits += 1;
            }
        }
        if (hits == 7) {
            // These four keys need a body in each of the first four signs and none beyond. With a
            // reference in Mesha, all seven bodies must lie in Mesha to Kadaga, with each of those
            // four signs occupied.
            if (str.contains("yupa") || str.contains("ishu") || str.contains("sakti") || str.contains("danda")) {
                return T0 == true && T1 == true && T2 == true && T3 == true && T4 == false && T5 == false && T6 == false && T7 == false && T8 == false && T9 == false && T10 == false && T11 == false;
            } else if (str.contains("nav") || str.contains("kuta") || str.contains("chhatra") || str.contains("chapa") || str.contains("ardhachandra")) {
                // These keys need all of the first seven signs occupied. The other five signs are
                // not tested, but seven bodies in seven occupied signs leave none for them.
                return T0 == true && T1 == true && T2 == true && T3 == true && T4 == true && T5 == true && T6 == true;
            } else if (str.contains("chanddra")) {
                // Needs the alternate signs 0, 2, 4, 6, 8 and 10 occupied. Seven bodies in six
                // signs means one sign holds two, and the odd offsets are not tested.
                return T0 == true && T2 == true && T4 == true && T6 == true && T8 == true && T10 == true;
            } else if (str.contains("gada")) {
                // Needs exactly the reference sign and the fourth from it (offsets 0 and 3)
                // occupied, and nothing else.
                return T0 == true && T1 == false && T2 == false && T3 == true && T4 == false && T5 == false && T6 == false && T7 == false && T8 == false && T9 == false && T10 == false && T11 == false;
            } else if (str.contains("sakata")) {
                // Needs exactly the reference sign and the seventh from it (offsets 0 and 6)
                // occupied.
                return T0 == true && T1 == false && T2 == false && T3 == false && T4 == false && T5 == false && T6 == true && T7 == false && T8 == false && T9 == false && T10 == false && T11 == false;
            } else if (str.contains("vihaga")) {
                // Needs exactly offsets 3 and 9 occupied, with the reference sign itself empty.
                return T0 == false && T1 == false && T2 == false && T3 == true && T4 == false && T5 == false && T6 == false && T7 == false && T8 == false && T9 == true && T10 == false && T11 == false;
            } else if (str.contains("sringhataka")) {
                // Needs exactly the trine 0, 4 and 8 occupied, counting from the reference sign.
                return T0 == true && T1 == false && T2 == false && T3 == false && T4 == true && T5 == false && T6 == false && T7 == false && T8 == true && T9 == false && T10 == false && T11 == false;
            } else if (str.contains("hala")) {
                // Accepts any of the three trines that leave out the reference sign: offsets 1, 5,
                // 9, or 2, 6, 10, or 3, 7, 11, each with every other sign empty.
                return (T0 == false && T1 == true && T2 == false && T3 == false && T4 == false && T5 == true && T6 == false && T7 == false && T8 == false && T9 == true && T10 == false && T11 == false) ||
                        (T0 == false && T1 == false && T2 == true && T3 == false && T4 == false && T5 == false && T6 == true && T7 == false && T8 == false && T9 == false && T10 == true && T11 == false) ||
                        (T0 == false && T1 == false && T2 == false && T3 == true && T4 == false && T5 == false && T6 == false && T7 == true && T8 == false && T9 == false && T10 == false && T11 == true);
            } else if (str.contains("kamala")) {
                // Needs exactly offsets 0, 3, 6 and 9 occupied, the reference sign and the three
                // signs at quarter turns from it.
                return T0 == true && T1 == false && T2 == false && T3 == true && T4 == false && T5 == false && T6 == true && T7 == false && T8 == false && T9 == true && T10 == false && T11 == false;
            } else if (str.contains("vapi")) {
                // Accepts either offsets 1, 4, 7 and 10, or offsets 2, 5 and 8, with every other
                // sign empty.
                return (T0 == false && T1 == true && T2 == false && T3 == false && T4 == true && T5 == false && T6 == false && T7 == true && T8 == false && T9 == false && T10 == true && T11 == false) ||
                        (T0 == false && T1 == false && T2 == true && T3 == false && T4 == false && T5 == true && T6 == false && T7 == false && T8 == true && T9 == false && T10 == false && T11 == false);
            } else if (str.contains("samadura")) {
                // Needs exactly the six odd offsets occupied: 1, 3, 5, 7, 9 and 11.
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

    /**
     * Sign index from a longitude: whole degrees divided by 30 and floored, so 0 to 29.99 gives 0
     * and 359.9 gives 11. Values of 360 or more give 12 or more, past the end of signNames. A
     * negative value is read by its magnitude, so -10 gives 0.
     */
    private int getRasiIndex(double d) {
        return (int) Math.floor(Math.floor(Math.abs(d)) / 30.0);
    }

    /**
     * Prepares a fresh chart. New Planet objects are needed because applyHouseRelation and
     * buildChart only ever set flags to true. beneficCount and maleficCount must be zero before
     * buildChart writes benefics and malefics through them. Only beneficCount, maleficCount and
     * eventCount are zeroed here.
     */
    private void reset() {
        beneficCount = 0;
        maleficCount = 0;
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
        sunLongitude = 0;
        moonLongitude = 0;
        marsLongitude = 0;
        mercuryLongitude = 0;
        jupiterLongitude = 0;
        venusLongitude = 0;
        saturnLongitude = 0;
        rahuLongitude = 0;
        ketuLongitude = 0;
        lagnaLongitude = 0;
        eventCount = 0;
        for (int i = 0; i < 300; i++) {
            events[i] = null;
        }
        for (int i = 0; i < 50; i++) {
            favourableFindings[i] = null;
            adverseFindings[i] = null;
        }
        for (int i = 0; i < 10; i++) {
            planets[i] = null;
        }
    }

    /**
     * Marks only the first group member whose sign name contains str, and reads the member's own
     * longitude field. Substring matching lets a short str match several sign names. Every slot of
     * malefics must be filled.
     */
    private boolean maleficsOccupy(String str) {
        boolean found = false;
        for (int i = 0; i < malefics.length; i++) {
            // The loop stops at the first match, so when two malefics share the sign, only the
            // earlier one in malefics order (Sun, Mars, Saturn) is marked.
            if (signNames[getRasiIndex(malefics[i].longitude)].contains(str)) {
                malefics[i].marked = true;
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Remainder of d within its 30 degree sign: 47.5 gives 17.5. Java's % keeps the sign of d, so
     * a negative d gives a negative remainder.
     */
    private double degreeInSign(double d) {
        return d % 30.0d;
    }

    /**
     * Clears marked on the seven bodies in planetByIndex. These are the same objects that benefics
     * and malefics hold, so marks set by the occupy and aspect helpers are cleared too.
     */
    private void clearMarks() {
        // All seven slots of planetByIndex must be filled.
        for (int i = 0; i < 7; i++) {
            planetByIndex[i].marked = false;
        }
    }

    /**
     * Same rule as maleficsOccupy, over the four-member group.
     */
    private boolean beneficsOccupy(String str) {
        boolean found = false;
        for (int i = 0; i < benefics.length; i++) {
            // The four members are Moon, Mercury, Jupiter and Venus in that order. The first one
            // whose sign matches is the one marked.
            if (signNames[getRasiIndex(benefics[i].longitude)].contains(str)) {
                benefics[i].marked = true;
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Maps a sign name to its lord and returns the live Planet field, so it must run after
     * buildChart to see the chart's flags. Names are tried by contains, in sign order, and any
     * name matching none of the first eleven, Meena included, gives Jupiter. For example, "Thula"
     * returns venus.
     */
    private Planet lordOf(String name) {
        return name.contains("Mesha") ? this.mars : (name.contains("Rishaba") ? this.venus : (name.contains("Miduna") ? this.mercury : (name.contains("Kadaga") ? this.moon : (name.contains("Simha") ? this.sun : (name.contains("Kanni") ? this.mercury : (name.contains("Thula") ? this.venus : (name.contains("Virchiga") ? this.mars : (name.contains("Dhanus") ? this.jupiter : (name.contains("Makara") ? this.saturn : (name.contains("Kumba") ? this.saturn : this.jupiter))))))))));
    }

    /**
     * Formats degrees as the sign name, whole degrees within the sign, and minutes. It also stores
     * degrees in currentLongitude, which calculate relies on for the lagna. For 45.75 the result
     * is Rishaba, 15 degrees, 45 minutes.
     */
    private String formatDegrees(double degrees) {
        this.currentLongitude = degrees;
        double wholeDegrees = Math.floor(Math.abs(degrees));
        double signIndex = Math.floor(wholeDegrees / 30.0D);
        String signName = new String[]{"Mesha", "Rishaba", "Miduna", "Kadaga", "Simha", "Kanni", "Thula", "Virchiga", "Dhanus", "Makara", "Kumba", "Meena"}[(int) signIndex];
        int degreeInSign = (int) (wholeDegrees % 30.0D);
        // Only the first two decimal places count. For 10.129 the fraction gives 12 hundredths,
        // and 12 * 0.6 = 7.2 is truncated to 7 minutes.
        int minutes = (int) ((int) ((degrees - (int) degrees) * 100.0D) * 0.6D);
        return signName + " -  " + degreeInSign + "? " + minutes + "'";
    }

    /**
     * Turns longitudes[0..9] into the chart: house signs counted from the lagna, the divisional
     * longitudes, house and dignity flags on each body, the friend and enemy groups for the
     * lagna's sign, and strengths scaled to percent. It needs reset first, for fresh Planet fields
     * and zero counts, and calculate's filled longitudes and currentLongitude.
     */
    private void buildChart() {
        // Taken from currentLongitude, not longitudes[9]. calculate sets both to the same value
        // before this call.
        int lagnaSign = this.getRasiIndex(this.currentLongitude);
        int i;
        int rasi;
        String sign;
        // Rotates the signs so houseSigns[1] is the sign of currentLongitude. With sign index
        // 10: i=0 gives Kumba, i=1 Meena, i=2 wraps to Mesha.
        for (i = 0; i <= 11; ++i) {
            rasi = this.getRasiIndex(this.currentLongitude);
            if (i + rasi > 11) {
                rasi = this.getRasiIndex(this.currentLongitude);
                rasi = i + rasi - 12;
                sign = this.signNames[rasi];
            } else {
                rasi = this.getRasiIndex(this.currentLongitude);
                rasi += i;
                sign = this.signNames[rasi];
            }

            // houseSigns[1] is the lagna's sign and houseSigns[12] is the sign before it.
            // houseSigns[0] is never written.
            this.houseSigns[i + 1] = sign;
        }

        // These are placeholders. The body loop below overwrites every slot with the body fields:
        // four benefics, three malefics and seven planetByIndex entries.
        for (i = 0; i < this.benefics.length; ++i) {
            this.benefics[i] = new Planet();
        }

        for (i = 0; i < this.malefics.length; ++i) {
            this.malefics[i] = new Planet();
        }

        for (i = 0; i < 7; ++i) {
            this.planetByIndex[i] = new Planet();
        }

        for (i = 0; i <= 9; ++i) {
            // Each test re-reads longitudes[i], so if computeNavamsa changes it, a later test
            // in the same pass can also apply.
            if (this.getRasiIndex(this.longitudes[i]) % 4 == 0) {
                this.computeNavamsa(i, 0.0D);
            }

            if (this.getRasiIndex(this.longitudes[i]) % 4 == 1) {
                this.computeNavamsa(i, 270.0D);
            }

            if (this.getRasiIndex(this.longitudes[i]) % 4 == 2) {
                this.computeNavamsa(i, 180.0D);
            }

            if (this.getRasiIndex(this.longitudes[i]) % 4 == 3) {
                this.computeNavamsa(i, 90.0D);
            }
        }

        // The four divisional methods read only longitudes and each writes its own array, so their
        // order among themselves does not matter.
        this.computeDrekkana();
        this.computeSaptamsa();
        this.computeDwadasamsa();
        this.computeTrimsamsa();

        // applyHouseRelation returns the Planet kept in the field, so the flags must be set after
        // it and on the returned object.
        for (i = 0; i <= 9; ++i) {
            // rasi is the body's own sign index. Each branch below handles one slot, and the slot
            // order fixes which longitude each body gets.
            rasi = this.getRasiIndex(this.longitudes[i]);
            if (i == 0) {
                // lagnaSign is the sign of currentLongitude, taken once before the loop.
                this.sun = this.applyHouseRelation(rasi, lagnaSign, this.sun);
                this.sun.longitude = this.longitudes[i];
                this.sun.name = "Sun";
                this.sun.index = i;
                this.sunLongitude = this.longitudes[i];
                this.sun.malefic = true;
                this.sun.isSun = true;
                // These ranges are absolute longitudes. 120 to 140 is the first 20 degrees of
                // Simha, and the deep exaltation range 9 to 10 lies in Mesha.
                if (this.longitudes[i] >= 120.0D && this.longitudes[i] < 140.0D) {
                    this.sun.moolatrikona = true;
                }

                if (rasi == 4) {
                    this.sun.ownSign = true;
                }

                if (rasi == 0) {
                    this.sun.exalted = true;
                    if (this.longitudes[i] >= 9.0D && this.longitudes[i] < 10.0D) {
                        this.sun.deepExaltation = true;
                    }
                }

                if (rasi == 6) {
                    this.sun.debilitated = true;
                    if (this.longitudes[i] >= 189.0D && this.longitudes[i] < 190.0D) {
                        this.sun.deepDebilitation = true;
                    }
                }

                // The friend, enemy and neutral sign sets are written out per body. A sign in none
                // of them leaves all three flags false; for the Sun that is Simha, its own sign.
                if (rasi == 0 || rasi == 7 || rasi == 3 || rasi == 8 || rasi == 11) {
                    this.sun.friendSign = true;
                }

                if (rasi == 1 || rasi == 6 || rasi == 9 || rasi == 10) {
                    this.sun.enemySign = true;
                }

                if (rasi == 2 || rasi == 5) {
                    this.sun.neutralSign = true;
                }

                // maleficCount and beneficCount are not reset here, so each call advances them by
                // three and four slots.
                this.malefics[maleficCount++] = this.sun;
                this.planetByIndex[i] = this.sun;
                this.planets[i] = this.sun;
            }

            if (i == 1) {
                this.moon = this.applyHouseRelation(rasi, lagnaSign, this.moon);
                this.moon.longitude = this.longitudes[i];
                this.moon.name = "Moon";
                this.moon.index = i;
                this.moon.isMoon = true;
                this.moonLongitude = this.longitudes[i];
                this.moon.benefic = true;
                if (rasi == 3) {
                    this.moon.ownSign = true;
                }

                // moolatrikona for the Moon is only set inside this Rishaba test, from 33 degrees
                // to the end of the sign.
                if (rasi == 1) {
                    this.moon.exalted = true;
                    if (this.longitudes[i] >= 32.0D && this.longitudes[i] < 33.0D) {
                        this.moon.deepExaltation = true;
                    }

                    if (this.longitudes[i] >= 33.0D && this.longitudes[i] < 60.0D) {
                        this.moon.moolatrikona = true;
                    }
                }

                if (rasi == 7) {
                    this.moon.debilitated = true;
                    if (this.longitudes[i] >= 212.0D && this.longitudes[i] < 213.0D) {
                        this.moon.deepDebilitation = true;
                    }
                }

                if (rasi == 4 || rasi == 2 || rasi == 5) {
                    this.moon.friendSign = true;
                }

                // The Moon has no enemy signs listed, so its enemySign stays false.
                if (rasi == 0 || rasi == 7 || rasi == 1 || rasi == 6 || rasi == 8 || rasi == 11 || rasi == 9 || rasi == 10) {
                    this.moon.neutralSign = true;
                }

                this.benefics[beneficCount++] = this.moon;
                this.planetByIndex[i] = this.moon;
                this.planets[i] = this.moon;
            }

            if (i == 2) {
                this.mars = this.applyHouseRelation(rasi, lagnaSign, this.mars);
                this.mars.name = "Mars";
                this.mars.isMars = true;
                this.mars.longitude = this.longitudes[i];
                this.mars.index = i;
                this.marsLongitude = this.longitudes[i];
                this.mars.malefic = true;
                // 0 to 18 is the first 18 degrees of Mesha, one of Mars's two own signs.
                if (this.longitudes[i] >= 0.0D && this.longitudes[i] < 18.0D) {
                    this.mars.moolatrikona = true;
                }

                if (rasi == 0 || rasi == 7) {
                    this.mars.ownSign = true;
                }

                if (rasi == 9) {
                    this.mars.exalted = true;
                    if (this.longitudes[i] >= 297.0D && this.longitudes[i] < 298.0D) {
                        this.mars.deepExaltation = true;
                    }
                }

                if (rasi == 3) {
                    this.mars.debilitated = true;
                    if (this.longitudes[i] >= 117.0D && this.longitudes[i] < 118.0D) {
                        this.mars.deepDebilitation = true;
                    }
                }

                if (rasi == 3 || rasi == 4 || rasi == 8 || rasi == 11) {
                    this.mars.friendSign = true;
                }

                if (rasi == 2 || rasi == 5) {
                    this.mars.enemySign = true;
                }

                if (rasi == 1 || rasi == 6 || rasi == 9 || rasi == 10) {
                    this.mars.neutralSign = true;
                }

                this.malefics[maleficCount++] = this.mars;
                this.planetByIndex[i] = this.mars;
                this.planets[i] = this.mars;
            }

            if (i == 3) {
                this.mercury = this.applyHouseRelation(rasi, lagnaSign, this.mercury);
                this.mercury.name = "Mercury";
                this.mercury.longitude = this.longitudes[i];
                this.mercury.index = i;
                this.mercury.isMercury = true;
                this.mercuryLongitude = this.longitudes[i];
                this.mercury.benefic = true;
                if (this.longitudes[i] >= 150.0D && this.longitudes[i] < 170.0D) {
                    this.mercury.moolatrikona = true;
                }

                if (rasi == 5 || rasi == 2) {
                    this.mercury.ownSign = true;
                }

                if (rasi == 5) {
                    this.mercury.exalted = true;
                    if (this.longitudes[i] >= 164.0D && this.longitudes[i] < 165.0D) {
                        this.mercury.deepExaltation = true;
                    }
                }

                if (rasi == 11) {
                    this.mercury.debilitated = true;
                    if (this.longitudes[i] >= 344.0D && this.longitudes[i] < 345.0D) {
                        this.mercury.deepDebilitation = true;
                    }
                }

                if (rasi == 1 || rasi == 4 || rasi == 6) {
                    this.mercury.friendSign = true;
                }

                if (rasi == 3) {
                    this.mercury.enemySign = true;
                }

                if (rasi == 0 || rasi == 7 || rasi == 8 || rasi == 11 || rasi == 9 || rasi == 10) {
                    this.mercury.neutralSign = true;
                }

                this.benefics[beneficCount++] = this.mercury;
                this.planetByIndex[i] = this.mercury;
                this.planets[i] = this.mercury;
            }

            if (i == 4) {
                this.jupiter = this.applyHouseRelation(rasi, lagnaSign, this.jupiter);
                this.jupiter.name = "Jupiter";
                this.jupiter.isJupiter = true;
                this.jupiter.longitude = this.longitudes[i];
                this.jupiter.index = i;
                this.jupiterLongitude = this.longitudes[i];
                this.jupiter.benefic = true;
                if (this.longitudes[i] >= 240.0D && this.longitudes[i] < 253.0D) {
                    this.jupiter.moolatrikona = true;
                }

                if (rasi == 8 || rasi == 11) {
                    this.jupiter.ownSign = true;
                }

                if (rasi == 3) {
                    this.jupiter.exalted = true;
                    if (this.longitudes[i] >= 94.0D && this.longitudes[i] < 95.0D) {
                        this.jupiter.deepExaltation = true;
                    }
                }

                if (rasi == 9) {
                    this.jupiter.debilitated = true;
                    if (this.longitudes[i] >= 274.0D && this.longitudes[i] < 275.0D) {
                        this.jupiter.deepDebilitation = true;
                    }
                }

                if (rasi == 3 || rasi == 4 || rasi == 0 || rasi == 7) {
                    this.jupiter.friendSign = true;
                }

                if (rasi == 2 || rasi == 5 || rasi == 1 || rasi == 6) {
                    this.jupiter.enemySign = true;
                }

                if (rasi == 9 || rasi == 10) {
                    this.jupiter.neutralSign = true;
                }

                this.benefics[beneficCount++] = this.jupiter;
                this.planetByIndex[i] = this.jupiter;
                this.planets[i] = this.jupiter;
            }

            if (i == 5) {
                this.venus = this.applyHouseRelation(rasi, lagnaSign, this.venus);
                this.venus.name = "Venus";
                this.venus.longitude = this.longitudes[i];
                this.venus.index = i;
                this.venus.isVenus = true;
                this.venusLongitude = this.longitudes[i];
                this.venus.benefic = true;
                if (this.longitudes[i] >= 180.0D && this.longitudes[i] < 190.0D) {
                    this.venus.moolatrikona = true;
                }

                if (rasi == 1 || rasi == 6) {
                    this.venus.ownSign = true;
                }

                if (rasi == 11) {
                    this.venus.exalted = true;
                    if (this.longitudes[i] >= 356.0D && this.longitudes[i] < 357.0D) {
                        this.venus.deepExaltation = true;
                    }
                }

                if (rasi == 5) {
                    this.venus.debilitated = true;
                    if (this.longitudes[i] >= 176.0D && this.longitudes[i] < 177.0D) {
                        this.venus.deepDebilitation = true;
                    }
                }

                if (rasi == 2 || rasi == 5 || rasi == 9 || rasi == 10) {
                    this.venus.friendSign = true;
                }

                if (rasi == 4 || rasi == 3) {
                    this.venus.enemySign = true;
                }

                if (rasi == 0 || rasi == 7 || rasi == 8 || rasi == 11) {
                    this.venus.neutralSign = true;
                }

                this.benefics[beneficCount++] = this.venus;
                this.planetByIndex[i] = this.venus;
                this.planets[i] = this.venus;
            }

            if (i == 6) {
                this.saturn = this.applyHouseRelation(rasi, lagnaSign, this.saturn);
                this.saturn.name = "Saturn";
                this.saturn.isSaturn = true;
                this.saturn.longitude = this.longitudes[i];
                this.saturn.index = i;
                this.saturnLongitude = this.longitudes[i];
                this.saturn.malefic = true;
                if (this.longitudes[i] >= 300.0D && this.longitudes[i] < 320.0D) {
                    this.saturn.moolatrikona = true;
                }

                if (rasi == 9 || rasi == 10) {
                    this.saturn.ownSign = true;
                }

                if (rasi == 6) {
                    this.saturn.exalted = true;
                    if (this.longitudes[i] >= 199.0D && this.longitudes[i] < 200.0D) {
                        this.saturn.deepExaltation = true;
                    }
                }

                if (rasi == 0) {
                    this.saturn.debilitated = true;
                    if (this.longitudes[i] >= 19.0D && this.longitudes[i] < 20.0D) {
                        this.saturn.deepDebilitation = true;
                    }
                }

                if (rasi == 2 || rasi == 5 || rasi == 1 || rasi == 6) {
                    this.saturn.friendSign = true;
                }

                if (rasi == 3 || rasi == 4 || rasi == 0 || rasi == 7) {
                    this.saturn.enemySign = true;
                }

                if (rasi == 8 || rasi == 11) {
                    this.saturn.neutralSign = true;
                }

                this.malefics[maleficCount++] = this.saturn;
                this.planetByIndex[i] = this.saturn;
                this.planets[i] = this.saturn;
            }

            // Rahu and Ketu get only exaltation and debilitation flags. They go into none of
            // benefics, malefics or planetByIndex, so clearMarks and the occupy and aspect helpers
            // never see them.
            if (i == 7) {
                this.rahu = this.applyHouseRelation(rasi, lagnaSign, this.rahu);
                this.rahu.name = "Rahu";
                this.rahu.longitude = this.longitudes[i];
                this.rahu.index = i;
                this.rahu.isRahu = true;
                this.rahuLongitude = this.longitudes[i];
                if (rasi == 2) {
                    this.rahu.exalted = true;
                }

                if (rasi == 8) {
                    this.rahu.debilitated = true;
                }

                this.planets[i] = this.rahu;
            }

            if (i == 8) {
                this.ketu = this.applyHouseRelation(rasi, lagnaSign, this.ketu);
                this.ketu.name = "Ketu";
                this.ketu.longitude = this.longitudes[i];
                this.ketu.index = i;
                this.ketu.isKetu = true;
                this.ketuLongitude = this.longitudes[i];
                if (rasi == 8) {
                    this.ketu.exalted = true;
                }

                if (rasi == 2) {
                    this.ketu.debilitated = true;
                }

                this.planets[i] = this.ketu;
            }

            // The lagna never goes through applyHouseRelation; only its name, longitude and index
            // are set.
            if (i == 9) {
                this.lagna.name = "lagna";
                this.lagna.longitude = this.longitudes[i];
                this.lagna.index = i;
                this.lagna.isLagna = true;
                this.lagnaLongitude = this.longitudes[i];
                this.planets[i] = this.lagna;
            }
        }

        // Sort the planets by their relation to the lagna's sign and adjust their strength
        Planet planet;
        switch (this.getRasiIndex(this.lagna.longitude)) {
            case 0 /*Mesha*/ :
                this.nakshatraSlots = new Planet[0];
                // The Moon's lead over the Sun, brought into 0 to 360 by the added 360, then cast
                // to int and divided by 12 in integer steps. A lead of 200 gives 16, Krishna
                // Dwitiya, which makes the Moon a friend. A lead of 100 gives 8, a Shukla entry,
                // which makes it an enemy.
                int tithiIndex = (int) ((360.0D + this.longitudes[1] - this.longitudes[0]) % 360.0D) / 12;
                String tithiName = this.tithiNames[tithiIndex];
                String[] words = tithiName.split(" ");
                String tithi = words[0];
                if (tithi.contains("Krishna")) {
                    this.friends = new Planet[4];
                    this.enemies = new Planet[3];
                    // The placeholder is replaced at once by the field itself, so this array slot
                    // and this.moon are one object and the += below shows through both.
                    this.friends[3] = new Planet();
                    this.friends[3] = this.moon;
                    this.moon.strength += 1.0D;
                } else {
                    this.friends = new Planet[3];
                    this.enemies = new Planet[4];
                    this.enemies[3] = new Planet();
                    this.enemies[3] = this.moon;
                    this.moon.strength -= 1.0D;
                }

                this.friends[0] = new Planet();
                this.friends[0] = this.mars;
                planet = this.mars;
                planet.strength += 1.0D;
                this.friends[1] = new Planet();
                this.friends[1] = this.jupiter;
                planet = this.jupiter;
                planet.strength += 1.0D;
                this.friends[2] = new Planet();
                this.friends[2] = this.sun;
                planet = this.sun;
                planet.strength += 1.0D;
                this.enemies[0] = new Planet();
                this.enemies[0] = this.saturn;
                planet = this.saturn;
                planet.strength += -1.0D;
                this.enemies[1] = new Planet();
                this.enemies[1] = this.mercury;
                planet = this.mercury;
                planet.strength += -1.0D;
                this.enemies[2] = new Planet();
                this.enemies[2] = this.venus;
                planet = this.venus;
                planet.strength += -1.0D;
                break;
            // Each case gives friends +1 and enemies -1 once here, and computeDoshaScores then
            // adds its own adjustments. Here there are four friends, three enemies and no
            // nakshatraSlots, and computeDoshaScores reads those lengths.
            case 1 /*Rishaba*/ :
                this.friends = new Planet[4];
                this.friends[0] = new Planet();
                this.friends[0] = this.mars;
                planet = this.mars;
                planet.strength += 1.0D;
                this.friends[1] = new Planet();
                this.friends[1] = this.saturn;
                planet = this.saturn;
                planet.strength += 1.0D;
                this.friends[2] = new Planet();
                this.friends[2] = this.sun;
                planet = this.sun;
                planet.strength += 1.0D;
                this.friends[3] = new Planet();
                this.friends[3] = this.mercury;
                planet = this.mercury;
                planet.strength += 1.0D;
                this.enemies = new Planet[3];
                this.enemies[0] = new Planet();
                this.enemies[0] = this.venus;
                planet = this.venus;
                planet.strength += -1.0D;
                this.enemies[1] = new Planet();
                this.enemies[1] = this.jupiter;
                planet = this.jupiter;
                planet.strength += -1.0D;
                this.enemies[2] = new Planet();
                this.enemies[2] = this.moon;
                planet = this.moon;
                planet.strength += -1.0D;
                this.nakshatraSlots = new Planet[0];
                break;
            // Venus is the only friend for a Miduna lagna. Moon, Mercury and Saturn go to
            // nakshatraSlots, so the switch gives them no +1 or -1.
            case 2 /*Miduna*/ :
                this.nakshatraSlots = new Planet[3];
                this.nakshatraSlots[0] = new Planet();
                this.nakshatraSlots[0] = this.moon;
                this.nakshatraSlots[1] = new Planet();
                this.nakshatraSlots[1] = this.mercury;
                this.nakshatraSlots[2] = new Planet();
                this.nakshatraSlots[2] = this.saturn;
                this.friends = new Planet[1];
                this.friends[0] = new Planet();
                this.friends[0] = this.venus;
                planet = this.venus;
                planet.strength += 1.0D;
                this.enemies = new Planet[3];
                this.enemies[0] = new Planet();
                this.enemies[0] = this.sun;
                planet = this.sun;
                planet.strength += -1.0D;
                this.enemies[1] = new Planet();
                this.enemies[1] = this.jupiter;
                planet = this.jupiter;
                planet.strength += -1.0D;
                this.enemies[2] = new Planet();
                this.enemies[2] = this.mars;
                planet = this.mars;
                planet.strength += -1.0D;
                break;
            // For a Kadaga lagna, Mars, Jupiter and the Moon gain 1, Venus and Mercury lose 1, and
            // the Sun and Saturn are left to computeDoshaScores alone.
            case 3 /*Kadaga*/ :
                this.friends = new Planet[3];
                this.friends[0] = new Planet();
                this.friends[0] = this.mars;
                planet = this.mars;
                planet.strength += 1.0D;
                this.friends[1] = new Planet();
                this.friends[1] = this.jupiter;
                planet = this.jupiter;
                planet.strength += 1.0D;
                this.friends[2] = new Planet();
                this.friends[2] = this.moon;
                planet = this.moon;
                planet.strength += 1.0D;
                this.enemies = new Planet[2];
                this.enemies[0] = new Planet();
                this.enemies[0] = this.venus;
                planet = this.venus;
                planet.strength += -1.0D;
                this.enemies[1] = new Planet();
                this.enemies[1] = this.mercury;
                planet = this.mercury;
                planet.strength += -1.0D;
                this.nakshatraSlots = new Planet[2];
                this.nakshatraSlots[0] = new Planet();
                this.nakshatraSlots[0] = this.sun;
                this.nakshatraSlots[1] = new Planet();
                this.nakshatraSlots[1] = this.saturn;
                break;
            case 4 /*Simha*/ :
                this.friends = new Planet[3];
                this.friends[0] = new Planet();
                this.friends[0] = this.mars;
                planet = this.mars;
                planet.strength += 1.0D;
                this.friends[1] = new Planet();
                this.friends[1] = this.jupiter;
                planet = this.jupiter;
                planet.strength += 1.0D;
                this.friends[2] = new Planet();
                this.friends[2] = this.sun;
                planet = this.sun;
                planet.strength += 1.0D;
                this.enemies = new Planet[2];
                this.enemies[0] = new Planet();
                this.enemies[0] = this.mercury;
                planet = this.mercury;
                planet.strength += -1.0D;
                this.enemies[1] = new Planet();
                this.enemies[1] = this.venus;
                planet = this.venus;
                planet.strength += -1.0D;
                this.nakshatraSlots = new Planet[2];
                this.nakshatraSlots[0] = new Planet();
                this.nakshatraSlots[0] = this.moon;
                this.nakshatraSlots[1] = new Planet();
                this.nakshatraSlots[1] = this.saturn;
                break;
            case 5 /*Kanni*/ :
                this.friends = new Planet[2];
                this.friends[0] = new Planet();
                this.friends[0] = this.mercury;
                planet = this.mercury;
                planet.strength += 1.0D;
                this.friends[1] = new Planet();
                this.friends[1] = this.venus;
                planet = this.venus;
                planet.strength += 1.0D;
                this.enemies = new Planet[3];
                this.enemies[0] = new Planet();
                this.enemies[0] = this.mars;
                planet = this.mars;
                planet.strength += -1.0D;
                this.enemies[1] = new Planet();
                this.enemies[1] = this.jupiter;
                planet = this.jupiter;
                planet.strength += -1.0D;
                this.enemies[2] = new Planet();
                this.enemies[2] = this.moon;
                planet = this.moon;
                planet.strength += -1.0D;
                this.nakshatraSlots = new Planet[2];
                this.nakshatraSlots[0] = new Planet();
                this.nakshatraSlots[0] = this.sun;
                this.nakshatraSlots[1] = new Planet();
                this.nakshatraSlots[1] = this.saturn;
                break;
            // For a Thula lagna, four friends and two enemies, and only the Moon goes to
            // nakshatraSlots.
            case 6 /*Thula*/ :
                this.friends = new Planet[4];
                this.friends[0] = new Planet();
                this.friends[0] = this.mercury;
                planet = this.mercury;
                planet.strength += 1.0D;
                this.friends[1] = new Planet();
                this.friends[1] = this.saturn;
                planet = this.saturn;
                planet.strength += 1.0D;
                this.friends[2] = new Planet();
                this.friends[2] = this.venus;
                planet = this.venus;
                planet.strength += 1.0D;
                this.friends[3] = new Planet();
                this.friends[3] = this.mars;
                planet = this.mars;
                planet.strength += 1.0D;
                this.enemies = new Planet[2];
                this.enemies[0] = new Planet();
                this.enemies[0] = this.sun;
                planet = this.sun;
                planet.strength += -1.0D;
                this.enemies[1] = new Planet();
                this.enemies[1] = this.jupiter;
                planet = this.jupiter;
                planet.strength += -1.0D;
                this.nakshatraSlots = new Planet[1];
                this.nakshatraSlots[0] = new Planet();
                this.nakshatraSlots[0] = this.moon;
                break;
            case 7 /*Virchiga*/ :
                this.friends = new Planet[3];
                this.friends[0] = new Planet();
                this.friends[0] = this.jupiter;
                planet = this.jupiter;
                planet.strength += 1.0D;
                this.friends[1] = new Planet();
                this.friends[1] = this.moon;
                planet = this.moon;
                planet.strength += 1.0D;
                this.friends[2] = new Planet();
                this.friends[2] = this.sun;
                planet = this.sun;
                planet.strength += 1.0D;
                this.enemies = new Planet[2];
                this.enemies[0] = new Planet();
                this.enemies[0] = this.mercury;
                planet = this.mercury;
                planet.strength += -1.0D;
                this.enemies[1] = new Planet();
                this.enemies[1] = this.venus;
                planet = this.venus;
                planet.strength += -1.0D;
                this.nakshatraSlots = new Planet[2];
                this.nakshatraSlots[0] = new Planet();
                this.nakshatraSlots[0] = this.mars;
                this.nakshatraSlots[1] = new Planet();
                this.nakshatraSlots[1] = this.saturn;
                break;
            // A Dhanus lagna has one enemy and four nakshatraSlots, so Moon, Saturn, Mercury and
            // Jupiter get no change from the switch.
            case 8 /*Dhanus*/ :
                this.friends = new Planet[2];
                this.friends[0] = new Planet();
                this.friends[0] = this.mars;
                planet = this.mars;
                planet.strength += 1.0D;
                this.friends[1] = new Planet();
                this.friends[1] = this.sun;
                planet = this.sun;
                planet.strength += 1.0D;
                this.enemies = new Planet[1];
                this.enemies[0] = new Planet();
                this.enemies[0] = this.venus;
                planet = this.venus;
                planet.strength += -1.0D;
                this.nakshatraSlots = new Planet[4];
                this.nakshatraSlots[0] = new Planet();
                this.nakshatraSlots[0] = this.moon;
                this.nakshatraSlots[1] = new Planet();
                this.nakshatraSlots[1] = this.saturn;
                this.nakshatraSlots[2] = new Planet();
                this.nakshatraSlots[2] = this.mercury;
                this.nakshatraSlots[3] = new Planet();
                this.nakshatraSlots[3] = this.jupiter;
                break;
            case 9 /*Makara*/ :
                this.friends = new Planet[3];
                this.friends[0] = new Planet();
                this.friends[0] = this.mercury;
                planet = this.mercury;
                planet.strength += 1.0D;
                this.friends[1] = new Planet();
                this.friends[1] = this.venus;
                planet = this.venus;
                planet.strength += 1.0D;
                this.friends[2] = new Planet();
                this.friends[2] = this.saturn;
                planet = this.saturn;
                planet.strength += 1.0D;
                this.enemies = new Planet[3];
                this.enemies[0] = new Planet();
                this.enemies[0] = this.mars;
                planet = this.mars;
                planet.strength += -1.0D;
                this.enemies[1] = new Planet();
                this.enemies[1] = this.jupiter;
                planet = this.jupiter;
                planet.strength += -1.0D;
                this.enemies[2] = new Planet();
                this.enemies[2] = this.moon;
                planet = this.moon;
                planet.strength += -1.0D;
                this.nakshatraSlots = new Planet[1];
                this.nakshatraSlots[0] = new Planet();
                this.nakshatraSlots[0] = this.sun;
                break;
            case 10 /*Kumba*/ :
                this.friends = new Planet[4];
                this.friends[0] = new Planet();
                this.friends[0] = this.venus;
                planet = this.venus;
                planet.strength += 1.0D;
                this.friends[1] = new Planet();
                this.friends[1] = this.saturn;
                planet = this.saturn;
                planet.strength += 1.0D;
                this.friends[2] = new Planet();
                this.friends[2] = this.sun;
                planet = this.sun;
                planet.strength += 1.0D;
                this.friends[3] = new Planet();
                this.friends[3] = this.mars;
                planet = this.mars;
                planet.strength += 1.0D;
                this.enemies = new Planet[2];
                this.enemies[0] = new Planet();
                this.enemies[0] = this.jupiter;
                planet = this.jupiter;
                planet.strength += -1.0D;
                this.enemies[1] = new Planet();
                this.enemies[1] = this.moon;
                planet = this.moon;
                planet.strength += -1.0D;
                this.nakshatraSlots = new Planet[1];
                this.nakshatraSlots[0] = new Planet();
                this.nakshatraSlots[0] = this.mercury;
                break;
            // A Meena lagna has four enemies and two friends, and Jupiter is the single
            // nakshatraSlots entry.
            case 11 /*Meena*/ :
                this.friends = new Planet[2];
                this.friends[0] = new Planet();
                this.friends[0] = this.mars;
                planet = this.mars;
                planet.strength += 1.0D;
                this.friends[1] = new Planet();
                this.friends[1] = this.moon;
                planet = this.moon;
                planet.strength += 1.0D;
                this.enemies = new Planet[4];
                this.enemies[0] = new Planet();
                this.enemies[0] = this.saturn;
                planet = this.saturn;
                planet.strength += -1.0D;
                this.enemies[1] = new Planet();
                this.enemies[1] = this.mercury;
                planet = this.mercury;
                planet.strength += -1.0D;
                this.enemies[2] = new Planet();
                this.enemies[2] = this.venus;
                planet = this.venus;
                planet.strength += -1.0D;
                this.enemies[3] = new Planet();
                this.enemies[3] = this.sun;
                planet = this.sun;
                planet.strength += -1.0D;
                this.nakshatraSlots = new Planet[1];
                this.nakshatraSlots[0] = new Planet();
                this.nakshatraSlots[0] = this.jupiter;
                break;
            // Not reached for a lagna index in 0-11. Any other index would leave friends, enemies
            // and nakshatraSlots as they were, null on a first run, and computeDoshaScores would
            // then fail.
            default:
                break;
        }

        // Runs after the switch, so it sees this lagna's groups with the +1 and -1 already
        // applied.
        this.computeDoshaScores();
        // Scale strengths to percent; a non-positive result falls back to a fixed value per planet
        double hundred = 100.0D;
        // Strength is taken as out of 4: a raw strength of 3 becomes 75, while 0 or less is
        // replaced by the body's fixed fallback, 10.75 for the Sun. Rahu, Ketu and the lagna are
        // not scaled.
        double quarter = 4.0D;
        double scaled = this.sun.strength * hundred / quarter;
        this.sun.strength = scaled <= 0.0D ? 10.75D : this.sun.strength * hundred / quarter;
        scaled = this.moon.strength * hundred / 4.0D;
        this.moon.strength = scaled <= 0.0D ? 12.0D : this.moon.strength * hundred / 4.0D;
        scaled = this.mars.strength * hundred / 4.0D;
        this.mars.strength = scaled <= 0.0D ? 9.25D : this.mars.strength * hundred / 4.0D;
        scaled = this.mercury.strength * hundred / 4.0D;
        this.mercury.strength = scaled <= 0.0D ? 13.5D : this.mercury.strength * hundred / 4.0D;
        scaled = this.jupiter.strength * hundred / 4.0D;
        this.jupiter.strength = scaled <= 0.0D ? 11.0D : this.jupiter.strength * hundred / 4.0D;
        scaled = this.venus.strength * hundred / 4.0D;
        this.venus.strength = scaled <= 0.0D ? 9.75D : this.venus.strength * hundred / 4.0D;
        scaled = this.saturn.strength * hundred / 4.0D;
        this.saturn.strength = scaled <= 0.0D ? 12.5D : this.saturn.strength * hundred / 4.0D;
    }

    /**
     * Requires birthDate, zoneOffsetText ("+HH:MM" or "-HH:MM"), latitudeText and longitudeText to
     * be set and non-null. Steps run in a fixed order: time and offset, ascendant, longitude
     * normalization, chart build, then the Dhosham tests from Lagna, Moon, Venus and the 7th lord,
     * and finally the extra marriage-house findings.
     */
    public void calculate() {
        timeZone = TimeZone.getTimeZone("GMT");
        timeZone.setRawOffset(1);
        // reset runs before anything reads the chart fields, so nothing below sees the previous
        // run's Planet objects or benefic and malefic counts.
        reset();
        Calendar cal = Calendar.getInstance(timeZone, Locale.US);
        cal.setTime(birthDate);

        long millis = birthDate.getTime();

        // offset text in the form "+HH:MM" or "-HH:MM"
        String offset = zoneOffsetText;
        // Positions 1-2 are hours and 4-5 are minutes, so the text must be a sign, two digits, a
        // separator, two digits. "+05:30" gives (5 * 60 + 30) * 60000 = 19,800,000 ms. Text
        // starting with neither sign leaves offsetMillis at its earlier value.
        if (offset.startsWith("+")) {
            offsetMillis = (Integer.parseInt(offset.substring(1, 3)) * 60L +
                    Integer.parseInt(offset.substring(4, 6))) * 60L * 1000L;
        }
        // Both parts are negated, so "-03:30" gives (-180 - 30) * 60000 = -12,600,000 ms.
        if (offset.startsWith("-")) {
            offsetMillis = (Integer.parseInt(offset.substring(1, 3)) * -1 * 60L +
                    Integer.parseInt(offset.substring(4, 6)) * -1) * 60L * 1000L;
        }

        // setEpochMillis fills longitudes[0..6] from this instant. With "+05:30" the instant used
        // is 5.5 hours before birthDate's.
        setEpochMillis(millis - offsetMillis);

        // This is hours plus minutes as a fraction of an hour. "+05:30" splits into "+05" and
        // "30", giving 5 + 30 / 60 = 5.5. The minutes take the sign of the text, so "-03:30" gives
        // -3 - 30 / 60 = -3.5, as offsetMillis does.
        zoneOffsetHours = Double.valueOf(zoneOffsetText.split(":")[0]) + (zoneOffsetText.startsWith("-") ? -1 : 1) * Double.valueOf(zoneOffsetText.split(":")[1]) / 60;

        // Calendar.MONTH is zero-based, hence the + 1. latitudeText and longitudeText must parse as
        // decimals, or Double.valueOf throws NumberFormatException. The date fields come from the
        // GMT calendar above, not from local time.
        ascendantText = computeAscendant(cal.get(Calendar.DATE)
                , cal.get(Calendar.MONTH) + 1
                , cal.get(Calendar.YEAR)
                , cal.get(Calendar.HOUR_OF_DAY)
                , cal.get(Calendar.MINUTE)
                , zoneOffsetHours
                , Double.valueOf(latitudeText).doubleValue()
                , Double.valueOf(longitudeText).doubleValue());

        // nodeLongitude can come back negative from computeAyanamsa. Adding 360 and taking % 360
        // again lifts any value above -360 into 0 up to 360.
        longitudes[7] = ((nodeLongitude + 360) % 360.0);
        // Ketu's point is 180 degrees from Rahu's: 250 gives 70, and 100 gives 280.
        if ((longitudes[7] + 180) > 360.0) {
            longitudes[8] = longitudes[7] + 180 - 360.0;
        }
        else {
            longitudes[8] = longitudes[7] + 180;
        }

        // currentLongitude holds the ascendant at this point, because computeAscendant's
        // formatDegrees call stored it there.
        longitudes[9] = currentLongitude;
        // Only slots 0-6 get the ayanamsa here. Slots 7 and 8 already include it through
        // nodeLongitude, and slot 9 through computeAscendant. With 10 degrees and an ayanamsa of
        // -23.86: (10 + 360 - 23.86) % 360 = 346.14.
        for (int i = 0; i < 7; i++)
        {
            longitudes[i] = ((longitudes[i] + 360 + ayanamsa) % 360.0);
        }

        // formatDegrees overwrites currentLongitude on each call. The loop ends with slot 9, which
        // already equals currentLongitude, so the value buildChart reads is unchanged.
        for (int i2 = 0; i2 < 10; i2++) {
            Log.i("" + i2, "  : " + formatDegrees(longitudes[i2]) + "\n");
        }

        // These fresh objects are replaced slot by slot inside buildChart with the body fields.
        for (int j2 = 0; j2 < 10; j2++) {
            planets[j2] = new Planet();
        }
        Log.i("Differentiation", "-------------");

        // Everything below reads the built chart (Mars's house flags, houseSigns,
        // navamsaLongitudes). This call must therefore stay after the normalization and
        // allocation above.
        buildChart();

        // This loop leaves currentLongitude at navamsaLongitudes[9]. Nothing later in calculate
        // reads currentLongitude.
        for (int k2 = 0; k2 < 10; k2++) {
            Log.i("" + k2, "  : " + formatDegrees(navamsaLongitudes[k2]) + "\n");
        }

        // Clears marks that earlier helpers set. addEvent also clears Mars's mark on each event.
        clearMarks();
        // Mars is not in the 1st, 3rd, 5th, 6th, 9th, 10th or 11th house from Lagna
        if (!mars.inFirstHouse && !mars.inThirdHouse && !mars.inFifthHouse && !mars.inSixthHouse && !mars.inNinthHouse
                && !mars.inTenthHouse && !mars.inEleventhHouse) {
            clearMarks();
            // && binds tighter than ||, so each lagna-sign, house and house-sign triple is one
            // alternative, and the last two alternatives test only Mars's own sign. Mars in Kumba
            // or Simha therefore satisfies the cancellation side from any lagna, while a Rishaba
            // lagna needs Mars in the 2nd with Miduna there.
            if ((mars.inSecondHouse || mars.inFourthHouse || mars.inSeventhHouse || mars.inEighthHouse || mars.inTwelfthHouse)
                    && (signNames[getRasiIndex(lagnaLongitude)].contains("Simha")
                    || signNames[getRasiIndex(lagnaLongitude)].contains("Kadaga")
                    || signNames[getRasiIndex(lagnaLongitude)].contains("Rishaba") && mars.isSecondHouseFrom(lagnaLongitude) && houseSigns[2].contains("Miduna")
                    || signNames[getRasiIndex(lagnaLongitude)].contains("Makara") && mars.isFourthHouseFrom(lagnaLongitude) && houseSigns[4].contains("Mesha")
                    || signNames[getRasiIndex(lagnaLongitude)].contains("Makara") && mars.isSeventhHouseFrom(lagnaLongitude) && houseSigns[7].contains("Kadaga")
                    || signNames[getRasiIndex(lagnaLongitude)].contains("Rishaba") && mars.isEighthHouseFrom(lagnaLongitude) && houseSigns[8].contains("Dhanus")
                    || signNames[getRasiIndex(lagnaLongitude)].contains("Miduna") && mars.isTwelfthHouseFrom(lagnaLongitude) && houseSigns[12].contains("Rishaba")
                    || signNames[getRasiIndex(lagnaLongitude)].contains("Virchiga") && mars.isTwelfthHouseFrom(lagnaLongitude) && houseSigns[12].contains("Thula")
                    || signNames[getRasiIndex(marsLongitude)].contains("Kumba")
                    || signNames[getRasiIndex(marsLongitude)].contains("Simha"))) {
                // This branch writes the cause first, then one event for each cancellation that
                // holds. The heading goes on the first of those only, set after addEvent; this
                // still shows because events keeps the same object.
                mars.dhoshamChecked = true;
                PointInfo cause = new PointInfo();
                cause.heading = "Cause";
                cause.message = "Since Mars is in 2,4,7,8 or 12th House from Lagna, the Native has Chevvai Dhosham";
                Log.i("Dhosham Result", cause.message);
                addEvent(cause);
                boolean cancellationHeadingSet = false;
                if (signNames[getRasiIndex(lagnaLongitude)].contains("Simha")) {
                    PointInfo info = new PointInfo();
                    info.message = "But the effect of the Dhosham is nullified as the Native's Lagna is 'SIMHA'";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    // Any single cancellation sets description, which makes the later description
                    // == null test skip the PRESENT block.
                    description = "is Present but CANCELLED";
                    info.heading = "Reason For Dhosham Cancellation";
                    cancellationHeadingSet = true;
                }
                if (signNames[getRasiIndex(lagnaLongitude)].contains("Kadaga")) {
                    PointInfo info = new PointInfo();
                    info.message = "But the effect of the Dhosham is nullified as the Native's Lagna is 'KARKATA'";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    description = "is Present but CANCELLED";
                    if (!cancellationHeadingSet) {
                        info.heading = "Reason For Dhosham Cancellation";
                        cancellationHeadingSet = true;
                    }
                }
                if (signNames[getRasiIndex(lagnaLongitude)].contains("Rishaba") && mars.isSecondHouseFrom(lagnaLongitude) && houseSigns[2].contains("Miduna")) {
                    PointInfo info = new PointInfo();
                    info.message = "But the effect of the Dhosham is nullified as it is in 'MIDUNA' rasi and as well as in Second house from Lagna";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    description = "is Present but CANCELLED";
                    if (!cancellationHeadingSet) {
                        info.heading = "Reason For Dhosham Cancellation";
                        cancellationHeadingSet = true;
                    }
                }
                if (signNames[getRasiIndex(lagnaLongitude)].contains("Makara") && mars.isFourthHouseFrom(lagnaLongitude) && houseSigns[4].contains("Mesha")) {
                    PointInfo info = new PointInfo();
                    info.message = "But the effect of the Dhosham is nullified as it is in 'MESHA' rasi and as well as in Fourth house from Lagna";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    description = "is Present but CANCELLED";
                    if (!cancellationHeadingSet) {
                        info.heading = "Reason For Dhosham Cancellation";
                        cancellationHeadingSet = true;
                    }
                }
                if (signNames[getRasiIndex(lagnaLongitude)].contains("Makara") && mars.isSeventhHouseFrom(lagnaLongitude) && houseSigns[7].contains("Kadaga")) {
                    PointInfo info = new PointInfo();
                    info.message = "But the effect of the Dhosham is nullified as it is in 'KARKATA' rasi and as well as in Seventh house from Lagna";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    description = "is Present but CANCELLED";
                    if (!cancellationHeadingSet) {
                        info.heading = "Reason For Dhosham Cancellation";
                        cancellationHeadingSet = true;
                    }
                }
                if (signNames[getRasiIndex(lagnaLongitude)].contains("Rishaba") && mars.isEighthHouseFrom(lagnaLongitude) && houseSigns[8].contains("Dhanus")) {
                    PointInfo info = new PointInfo();
                    info.message = "But the effect of the Dhosham is nullified as it is in 'DHANUS' rasi and as well as in Eighth house from Lagna";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    description = "is Present but CANCELLED";
                    if (!cancellationHeadingSet) {
                        info.heading = "Reason For Dhosham Cancellation";
                        cancellationHeadingSet = true;
                    }
                }
                if (signNames[getRasiIndex(lagnaLongitude)].contains("Miduna") && mars.isTwelfthHouseFrom(lagnaLongitude) && houseSigns[12].contains("Rishaba")) {
                    PointInfo info = new PointInfo();
                    info.message = "But the effect of the Dhosham is nullified as it is in 'VRISHABHA' rasi and as well as in Twelvth house from Lagna";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    description = "is Present but CANCELLED";
                    if (!cancellationHeadingSet) {
                        info.heading = "Reason For Dhosham Cancellation";
                        cancellationHeadingSet = true;
                    }
                }
                if (signNames[getRasiIndex(lagnaLongitude)].contains("Virchiga") && mars.isTwelfthHouseFrom(lagnaLongitude) && houseSigns[12].contains("Thula")) {
                    PointInfo info = new PointInfo();
                    info.message = "But the effect of the Dhosham is nullified as it is in 'THULA' rasi and as well as in Twelvth house from Lagna";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    description = "is Present but CANCELLED";
                    if (!cancellationHeadingSet) {
                        info.heading = "Reason For Dhosham Cancellation";
                        cancellationHeadingSet = true;
                    }
                }
                if (signNames[getRasiIndex(marsLongitude)].contains("Kumba")) {
                    PointInfo info = new PointInfo();
                    info.message = "But the effect of the Dhosham is nullified as it is in 'KUMBA' rasi";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    description = "is Present but CANCELLED";
                    if (!cancellationHeadingSet) {
                        info.heading = "Reason For Dhosham Cancellation";
                        cancellationHeadingSet = true;
                    }
                }
                if (signNames[getRasiIndex(marsLongitude)].contains("Simha")) {
                    PointInfo info = new PointInfo();
                    info.message = "But the effect of the Dhosham is nullified as it is in 'SIMHA' rasi";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    description = "is Present but CANCELLED";
                    if (!cancellationHeadingSet) {
                        info.heading = "Reason For Dhosham Cancellation";
                    }
                }
                // Positive inferences are listed in a fixed order. The heading goes on the first
                // one that holds, and later ones carry none.
                boolean positiveHeadingSet = false;
                if (mars.inTrikona) {
                    PointInfo info = new PointInfo();
                    info.message = "Mars is placed in a Trikona and thus favourable for the native";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    info.heading = "Further Positive Inferences of Planet Mars for the ";
                    positiveHeadingSet = true;
                }
                if (mars.inTenthHouse) {
                    PointInfo info = new PointInfo();
                    info.message = "Mars is well placed in 10th House as it gets full DigBala (Full Directional Strength in 10th House)";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    if (!positiveHeadingSet) {
                        info.heading = "Further Positive Inferences of Planet Mars for the ";
                        positiveHeadingSet = true;
                    }
                }
                if (mars.exalted) {
                    PointInfo info = new PointInfo();
                    info.message = "Mars is Exalted (Uchcha) in the Native's Horoscope Chart";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    if (!positiveHeadingSet) {
                        info.heading = "Further Positive Inferences of Planet Mars for the ";
                        positiveHeadingSet = true;
                    }
                }
                if (signNames[getRasiIndex(lagnaLongitude)].contains("Kadaga") || signNames[getRasiIndex(lagnaLongitude)].contains("Simha")) {
                    PointInfo info = new PointInfo();
                    info.message = "Mars is a Yogakaraka as he is the lord of both KENDRA and TRIKONA";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    if (!positiveHeadingSet) {
                        info.heading = "Further Positive Inferences of Planet Mars for the ";
                        positiveHeadingSet = true;
                    }
                }
                if (mars.conjoinsAny(benefics)) {
                    PointInfo info = new PointInfo();
                    info.message = "Mars Conjoins Benefic Planets";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    if (!positiveHeadingSet) {
                        info.heading = "Further Positive Inferences of Planet Mars for the ";
                        positiveHeadingSet = true;
                    }
                }
                if (mars.aspectedByAny(benefics)) {
                    PointInfo info = new PointInfo();
                    info.message = "Mars is Aspected by Benefic Planets";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    if (!positiveHeadingSet) {
                        info.heading = "Further Positive Inferences of Planet Mars for the ";
                        positiveHeadingSet = true;
                    }
                }
                if (mars.friendSign) {
                    PointInfo info = new PointInfo();
                    info.message = "Mars is in a Friend's House";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    if (!positiveHeadingSet) {
                        info.heading = "Further Positive Inferences of Planet Mars for the ";
                        positiveHeadingSet = true;
                    }
                }
                if (mars.moolatrikona) {
                    PointInfo info = new PointInfo();
                    info.message = "Mars is placed in his MoolaTrikona";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    if (!positiveHeadingSet) {
                        info.heading = "Further Positive Inferences of Planet Mars for the ";
                        positiveHeadingSet = true;
                    }
                }
                if (mars.ownSign) {
                    PointInfo info = new PointInfo();
                    info.message = "Mars is in his Own House";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    if (!positiveHeadingSet) {
                        info.heading = "Further Positive Inferences of Planet Mars for the ";
                    }
                }
            }
            // no cancellation applied, so the Dhosham stands
            if (description == null) {
                // Reached when Mars is in 2, 4, 7, 8 or 12 from Lagna but none of the
                // cancellations held, so description is still null.
                clearMarks();
                mars.dhoshamChecked = true;
                PointInfo cause = new PointInfo();
                cause.status = "is PRESENT";
                cause.heading = "Cause";
                cause.message = "Since Mars is in 2,4,7,8 or 12th House from Lagna, the Native has Chevvai Dhosham";
                Log.i("Dhosham Result", cause.message);
                addEvent(cause);
                // From here each (+Ve) or (-Ve) factor that holds is one event plus one count.
                // None of them changes description.
                description = "is PRESENT";
                if (mars.exalted) {
                    PointInfo info = new PointInfo();
                    info.message = "(+Ve) Mars is Exalted (Uchcha) in the Native's Horoscope Chart";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    // factorCount rises for every listed factor, (+Ve) or (-Ve).
                    // favourableFactorCount counts only the (+Ve) ones and adverseFactorCount only
                    // the (-Ve) ones, so factorCount equals their sum for this block.
                    factorCount++;
                    favourableFactorCount++;
                }
                if (mars.conjoinsAny(benefics)) {
                    PointInfo info = new PointInfo();
                    info.message = "(+Ve) Mars Conjoins Benefic Planets";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    factorCount++;
                    favourableFactorCount++;
                }
                if (mars.aspectedByAny(benefics)) {
                    PointInfo info = new PointInfo();
                    info.message = "(+Ve) Mars is Aspected by Benefic Planets";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    factorCount++;
                    favourableFactorCount++;
                }
                if (mars.friendSign) {
                    PointInfo info = new PointInfo();
                    info.message = "(+Ve) Mars is in a Friend's House";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    factorCount++;
                    favourableFactorCount++;
                }
                if (mars.moolatrikona) {
                    PointInfo info = new PointInfo();
                    info.message = "(+Ve) Mars is placed in his MoolaTrikona";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    factorCount++;
                    favourableFactorCount++;
                }
                if (mars.ownSign) {
                    PointInfo info = new PointInfo();
                    info.message = "(+Ve) Mars is in his Own House";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    factorCount++;
                    favourableFactorCount++;
                }
                if (mars.neutralSign) {
                    PointInfo info = new PointInfo();
                    info.message = "(+Ve) Mars is in Neutral House";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    factorCount++;
                    favourableFactorCount++;
                }
                if (mars.debilitated) {
                    PointInfo info = new PointInfo();
                    info.message = "(-Ve) Mars is Debilitated (Neecha) in the Native's Horoscope Chart";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    factorCount++;
                    adverseFactorCount++;
                }
                if (mars.conjoinsAny(malefics)) {
                    PointInfo info = new PointInfo();
                    info.message = "(-Ve) Mars Conjoins Malefic Planets";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    factorCount++;
                    adverseFactorCount++;
                }
                if (mars.aspectedByAny(malefics)) {
                    PointInfo info = new PointInfo();
                    info.message = "(-Ve) Mars is Aspected by Malefic Planets";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    factorCount++;
                    adverseFactorCount++;
                }
                if (mars.enemySign) {
                    PointInfo info = new PointInfo();
                    info.message = "(-Ve) Mars is in a Enemy's House";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    factorCount++;
                    adverseFactorCount++;
                }
                if (mars.inSixthHouse || mars.inEighthHouse || mars.inTwelfthHouse) {
                    PointInfo info = new PointInfo();
                    info.message = "(-Ve) Mars is placed in a Dusthanas (i.e., 6th, 8th or 12th House)";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    factorCount++;
                    adverseFactorCount++;
                }
                // Conjunction is tested against both rahuLongitude and ketuLongitude, the
                // buildChart copies of slots 7 and 8.
                if (mars.conjoins(rahuLongitude) || mars.conjoins(ketuLongitude)) {
                    PointInfo info = new PointInfo();
                    info.message = "(-Ve) Mars Conjoins or Aspected by Rahu";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    factorCount++;
                    adverseFactorCount++;
                }
            }
        } else {
            // Mars is in 1, 3, 5, 6, 9, 10 or 11 from Lagna. The result is one cause event,
            // description "is Not PRESENT", then the same positive inferences as the cancelled
            // branch.
            mars.dhoshamChecked = true;
            PointInfo cause = new PointInfo();
            cause.heading = "Cause";
            cause.message = "Since Mars is not in 2,4,7,8 or 12th House from Lagna, the Native doesn't have Chevvai Dhosham";
            Log.i("Dhosham Result", cause.message);
            addEvent(cause);
            description = "is Not PRESENT";
            boolean positiveHeadingSet = false;
            if (mars.inTrikona) {
                PointInfo info = new PointInfo();
                info.message = "Mars is placed in a Trikona and thus favourable for the native";
                Log.i("Dhosham Result", info.message);
                addEvent(info);
                info.heading = "Further Positive Inferences of Planet Mars for the ";
                positiveHeadingSet = true;
            }
            if (mars.inTenthHouse) {
                PointInfo info = new PointInfo();
                info.message = "Mars is well placed in 10th House as he gets full DigBala (Full Directional Strength in 10th House)";
                Log.i("Dhosham Result", info.message);
                addEvent(info);
                if (!positiveHeadingSet) {
                    info.heading = "Further Positive Inferences of Planet Mars for the ";
                    positiveHeadingSet = true;
                }
            }
            if (mars.exalted) {
                PointInfo info = new PointInfo();
                info.message = "Mars is Exalted (Uchcha) in the Native's Horoscope Chart";
                Log.i("Dhosham Result", info.message);
                addEvent(info);
                if (!positiveHeadingSet) {
                    info.heading = "Further Positive Inferences of Planet Mars for the ";
                    positiveHeadingSet = true;
                }
            }
            if (signNames[getRasiIndex(lagnaLongitude)].contains("Kadaga") || signNames[getRasiIndex(lagnaLongitude)].contains("Simha")) {
                PointInfo info = new PointInfo();
                info.message = "Mars is a Yogakaraka as he is the lord of both KENDRA and TRIKONA";
                Log.i("Dhosham Result", info.message);
                addEvent(info);
                if (!positiveHeadingSet) {
                    info.heading = "Further Positive Inferences of Planet Mars for the ";
                    positiveHeadingSet = true;
                }
            }
            if (mars.conjoinsAny(benefics)) {
                PointInfo info = new PointInfo();
                info.message = "Mars Conjoins Benefic Planets";
                Log.i("Dhosham Result", info.message);
                addEvent(info);
                if (!positiveHeadingSet) {
                    info.heading = "Further Positive Inferences of Planet Mars for the ";
                    positiveHeadingSet = true;
                }
            }
            if (mars.aspectedByAny(benefics)) {
                PointInfo info = new PointInfo();
                info.message = "Mars is Aspected by Benefic Planets";
                Log.i("Dhosham Result", info.message);
                addEvent(info);
                if (!positiveHeadingSet) {
                    info.heading = "Further Positive Inferences of Planet Mars for the ";
                    positiveHeadingSet = true;
                }
            }
            if (mars.friendSign) {
                PointInfo info = new PointInfo();
                info.message = "Mars is in a Friend's House";
                Log.i("Dhosham Result", info.message);
                addEvent(info);
                if (!positiveHeadingSet) {
                    info.heading = "Further Positive Inferences of Planet Mars for the ";
                    positiveHeadingSet = true;
                }
            }
            if (mars.moolatrikona) {
                PointInfo info = new PointInfo();
                info.message = "Mars is placed in his MoolaTrikona";
                Log.i("Dhosham Result", info.message);
                addEvent(info);
                if (!positiveHeadingSet) {
                    info.heading = "Further Positive Inferences of Planet Mars for the ";
                    positiveHeadingSet = true;
                }
            }
            if (mars.ownSign) {
                PointInfo info = new PointInfo();
                info.message = "Mars is in his Own House";
                Log.i("Dhosham Result", info.message);
                addEvent(info);
                if (!positiveHeadingSet) {
                    info.heading = "Further Positive Inferences of Planet Mars for the ";
                }
            }
        }
        // Dhosham as seen from the Moon
        boolean moonNotCancelled = true;
        // This is the same test as from Lagna, with the Moon's longitude as the reference point.
        // Outcomes of no Dhosham, cancelled or outweighed go to favourableFindings. A Dhosham that
        // stands goes to adverseFindings.
        if (!mars.isFirstHouseFrom(moonLongitude) && !mars.isThirdHouseFrom(moonLongitude) && !mars.isFifthHouseFrom(moonLongitude)
                && !mars.isSixthHouseFrom(moonLongitude) && !mars.isNinthHouseFrom(moonLongitude)
                && !mars.isTenthHouseFrom(moonLongitude) && !mars.isEleventhHouseFrom(moonLongitude)) {
            // Same precedence as the Lagna test: each triple is one alternative, and Mars in Kumba
            // or Simha cancels whatever the Moon's sign.
            if ((mars.isSecondHouseFrom(moonLongitude) || mars.isFourthHouseFrom(moonLongitude) || mars.isSeventhHouseFrom(moonLongitude)
                    || mars.isEighthHouseFrom(moonLongitude) || mars.isTwelfthHouseFrom(moonLongitude))
                    && (signNames[getRasiIndex(moonLongitude)].contains("Simha")
                    || signNames[getRasiIndex(moonLongitude)].contains("Kadaga")
                    || signNames[getRasiIndex(moonLongitude)].contains("Rishaba") && mars.isSecondHouseFrom(moonLongitude) && houseSigns[2].contains("Miduna")
                    || signNames[getRasiIndex(moonLongitude)].contains("Makara") && mars.isFourthHouseFrom(moonLongitude) && houseSigns[4].contains("Mesha")
                    || signNames[getRasiIndex(moonLongitude)].contains("Makara") && mars.isSeventhHouseFrom(moonLongitude) && houseSigns[7].contains("Kadaga")
                    || signNames[getRasiIndex(moonLongitude)].contains("Rishaba") && mars.isEighthHouseFrom(moonLongitude) && houseSigns[8].contains("Dhanus")
                    || signNames[getRasiIndex(moonLongitude)].contains("Miduna") && mars.isTwelfthHouseFrom(moonLongitude) && houseSigns[12].contains("Rishaba")
                    || signNames[getRasiIndex(moonLongitude)].contains("Virchiga") && mars.isTwelfthHouseFrom(moonLongitude) && houseSigns[12].contains("Thula")
                    || signNames[getRasiIndex(marsLongitude)].contains("Kumba")
                    || signNames[getRasiIndex(marsLongitude)].contains("Simha"))) {
                // The post-increment writes the next free slot, so favourableCount - 1 reads back
                // the entry just written. favourableFindings and adverseFindings hold 50 entries
                // each, and one more write throws ArrayIndexOutOfBoundsException.
                favourableFindings[favourableCount++] = "From Moon's perspective, 'Chevvai Dhosham' is Present but Cancelled";
                Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
                // Clearing the flag skips the present-or-outweighed choice below. Each path
                // through the Moon block therefore writes exactly one finding.
                moonNotCancelled = false;
            }
            if (moonNotCancelled) {
                // Any single favourable trait of Mars moves the finding to favourableFindings as
                // not to be considered. The Dhosham is recorded as present only when none of them
                // holds.
                if (!mars.exalted && !mars.conjoinsAny(benefics) && !mars.aspectedByAny(benefics) && !mars.friendSign
                        && !mars.moolatrikona && !mars.ownSign && !mars.neutralSign) {
                    adverseFindings[adverseCount++] = "'Chevvai Dhosham' is Present from Moon's perspective.";
                    Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
                } else {
                    favourableFindings[favourableCount++] = "Though 'Chevvai Dhosham' is Present from Moon, it need not be considered as Mars is well disposed for the native";
                    Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
                }
            }
        } else {
            favourableFindings[favourableCount++] = "There is no 'Chevvai Dhosham' from Moon's perspective";
            Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
        }
        // Dhosham as seen from Venus
        boolean venusNotCancelled = true;
        // The Venus block mirrors the Moon block with venusLongitude as the reference point, and
        // writes exactly one finding.
        if (!mars.isFirstHouseFrom(venusLongitude) && !mars.isThirdHouseFrom(venusLongitude) && !mars.isFifthHouseFrom(venusLongitude)
                && !mars.isSixthHouseFrom(venusLongitude) && !mars.isNinthHouseFrom(venusLongitude)
                && !mars.isTenthHouseFrom(venusLongitude) && !mars.isEleventhHouseFrom(venusLongitude)) {
            if ((mars.isSecondHouseFrom(venusLongitude) || mars.isFourthHouseFrom(venusLongitude) || mars.isSeventhHouseFrom(venusLongitude)
                    || mars.isEighthHouseFrom(venusLongitude) || mars.isTwelfthHouseFrom(venusLongitude))
                    && (signNames[getRasiIndex(venusLongitude)].contains("Simha")
                    || signNames[getRasiIndex(venusLongitude)].contains("Kadaga")
                    || signNames[getRasiIndex(venusLongitude)].contains("Rishaba") && mars.isSecondHouseFrom(venusLongitude) && houseSigns[2].contains("Miduna")
                    || signNames[getRasiIndex(venusLongitude)].contains("Makara") && mars.isFourthHouseFrom(venusLongitude) && houseSigns[4].contains("Mesha")
                    || signNames[getRasiIndex(venusLongitude)].contains("Makara") && mars.isSeventhHouseFrom(venusLongitude) && houseSigns[7].contains("Kadaga")
                    || signNames[getRasiIndex(venusLongitude)].contains("Rishaba") && mars.isEighthHouseFrom(venusLongitude) && houseSigns[8].contains("Dhanus")
                    || signNames[getRasiIndex(venusLongitude)].contains("Miduna") && mars.isTwelfthHouseFrom(venusLongitude) && houseSigns[12].contains("Rishaba")
                    || signNames[getRasiIndex(venusLongitude)].contains("Virchiga") && mars.isTwelfthHouseFrom(venusLongitude) && houseSigns[12].contains("Thula")
                    || signNames[getRasiIndex(marsLongitude)].contains("Kumba")
                    || signNames[getRasiIndex(marsLongitude)].contains("Simha"))) {
                favourableFindings[favourableCount++] = "From Venus's perspective, 'Chevvai Dhosham' is Present but Cancelled";
                Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
                venusNotCancelled = false;
            }
            if (venusNotCancelled) {
                if (!mars.exalted && !mars.conjoinsAny(benefics) && !mars.aspectedByAny(benefics) && !mars.friendSign
                        && !mars.moolatrikona && !mars.ownSign && !mars.neutralSign) {
                    adverseFindings[adverseCount++] = "'Chevvai Dhosham' is Present from Venus's perspective";
                    Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
                } else {
                    favourableFindings[favourableCount++] = "Though 'Chevvai Dhosham' is Present from Venus, it need not be considered as Mars is well disposed for the native";
                    Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
                }
            }
        } else {
            favourableFindings[favourableCount++] = "There is No 'Chevvai Dhosham' from Venus's perspective";
            Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
            venusNotCancelled = false;
        }
        // Dhosham as seen from the lord of the 7th house
        boolean kalatraNotCancelled = true;
        // lordOf(houseSigns[7]) is looked up again on each use but returns the same field each
        // time. For a Mesha lagna, houseSigns[7] is Thula, so every test here uses Venus's
        // longitude.
        if (!mars.isFirstHouseFrom(lordOf(houseSigns[7]).longitude) && !mars.isThirdHouseFrom(lordOf(houseSigns[7]).longitude)
                && !mars.isFifthHouseFrom(lordOf(houseSigns[7]).longitude) && !mars.isSixthHouseFrom(lordOf(houseSigns[7]).longitude)
                && !mars.isNinthHouseFrom(lordOf(houseSigns[7]).longitude)
                && !mars.isTenthHouseFrom(lordOf(houseSigns[7]).longitude) && !mars.isEleventhHouseFrom(lordOf(houseSigns[7]).longitude)) {
            if ((mars.isSecondHouseFrom(lordOf(houseSigns[7]).longitude) || mars.isFourthHouseFrom(lordOf(houseSigns[7]).longitude)
                    || mars.isSeventhHouseFrom(lordOf(houseSigns[7]).longitude) || mars.isEighthHouseFrom(lordOf(houseSigns[7]).longitude)
                    || mars.isTwelfthHouseFrom(lordOf(houseSigns[7]).longitude))
                    && (signNames[getRasiIndex(lordOf(houseSigns[7]).longitude)].contains("Simha")
                    || signNames[getRasiIndex(lordOf(houseSigns[7]).longitude)].contains("Kadaga")
                    || signNames[getRasiIndex(lordOf(houseSigns[7]).longitude)].contains("Rishaba") && mars.isSecondHouseFrom(lordOf(houseSigns[7]).longitude) && houseSigns[2].contains("Miduna")
                    || signNames[getRasiIndex(lordOf(houseSigns[7]).longitude)].contains("Makara") && mars.isFourthHouseFrom(lordOf(houseSigns[7]).longitude) && houseSigns[4].contains("Mesha")
                    || signNames[getRasiIndex(lordOf(houseSigns[7]).longitude)].contains("Makara") && mars.isSeventhHouseFrom(lordOf(houseSigns[7]).longitude) && houseSigns[7].contains("Kadaga")
                    || signNames[getRasiIndex(lordOf(houseSigns[7]).longitude)].contains("Rishaba") && mars.isEighthHouseFrom(lordOf(houseSigns[7]).longitude) && houseSigns[8].contains("Dhanus")
                    || signNames[getRasiIndex(lordOf(houseSigns[7]).longitude)].contains("Miduna") && mars.isTwelfthHouseFrom(lordOf(houseSigns[7]).longitude) && houseSigns[12].contains("Rishaba")
                    || signNames[getRasiIndex(lordOf(houseSigns[7]).longitude)].contains("Virchiga") && mars.isTwelfthHouseFrom(lordOf(houseSigns[7]).longitude) && houseSigns[12].contains("Thula")
                    || signNames[getRasiIndex(marsLongitude)].contains("Kumba")
                    || signNames[getRasiIndex(marsLongitude)].contains("Simha"))) {
                favourableFindings[favourableCount++] = "From Kalatra Karagan's(7th Lord) perspective, 'Chevvai Dhosham' is Present but Cancelled";
                Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
                kalatraNotCancelled = false;
            }
            if (kalatraNotCancelled) {
                if (!mars.exalted && !mars.conjoinsAny(benefics) && !mars.aspectedByAny(benefics) && !mars.friendSign
                        && !mars.moolatrikona && !mars.ownSign && !mars.neutralSign) {
                    adverseFindings[adverseCount++] = "'Chevvai Dhosham' is Present from Kalatra Karagan's(7th Lord) perspective";
                    Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
                } else {
                    favourableFindings[favourableCount++] = "Though 'Chevvai Dhosham' is Present from Kalatra Karagan(7th Lord), it need not be considered as Mars is well disposed for the native";
                    Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
                }
            }
        } else {
            favourableFindings[favourableCount++] = "There is No 'Chevvai Dhosham' from Kalatra Karagan's(7th Lord) perspective";
            Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
        }
        // The lord of the 9th sign is checked against the 7th sign from Lagna. A match is a
        // favourable finding and goes to favourableFindings.
        if (lordOf(houseSigns[9]).conjoinsOrAspectsSign(houseSigns[7])) {
            favourableFindings[favourableCount++] = "The Lord of the 9th House Conjoins or Aspects the Kalatra Bhava(7th House)";
            Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
        }
        // The 7th from the Moon is taken as the point 180 degrees past moonLongitude, wrapped
        // once: a Moon at 200 gives 20.
        if (lordOf(houseSigns[9]).isSeventhHouseFrom(moonLongitude)
                || lordOf(houseSigns[9]).aspects(moonLongitude + 180.0 > 360.0 ? moonLongitude + 180.0 - 360.0 : moonLongitude + 180.0)) {
            favourableFindings[favourableCount++] = "The Lord of the 9th House Occupies or Aspects the Kalatra Bhava(7th House) from Moon";
            Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
        }
        // houseSigns[7] is a full sign name, so the substring match finds only that sign. The
        // first benefic there is marked, and calculate does not clear that mark before the next
        // test.
        if (beneficsOccupy(houseSigns[7])) {
            favourableFindings[favourableCount++] = "Benefic Planets Occupies the Kalatra Bhava (7th House)";
            Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
        }
        if (beneficsAspect(houseSigns[7])) {
            favourableFindings[favourableCount++] = "Benefic Planets Aspects the Kalatra Bhava (7th House)";
            Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
        }
        // signNames of the wrapped Moon + 180 gives the sign opposite the Moon's. A Moon at 95, in
        // Kadaga, gives 275, in Makara.
        if (beneficsOccupy(signNames[getRasiIndex(moonLongitude + 180.0 > 360.0 ? moonLongitude + 180.0 - 360.0 : moonLongitude + 180.0)])) {
            favourableFindings[favourableCount++] = "Benefic Planets Occupies the Kalatra Bhava (7th House) from Moon";
            Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
        }
        if (beneficsAspect(signNames[getRasiIndex(moonLongitude + 180.0 > 360.0 ? moonLongitude + 180.0 - 360.0 : moonLongitude + 180.0)])) {
            favourableFindings[favourableCount++] = "Benefic Planets Aspects the Kalatra Bhava (7th House) from Moon";
            Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
        }
        // inSeventhHouse is the flag applyHouseRelation set for the 7th lord against the lagna
        // sign in buildChart.
        if (lordOf(houseSigns[7]).inSeventhHouse || lordOf(houseSigns[7]).occupiesSign(houseSigns[7])) {
            favourableFindings[favourableCount++] = "The Kalatra Bhava's LORD Occupy the Kalatra Bhava (7th Lord in 7th House)";
            Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
        }
        if (lordOf(houseSigns[7]).isSeventhHouseFrom(moonLongitude)
                || lordOf(houseSigns[7]).aspects(moonLongitude + 180.0 > 360.0 ? moonLongitude + 180.0 - 360.0 : moonLongitude + 180.0)) {
            favourableFindings[favourableCount++] = "The Kalatra Bhava's LORD Occupy the Kalatra Bhava from Moon (7th Lord in 7th House from Moon)";
            Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
        }
        // +90, +210 and +330 are three, seven and eleven signs on, which are the 4th, 8th and 12th
        // from Venus; each offset wraps once past 360. The && chain stops at the first sign with
        // no malefic.
        if (maleficsOccupy(signNames[getRasiIndex(venusLongitude + 90.0 > 360.0 ? venusLongitude + 90.0 - 360.0 : venusLongitude + 90.0)])
                && maleficsOccupy(signNames[getRasiIndex(venusLongitude + 210.0 > 360.0 ? venusLongitude + 210.0 - 360.0 : venusLongitude + 210.0)])
                && maleficsOccupy(signNames[getRasiIndex(venusLongitude + 330.0 > 360.0 ? venusLongitude + 330.0 - 360.0 : venusLongitude + 330.0)])) {
            adverseFindings[adverseCount++] = "Malefic Planets Occupies 4th, 8th and 12th House from Venus";
            Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
        }
        // Adverse findings about Venus and the 7th go to adverseFindings through adverseCount,
        // favourable ones to favourableFindings through favourableCount.
        if (venus.conjoinsAny(malefics)) {
            adverseFindings[adverseCount++] = "Venus Conjoins Malefic Planets";
            Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
        }
        if (venus.aspectedByAny(malefics)) {
            adverseFindings[adverseCount++] = "Venus is Aspected by Malefic Planets";
            Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
        }
        // The lord of the 8th from Lagna is tested with the house flag buildChart set for it.
        // lordOf only ever returns one of the seven bodies.
        if (lordOf(houseSigns[8]).inSeventhHouse) {
            adverseFindings[adverseCount++] = "The Lord of the 8th House is placed in the Kalatra Bhava (7th House)";
            Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
        }
        if (venus.getSignName().contains("Virchiga") && houseSigns[7].contains("Virchiga")) {
            adverseFindings[adverseCount++] = "Venus Occupies Vrischika identical with the 7th House";
            Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
        }
        if (mercury.getSignName().contains("Rishaba") && houseSigns[7].contains("Rishaba")) {
            adverseFindings[adverseCount++] = "Mercury Occupies Vrishabha identical with the 7th House";
            Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
        }
        if (jupiter.getSignName().contains("Makara") && houseSigns[7].contains("Makara")) {
            adverseFindings[adverseCount++] = "Jupiter Occupies 7th House and is in Depression";
            Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
        }
        if ((saturn.getSignName().contains("Meena") || mars.getSignName().contains("Meena")) && houseSigns[7].contains("Meena")) {
            adverseFindings[adverseCount++] = "Saturn or Mars Occupies Meena identical with the 7th House";
            Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
        }
        if (saturn.conjoins(mars.longitude) && saturn.getSignName().contains("Kadaga") && houseSigns[7].contains("Kadaga")) {
            adverseFindings[adverseCount++] = "Saturn and Mars are in the 7th House identical with Kadaga";
            Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
        }
        // Both sign tests must find a benefic, and each call marks the first benefic it finds.
        if (beneficsOccupy(houseSigns[7]) && beneficsOccupy(houseSigns[8])) {
            favourableFindings[favourableCount++] = "Benefic Planets Occupies 7th and 8th House";
            Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
        }
        // Three separate searches over only three malefics. It holds only when Sun, Mars and
        // Saturn sit one in each of the three signs.
        if (maleficsOccupy(houseSigns[2]) && maleficsOccupy(houseSigns[7]) && maleficsOccupy(houseSigns[8])) {
            adverseFindings[adverseCount++] = "Malefic Planets Occupies 2nd, 7th and 8th House";
            Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
        }
        // The lords of houses 2, 7 and 12 may be the same planet. For a Mesha lagna, the 2nd and
        // 7th both give Venus and the 12th gives Jupiter.
        if (jupiter.aspects(lordOf(houseSigns[2]).longitude) && jupiter.aspects(lordOf(houseSigns[7]).longitude)
                && jupiter.aspects(lordOf(houseSigns[12]).longitude)
                && (lordOf(houseSigns[2]).inKendra || lordOf(houseSigns[2]).inTrikona)
                && (lordOf(houseSigns[7]).inKendra || lordOf(houseSigns[7]).inTrikona)
                && (lordOf(houseSigns[12]).inKendra || lordOf(houseSigns[12]).inTrikona)) {
            favourableFindings[favourableCount++] = "Planets Owning the 2nd, 7th and 12th House are Aspected by JUPITER and they Occupy either Trikona or Kendra position";
            Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
        }
        // +30, +180 and +300 are the 2nd, 7th and 11th signs from the 7th lord, each wrapped once
        // past 360.
        if (beneficsOccupy(signNames[getRasiIndex(lordOf(houseSigns[7]).longitude + 30.0 > 360.0 ? lordOf(houseSigns[7]).longitude + 30.0 - 360.0 : lordOf(houseSigns[7]).longitude + 30.0)])
                && beneficsOccupy(signNames[getRasiIndex(lordOf(houseSigns[7]).longitude + 180.0 > 360.0 ? lordOf(houseSigns[7]).longitude + 180.0 - 360.0 : lordOf(houseSigns[7]).longitude + 180.0)])
                && beneficsOccupy(signNames[getRasiIndex(lordOf(houseSigns[7]).longitude + 300.0 > 360.0 ? lordOf(houseSigns[7]).longitude + 300.0 - 360.0 : lordOf(houseSigns[7]).longitude + 300.0)])) {
            favourableFindings[favourableCount++] = "Benefic Planets are Placed in the 2nd, 7th and 11th House from the Lord of the 7th House (Kalatra Bhava's Adhipathi)";
            Log.i("Dhosham Result", favourableFindings[favourableCount - 1]);
        }
        // && binds tighter than ||. The test passes when the 7th lord is free of all four
        // afflictions, or when no malefic occupies or aspects the 7th sign. Passing lists each of
        // the six afflictions below that holds. Failing means the lord has at least one affliction
        // and malefics occupy or aspect the 7th.
        if (!lordOf(houseSigns[7]).enemySign && !lordOf(houseSigns[7]).debilitated && !lordOf(houseSigns[7]).conjoins(rahuLongitude)
                && !lordOf(houseSigns[7]).aspectedByAny(malefics) || !maleficsOccupy(houseSigns[7]) && !maleficsAspect(houseSigns[7])) {
            if (maleficsOccupy(houseSigns[7])) {
                adverseFindings[adverseCount++] = "Malefic Planets Occupies 7th House (Kalatra Bhava)";
                Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
            }
            if (lordOf(houseSigns[7]).conjoinsAny(malefics)) {
                adverseFindings[adverseCount++] = "The Lord of the 7th House (Kalatra Bhava's Adhipathi) Conjoins Malefic Planets";
                Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
            }
            if (maleficsAspect(houseSigns[7])) {
                adverseFindings[adverseCount++] = "The 7th House (Kalatra Bhava) is Aspected by Malefic Planets";
                Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
            }
            if (lordOf(houseSigns[7]).aspectedByAny(malefics)) {
                adverseFindings[adverseCount++] = "The Lord of the 7th House (Kalatra Bhava's Adhipathi) is Aspected by Malefic Planets";
                Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
            }
            if (lordOf(houseSigns[7]).debilitated) {
                adverseFindings[adverseCount++] = "The Lord of the 7th House (Kalatra Bhava's Adhipathi) is Debilitated";
                Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
            }
            if (lordOf(houseSigns[7]).enemySign) {
                adverseFindings[adverseCount++] = "The Lord of the 7th House (Kalatra Bhava's Adhipathi) is in Inimical House";
                Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
            }
        } else {
            adverseFindings[adverseCount++] = "The Lord of the 7th House (Kalatra Bhava's Adhipathi) Occupies an 'Inimical' or 'Depression' sign, or be 'Eclipsed' or be 'Aspected' by Malefic Planets and the 7th House is Occupied or Aspected by Malefic Planets";
            Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
            // lordAfflictions starts at 1 only for enemySign, and each ++ runs only when its own
            // condition holds, thanks to &&. A message appears only once a second affliction is
            // counted. Debilitated alone gives 1 and no message; adding aspectedByAny reaches 2
            // and lists the aspect.
            int lordAfflictions = 0;
            if (lordOf(houseSigns[7]).enemySign) {
                lordAfflictions = 1;
            }
            if (lordOf(houseSigns[7]).debilitated && ++lordAfflictions >= 2) {
                adverseFindings[adverseCount++] = "The Lord of the 7th House (Kalatra Bhava's Adhipathi) is Debilitated";
                Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
            }
            if (lordOf(houseSigns[7]).aspectedByAny(malefics) && ++lordAfflictions >= 2) {
                adverseFindings[adverseCount++] = "The Lord of the 7th House (Kalatra Bhava's Adhipathi) is Aspected by Malefic Planets";
                Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
            }
            // Same counting for the 7th sign: the aspect message needs malefics both occupying and
            // aspecting it.
            int houseAfflictions = 0;
            if (maleficsOccupy(houseSigns[7])) {
                houseAfflictions = 1;
            }
            if (maleficsAspect(houseSigns[7]) && ++houseAfflictions >= 2) {
                adverseFindings[adverseCount++] = "The 7th House (Kalatra Bhava) is Aspected by Malefic Planets";
                Log.i("Dhosham Result", adverseFindings[adverseCount - 1]);
            }
        }
        // findingCount is the total number of findings written to favourableFindings and
        // adverseFindings in this run.
        findingCount = adverseCount + favourableCount;
    }

    /**
     * Puts the geocentric ecliptic longitudes of date (degrees 0..360) of Sun, Moon, Mars,
     * Mercury, Jupiter, Venus and Saturn for the given UTC instant into longitudes[0..6]. Uses
     * Paul Schlyter's "How to compute planetary positions": mean orbital elements as linear
     * functions of the day number from 2000 Jan 0.0, Kepler's equation, the main lunar
     * perturbations and the Jupiter/Saturn great-inequality terms; the elements already carry
     * precession to the equinox of date. Good to a few arc minutes.
     */
    void setEpochMillis(long epochMillis) {
        // d is days from the elements' epoch, 10956 days after the Unix epoch, so an epochMillis
        // of 946,598,400,000 gives d = 0.
        double d = epochMillis / 86400000.0 - 10956.0;
        // Per body: N, i, w, a, e, M at d = 0, then the daily change of N, i, w, e and M.
        double[][] elements = {
                {0.0, 0.0, 282.9404, 1.0, 0.016709, 356.0470, 0.0, 0.0, 4.70935E-5, -1.151E-9, 0.9856002585},
                {125.1228, 5.1454, 318.0634, 60.2666, 0.0549, 115.3654, -0.0529538083, 0.0, 0.1643573223, 0.0, 13.0649929509},
                {49.5574, 1.8497, 286.5016, 1.523688, 0.093405, 18.6021, 2.11081E-5, -1.78E-8, 2.92961E-5, 2.516E-9, 0.5240207766},
                {48.3313, 7.0047, 29.1241, 0.387098, 0.205635, 168.6562, 3.24587E-5, 5.00E-8, 1.01444E-5, 5.59E-10, 4.0923344368},
                {100.4542, 1.3030, 273.8777, 5.20256, 0.048498, 19.8950, 2.76854E-5, -1.557E-7, 1.64505E-5, 4.469E-9, 0.0830853001},
                {76.6799, 3.3946, 54.8910, 0.723330, 0.006773, 48.0052, 2.46590E-5, 2.75E-8, 1.38374E-5, -1.302E-9, 1.6021302244},
                {113.6634, 2.4886, 339.3939, 9.55475, 0.055546, 316.9670, 2.38980E-5, -1.081E-7, 2.97661E-5, -9.499E-9, 0.0334442282}};
        // Row order of elements is the slot order of longitudes (Sun, Moon, Mars, Mercury,
        // Jupiter, Venus, Saturn), so position[body] and meanAnomaly[body] line up with
        // longitudes[body].
        double[][] position = new double[7][];
        double[] meanAnomaly = new double[7];
        for (int body = 0; body < 7; body++) {
            double[] el = elements[body];
            // The mean anomaly is kept separately because the lunar and great-inequality terms
            // below need the Sun's, Moon's, Jupiter's and Saturn's.
            meanAnomaly[body] = el[5] + el[10] * d;
            position[body] = orbitEclipticPosition(el[0] + el[6] * d, el[1] + el[7] * d, el[2] + el[8] * d, el[3],
                    el[4] + el[9] * d, meanAnomaly[body]);
        }
        // Nutation in longitude, from the Moon's node and the Sun's mean longitude.
        double moonNode = Math.toRadians(elements[1][0] + elements[1][6] * d);
        // The Sun's mean longitude is w + M; its node N is 0 in the first row.
        double sunMean = elements[0][2] + elements[0][8] * d + meanAnomaly[0];
        double nutation = -0.00478 * Math.sin(moonNode) - 0.00037 * Math.sin(Math.toRadians(2.0 * sunMean));
        // The Sun's orbit is given about the Earth, so it is geocentric; less 20.5" aberration.
        this.longitudes[0] = orbitLongitude(position[0][0], position[0][1], nutation - 0.00569);
        // Moon: the elements are geocentric; add the main perturbations in longitude.
        double ms = Math.toRadians(meanAnomaly[0]);
        double mm = Math.toRadians(meanAnomaly[1]);
        // elong is the Moon's mean longitude (N + w + M) less the Sun's, and arg is the Moon's w +
        // M. Both are in radians for the sine terms below.
        double elong = Math.toRadians(elements[1][0] + elements[1][6] * d + elements[1][2] + elements[1][8] * d + meanAnomaly[1] - sunMean);
        double arg = Math.toRadians(elements[1][2] + elements[1][8] * d + meanAnomaly[1]);
        // The terms are in degrees and are added to the Moon's longitude together with nutation.
        // The largest, 1.274 * sin(mm - 2 elong), moves it by up to about 1.27 degrees.
        double moonTerms = -1.274 * Math.sin(mm - 2 * elong) + 0.658 * Math.sin(2 * elong) - 0.186 * Math.sin(ms)
                - 0.059 * Math.sin(2 * mm - 2 * elong) - 0.057 * Math.sin(mm - 2 * elong + ms) + 0.053 * Math.sin(mm + 2 * elong)
                + 0.046 * Math.sin(2 * elong - ms) + 0.041 * Math.sin(mm - ms) - 0.035 * Math.sin(elong)
                - 0.031 * Math.sin(mm + ms) - 0.015 * Math.sin(2 * arg - 2 * elong) + 0.011 * Math.sin(mm - 4 * elong);
        this.longitudes[1] = orbitLongitude(position[1][0], position[1][1], moonTerms + nutation);
        // Jupiter and Saturn: the great inequality and the next largest mutual terms.
        double mj = Math.toRadians(meanAnomaly[4]);
        double msat = Math.toRadians(meanAnomaly[6]);
        // Only slots 4 and 6 get terms. Mars, Mercury and Venus keep zero and pass through the
        // loop below unrotated, apart from the Sun offset.
        double[] heliocentricTerms = new double[7];
        heliocentricTerms[4] = -0.332 * Math.sin(2 * mj - 5 * msat - Math.toRadians(67.6))
                - 0.056 * Math.sin(2 * mj - 2 * msat + Math.toRadians(21.0)) + 0.042 * Math.sin(3 * mj - 5 * msat + Math.toRadians(21.0))
                - 0.036 * Math.sin(mj - 2 * msat) + 0.022 * Math.cos(mj - msat)
                + 0.023 * Math.sin(2 * mj - 3 * msat + Math.toRadians(52.0)) - 0.016 * Math.sin(mj - 5 * msat - Math.toRadians(69.0));
        heliocentricTerms[6] = 0.812 * Math.sin(2 * mj - 5 * msat - Math.toRadians(67.6))
                - 0.229 * Math.cos(2 * mj - 4 * msat - Math.toRadians(2.0)) + 0.119 * Math.sin(mj - 2 * msat - Math.toRadians(3.0))
                + 0.046 * Math.sin(2 * mj - 6 * msat - Math.toRadians(69.0)) + 0.014 * Math.sin(mj - 3 * msat + Math.toRadians(32.0));
        for (int body = 2; body < 7; body++) {
            // Turn the heliocentric position by its perturbation, then add the Sun's geocentric one.
            double lon = Math.atan2(position[body][1], position[body][0]) + Math.toRadians(heliocentricTerms[body]);
            // Rotating by the perturbation keeps the heliocentric distance. Adding the Sun's
            // geocentric x and y then turns the heliocentric vector into a geocentric one. z is
            // left out because longitude depends only on x and y.
            double r = Math.hypot(position[body][0], position[body][1]);
            this.longitudes[body] = orbitLongitude(r * Math.cos(lon) + position[0][0], r * Math.sin(lon) + position[0][1], nutation);
        }
    }

    /**
     * Ecliptic x, y, z of a body from its node N, inclination i, argument of perihelion w (all in
     * degrees), semi-major axis a, eccentricity e and mean anomaly M (degrees).
     */
    private static double[] orbitEclipticPosition(double n, double i, double w, double a, double e, double m) {
        double meanRad = Math.toRadians(m);
        // First guess for the eccentric anomaly, then ten Newton steps on E - e sin E = M, with no
        // tolerance check. For the eccentricities in the table, up to about 0.21, ten steps are
        // ample.
        double ecc = meanRad + e * Math.sin(meanRad) * (1.0 + e * Math.cos(meanRad));
        for (int step = 0; step < 10; step++) {
            ecc -= (ecc - e * Math.sin(ecc) - meanRad) / (1.0 - e * Math.cos(ecc));
        }
        // xv and yv are the position in the orbit's plane with the focus at the origin. atan2
        // gives the true anomaly, and adding w gives the angle u from the node used in the
        // rotation below.
        double xv = a * (Math.cos(ecc) - e);
        double yv = a * Math.sqrt(1.0 - e * e) * Math.sin(ecc);
        double r = Math.hypot(xv, yv);
        double u = Math.atan2(yv, xv) + Math.toRadians(w);
        double node = Math.toRadians(n);
        double incl = Math.toRadians(i);
        return new double[]{
                r * (Math.cos(node) * Math.cos(u) - Math.sin(node) * Math.sin(u) * Math.cos(incl)),
                r * (Math.sin(node) * Math.cos(u) + Math.cos(node) * Math.sin(u) * Math.cos(incl)),
                r * Math.sin(u) * Math.sin(incl)};
    }

    /** Longitude of the point (x, y) plus extra degrees, brought into 0..360. */
    private static double orbitLongitude(double x, double y, double extraDegrees) {
        // Java's % keeps the sign, so -10 + 0.003 = -9.997 stays negative here and is then lifted
        // to 350.003.
        double lon = (Math.toDegrees(Math.atan2(y, x)) + extraDegrees) % 360.0;
        return lon < 0.0 ? lon + 360.0 : lon;
    }

    /**
     * One correction each way: -30 gives 330 and 400 gives 40, while -400 gives -40 and exactly
     * 360 is left as 360. For the ascendant, the value before the shift is in 0 up to 360 and the
     * shift is about -22 to -24, so one step is enough there.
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

    /**
     * Twelve parts of 2.5 degrees per sign. Part k, counted from 1, adds k - 1 signs to the
     * longitude itself, and setting degree to 13 ends the while loop after the first match. For
     * 47, the remainder 17 falls in part 7, giving (47 + 180) % 360 = 227.
     */
    private void computeDwadasamsa() {
        for (int i = 0; i <= 9; i++) {
            int degree = 1;
            double reminder = this.longitudes[i] % 30.0;
            while (degree <= 12) {
                 if (reminder < (2.5 * degree)) {
                    this.dwadasamsaLongitudes[i] = (this.longitudes[i] + (degree - 1) * 30) % 360.0;
                    degree = 13;
                }
                degree++;
            }
        }
    }

    /**
     * Finds the sign's start degree by substring match; the first match in sign order wins, and no
     * match leaves 0, the start of Mesha. Each malefic is then asked whether it aspects that
     * point. Only the first malefic that does is marked, and all three slots must be filled.
     */
    private boolean maleficsAspect(String sign) {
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
     * Same lookup as maleficsAspect, but over the four benefics. Only the first hit is marked, and
     * all four slots must be filled.
     */
    private boolean beneficsAspect(String sign) {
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
     * The result goes into drekkanaLongitudes. Each sign is split into 10° thirds: the first keeps
     * the longitude, the second moves four signs ahead, the third eight. For 47°, the remainder 17
     * gives (1 + 4) * 30 + 17 = 167.
     */
    private void computeDrekkana() {
        for (int i = 0; i <= 9; i++) {
            double reminder = this.longitudes[i] % 30.0;

            // A negative remainder matches no branch and leaves drekkanaLongitudes[i] unchanged.
            if (reminder < 10.0) {
                this.drekkanaLongitudes[i] = this.longitudes[i];
            }
            if (reminder >= 10.0 && reminder < 20.0) {
                this.drekkanaLongitudes[i] = ((Math.floor(this.longitudes[i] / 30.0) + 4) * 30.0 + reminder) % 360.0;
            }
            if (reminder >= 20.0 && reminder < 30.0) {
                this.drekkanaLongitudes[i] = (reminder +  (Math.floor(this.longitudes[i] / 30.0) + 8) * 30.0) % 360.0;
            }
        }
    }

    /**
     * The result goes into saptamsaLongitudes. Each sign is cut into seven parts of about 4.2857°,
     * and part k (from 0) adds k signs. An odd getRasiIndex adds a further 180°. With an odd index
     * and remainder 10, part 2 gives longitude + 60 + 180.
     */
    private void computeSaptamsa() {
        for (int i = 0; i <= 9; i++) {
            double reminder = this.longitudes[i] % 30.0;

            if (getRasiIndex(this.longitudes[i]) % 2 == 0) {
                // Even rasi index

                if (reminder < 4.2857) {
                    this.saptamsaLongitudes[i] = this.longitudes[i];
                }
                if (reminder >= 4.2857 && reminder < 8.5714) {
                    this.saptamsaLongitudes[i] = (this.longitudes[i] + 30) % 360.0;
                }
                if (reminder >= 8.5714 && reminder < 12.8571) {
                    this.saptamsaLongitudes[i] = (this.longitudes[i] + 60) % 360.0;
                }
                if (reminder >= 12.8571 && reminder < 17.1428) {
                    this.saptamsaLongitudes[i] = (this.longitudes[i] + 90) % 360.0;
                }
                if (reminder >= 17.1428 && reminder < 21.4285) {
                    this.saptamsaLongitudes[i] = (this.longitudes[i] + 120) % 360.0;
                }
                if (reminder >= 21.4285 && reminder < 25.7142) {
                    this.saptamsaLongitudes[i] = (this.longitudes[i] + 150) % 360.0;
                }
                if (reminder >= 25.7142 && reminder < 30.0) {
                    this.saptamsaLongitudes[i] = (this.longitudes[i] + 180) % 360.0;
                }
            }

            // Same seven parts, each with 180 degrees more. The last part of an odd sign adds 360
            // and so comes back to the longitude itself.
            if (getRasiIndex(this.longitudes[i]) % 2 == 1) {
                // Odd rasi index

                if (reminder < 4.2857) {
                    this.saptamsaLongitudes[i] = (this.longitudes[i] + 180) % 360.0;
                }
                if (reminder >= 4.2857 && reminder < 8.5714) {
                    this.saptamsaLongitudes[i] = (this.longitudes[i] + 30 + 180) % 360.0;
                }
                if (reminder >= 8.5714 && reminder < 12.8571) {
                    this.saptamsaLongitudes[i] = (this.longitudes[i] + 60 + 180) % 360.0;
                }
                if (reminder >= 12.8571 && reminder < 17.1428) {
                    this.saptamsaLongitudes[i] = (this.longitudes[i] + 90 + 180) % 360.0;
                }
                if (reminder >= 17.1428 && reminder < 21.4285) {
                    this.saptamsaLongitudes[i] = (this.longitudes[i] + 120 + 180) % 360.0;
                }
                if (reminder >= 21.4285 && reminder < 25.7142) {
                    this.saptamsaLongitudes[i] = (this.longitudes[i] + 150 + 180) % 360.0;
                }
                if (reminder >= 25.7142 && reminder < 30.0) {
                    this.saptamsaLongitudes[i] = (this.longitudes[i] + 180 + 180) % 360.0;
                }
            }
        }
    }

    /**
     * The result goes into trimsamsaLongitudes. The parts are unequal: 5, 5, 8, 7, 5 for even
     * indices and 5, 7, 8, 5, 5 for odd. Most add a fixed offset to the remainder alone, not the
     * longitude. An odd index with remainder 14 gives (330 + 14) % 360 = 344.
     */
    private void computeTrimsamsa() {
        for (int i = 0; i <= 9; i++) {
            double reminder = this.longitudes[i] % 30.0;

            if (getRasiIndex(this.longitudes[i]) % 2 == 0) {
                if (reminder < 5.0) {
                    // The first even-sign part keeps the full longitude, while the other parts use
                    // only the remainder. A longitude of 64 (index 2, remainder 4) stays 64, while
                    // 70 (remainder 10) gives 240 + 10 = 250.
                    this.trimsamsaLongitudes[i] = this.longitudes[i];
                }
                if (reminder >= 5.0 && reminder < 10.0) {
                    this.trimsamsaLongitudes[i] = (300 + reminder) % 360.0;
                }
                if (reminder >= 10.0 && reminder < 18.0) {
                    this.trimsamsaLongitudes[i] = (240 + reminder) % 360.0;
                }
                if (reminder >= 18.0 && reminder < 25.0) {
                    this.trimsamsaLongitudes[i] = (60 + reminder) % 360.0;
                }
                if (reminder >= 25.0 && reminder < 30.0) {
                    this.trimsamsaLongitudes[i] = (180 + reminder) % 360.0;
                }
            }
            if (getRasiIndex(this.longitudes[i]) % 2 == 1) {
                // For odd indices, remainder 3 gives 33 and remainder 22 gives 270 + 22 = 292.
                if (reminder < 5.0) {
                    this.trimsamsaLongitudes[i] = (30 + reminder) % 360.0;
                }
                if (reminder >= 5.0 && reminder < 12.0) {
                    this.trimsamsaLongitudes[i] = (150 + reminder) % 360.0;
                }
                if (reminder >= 12.0 && reminder < 20.0) {
                    this.trimsamsaLongitudes[i] = (330 + reminder) % 360.0;
                }
                if (reminder >= 20.0 && reminder < 25.0) {
                    this.trimsamsaLongitudes[i] = (270 + reminder) % 360.0;
                }
                if (reminder >= 25.0 && reminder < 30.0) {
                    this.trimsamsaLongitudes[i] = (210 + reminder) % 360.0;
                }
            }
        }
    }

    /**
     * t is in Julian centuries, as computed by computeAscendant. node and twiceSunLongitude are
     * polynomials in arc-seconds, divided by 3600 to give degrees, and their sines scale the small
     * 17.23 and 1.27 arc-second terms. The returned shift is also stored in ayanamsa.
     */
    private double computeAyanamsa(double t) {
        // Overwrites both ayanamsa and nodeLongitude on every call.
        this.ayanamsa = 0.0;
        this.nodeLongitude = 0.0;
        // The % 360 keeps the sign of the dividend, so for t near 1 node is about -235 rather than
        // 125.
        double node = (933060.0 - (7.5 * t * t + 6962911.0 * t)) / 3600.0 % 360.0;
        double nodeNutation = 17.23 * Math.sin(Math.PI / 180.0 * node);
        double twiceSunLongitude = (259205536.0 * t + 2013816.0) / 3600.0;
        double sunNutation = 1.27 * Math.sin(Math.PI / 180.0 * twiceSunLongitude);
        // The constant and the linear term dominate: about -22.47 degrees at t = 0 and about
        // -23.86 at t = 1. The two sine terms move it by at most 18.5 arc-seconds.
        double ayanamsaShift = (sunNutation + nodeNutation - (5025.64 + 1.11 * t) * t - 80861.27) / 3600.0;
        this.ayanamsa = ayanamsaShift;
        // Java's % can be negative. Adding 360 before the modulo keeps the result non-negative
        // while node + ayanamsaShift stays above -360.
        this.nodeLongitude = (node + ayanamsaShift + 360.0) % 360.0;

        return ayanamsaShift;
    }

    // Reads the input as a number in base 60; returns -1 on an unknown digit.
    public double parseSexagesimal(String input) {
        double num = 0.0;
        // Digit values are positions in dic: 0-9 for the digits, 10-35 for a-z, and 36-59 for A-X.
        String dic = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWX";
        // e starts at the place value of the first character. For "1a" it is 60, giving 1 * 60 +
        // 10 = 70.
        double e = Math.pow(60.0, input.length() - 1);

        for (int i = 0; i < input.length(); i++) {
            int idx = dic.indexOf(input.charAt(i));
            // Any character outside dic ends the loop with -1, discarding the digits already
            // summed.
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
     * Adjusts the strength of each planet held in friends, enemies and nakshatraSlots, in place.
     * Each pass adds 1 per conjunction and 1 per aspect from a friend, plus that friend's
     * aspectStrength, and takes the same amounts off for enemies; dignity adjustments follow. The
     * inner loops run over the whole group, including the planet itself. Because the arrays hold
     * the shared fields, the results land on sun, moon and the others, which buildChart scales
     * right after.
     */
    private void computeDoshaScores() {

        /* Friends vs Friends */
        for (int i = 0; i < friends.length; i++) {
            for (int j = 0; j < friends.length; j++) {
                if (friends[i].isConjunctWith(friends[j]) )
                    friends[i].strength += 1.0;

                if (friends[j].aspects(friends[i].longitude))
                    friends[i].strength += 1.0;

                friends[i].strength += friends[j].aspectStrength(friends[i].longitude);
            }

            // Exaltation gives +1 and rules out the friend-sign and own-sign bonuses. Otherwise a
            // friend sign gives +1 and an own sign +0.75, and both apply if both flags are set.
            if (friends[i].exalted)
                friends[i].strength += 1.0;
            else {
                if (friends[i].friendSign) {
                    friends[i].strength += 1.0;
                }

                if (friends[i].ownSign) {
                    friends[i].strength += 0.75;
                }
            }
        }

        /* Friends vs Enemies */
        for (int i = 0; i < friends.length; i++) {
            for (int j = 0; j < enemies.length; j++) {
                if (friends[i].isConjunctWith(enemies[j]))
                    friends[i].strength -= 1.0;

                if (enemies[j].aspects(friends[i].longitude))
                    friends[i].strength -= 1.0;

                friends[i].strength -= enemies[j].aspectStrength(friends[i].longitude);
            }

            // Debilitation costs 1 and then skips the enemy-sign penalty.
            if (friends[i].debilitated)
                friends[i].strength -= 1.0;
            else {
                if (friends[i].enemySign) {
                    friends[i].strength -= 1.0;
                }

            }

        }


        /* Enemies vs Enemies */
        for (int i = 0; i < enemies.length; i++) {
            for (int j = 0; j < enemies.length; j++) {
                if (enemies[i].isConjunctWith(enemies[j]))
                    enemies[i].strength -= 1.0;

                if (enemies[j].aspects(enemies[i].longitude))
                    enemies[i].strength -= 1.0;

                enemies[i].strength -= enemies[j].aspectStrength(enemies[i].longitude);
            }

            if (enemies[i].debilitated)
                enemies[i].strength -= 1.0;
            else {
                if (enemies[i].enemySign) {
                    enemies[i].strength -= 1.0;
                }

                // Enemies still gain 0.75 for their own sign, unless they are debilitated.
                if (enemies[i].ownSign) {
                    enemies[i].strength += 0.75;
                }

            }
        }

        /* Enemies vs Friends */
        for (int i = 0; i < enemies.length; i++) {
            for (int j = 0; j < friends.length; j++) {

                if (enemies[i].isConjunctWith(friends[j]))
                    enemies[i].strength += 1.0;

                if (friends[j].aspects(enemies[i].longitude))
                    enemies[i].strength += 1.0;

                enemies[i].strength += friends[j].aspectStrength(enemies[i].longitude);
            }

            if (enemies[i].exalted)
                enemies[i].strength += 1.0;
            else {
                if (enemies[i].friendSign) {
                    enemies[i].strength += 1.0;
                }
            }
        }

        /* Nakshatras vs Enemies */
        for (int i = 0; i < nakshatraSlots.length; i++) {
            // Each nakshatraSlots entry meets every enemy here and every friend in the next pass,
            // but the entries are never compared with one another.
            for (int j = 0; j < enemies.length; j++) {

                if (nakshatraSlots[i].isConjunctWith(enemies[j]))
                    nakshatraSlots[i].strength -= 1.0;

                if (enemies[j].aspects(nakshatraSlots[i].longitude))
                    nakshatraSlots[i].strength -= 1.0;

                nakshatraSlots[i].strength -= enemies[j].aspectStrength(nakshatraSlots[i].longitude);
            }

            if (nakshatraSlots[i].debilitated)
                nakshatraSlots[i].strength -= 1.0;
            else {
                if (nakshatraSlots[i].enemySign) {
                    nakshatraSlots[i].strength -= 1.0;
                }

                if (nakshatraSlots[i].ownSign) {
                    nakshatraSlots[i].strength += 0.75;
                }

            }

        }

        /* Nakshatras vs Friends */
        for (int i = 0; i < nakshatraSlots.length; i++) {
            for (int j = 0; j < friends.length; j++) {

                if (nakshatraSlots[i].isConjunctWith(friends[j]))
                    nakshatraSlots[i].strength += 1.0;

                if (friends[j].aspects(nakshatraSlots[i].longitude))
                    nakshatraSlots[i].strength += 1.0;

                nakshatraSlots[i].strength += friends[j].aspectStrength(nakshatraSlots[i].longitude);
            }

            if (nakshatraSlots[i].exalted) {
                nakshatraSlots[i].strength += 1.0;
            }
            else {
                if (nakshatraSlots[i].friendSign) {
                    nakshatraSlots[i].strength += 1.0;
                }
            }

        }

    }
}
