package droidapp.venkat.ChevvaiDhosham;

import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Builds a chart from the birth data and evaluates Chevvai Dhosham from Lagna, the Moon, Venus and
 * the 7th lord. Results go into events through addEvent, into eventNames (favourable or neutral
 * findings) and into eventTimes (adverse findings). description holds the Lagna verdict.
 */
public class ChevvaiDoshaCalculator {
    public static int calendarModeA;
    public static String dhoshamLabel;
    public static int calendarModeZ;
    public TimeZone timeZone;
    /**
     * Index layout after calculate: 0-6 are ayanamsa-shifted values, 7 is the lagna degree in [0,
     * 360), 8 is the point opposite it, and 9 is currentLongitude.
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
     * The twelve signs run in order from Mesha at index 0 to Meena at index 11. getRasiIndex must
     * return 0-11 for the lookups below to stay in range.
     */
    private String[] signNames = {"Mesha", "Rishaba", "Miduna", "Kadaga", "Simha", "Kanni", "Thula", "Virchiga", "Dhanus",
            "Makara", "Kumba", "Meena"};
    private double ayanamsa = 0.0;
    private double lagnaDegree = 0.0;
    private double currentLongitude = 0.0;
    private double dayLength = 0.0;
    private long offsetMillis = 0L;
    private String dateKey = null;
    private String placeName = null;
    private String latitudeText = null;
    private String countryName = null;
    String description = null;
    /**
     * Indexed by house number 1-12, so 13 slots. Index 0 is not read here.
     */
    private String[] houseSigns = new String[13];
    private Planet[] benefics = new Planet[4];
    private Planet[] malefics = new Planet[3];
    int beneficCount = 0;
    int houseIndex = 0;
    Planet mars = new Planet();
    private Planet mercury = new Planet();
    private Planet jupiter = new Planet();
    private Planet venus = new Planet();
    private Planet saturn = new Planet();
    private double moonLongitude = 0.0;
    private double marsLongitude = 0.0;
    private double venusLongitude = 0.0;
    private double rahuLongitude = 0.0;
    private double ketuLongitude = 0.0;
    private double lagnaLongitude = 0.0;
    public PointInfo[] events = new PointInfo[300];
    /**
     * Filled through dayNumber with favourable or neutral findings. The fixed capacity is 50.
     */
    public String[] eventNames = new String[50];
    /**
     * Filled through hourNumber with adverse findings. The fixed capacity is 50.
     */
    public String[] eventTimes = new String[50];
    public Planet[] aspectPlanets = new Planet[10];
    public int eventCount = 0;
    public int positiveCount = 0;
    public int monthNumber = 0;
    public int dayNumber = 0;
    public int hourNumber = 0;
    public int debilitatedCount = 0;
    public int negativeCount = 0;
    public String text = "";
    public Date birthDate;

    /**
     * Requires birthDate, placeName ("+HH:MM" or "-HH:MM"), latitudeText and countryName to be set
     * and non-null. Steps run in a fixed order: time and offset, ascendant, longitude
     * normalization, chart build, then the Dhosham tests from Lagna, Moon, Venus and the 7th lord,
     * and finally the extra marriage-house findings.
     */
    public void calculate() {
        // Calendar fields read from this zone are the GMT fields of birthDate, shifted only by the
        // 1 ms raw offset, not local wall-clock time.
        timeZone = TimeZone.getTimeZone("GMT");
        timeZone.setRawOffset(1);
        reset();
        Calendar cal = Calendar.getInstance(timeZone, Locale.US);
        cal.setTime(birthDate);

        long millis = birthDate.getTime();

        // offset text in the form "+HH:MM" or "-HH:MM"
        String offset = placeName;
        if (offset.startsWith("+")) {
            offsetMillis = (Integer.parseInt(offset.substring(1, 3)) * 60L +
                    Integer.parseInt(offset.substring(4, 6))) * 60L * 1000L;
        }
        // Both parts are negated, so "-03:30" gives (-3 * 60 - 30) * 60 * 1000 = -12,600,000 ms.
        // Text starting with neither sign leaves offsetMillis unchanged.
        if (offset.startsWith("-")) {
            offsetMillis = (Integer.parseInt(offset.substring(1, 3)) * -1 * 60L +
                    Integer.parseInt(offset.substring(4, 6)) * -1) * 60L * 1000L;
        }

        // The instant passed on is birthDate less the parsed offset. With "+05:30" it is
        // 19,800,000 ms earlier than birthDate.
        setEpochMillis(millis - offsetMillis);

        // This is hours plus minutes as a fraction of an hour. "+05:30" splits into "+05" and
        // "30", giving 5 + 30 / 60 = 5.5.
        dayLength = Double.valueOf(placeName.split(":")[0]) + Double.valueOf(placeName.split(":")[1]) / 60;

        // Calendar.MONTH is zero-based, hence the + 1. latitudeText and countryName must parse as
        // decimals, or Double.valueOf throws NumberFormatException. The date fields come from the
        // GMT calendar above, not from local time.
        dateKey = computeAscendant(cal.get(Calendar.DATE)
                , cal.get(Calendar.MONTH) + 1
                , cal.get(Calendar.YEAR)
                , cal.get(Calendar.HOUR_OF_DAY)
                , cal.get(Calendar.MINUTE)
                , dayLength
                , Double.valueOf(latitudeText).doubleValue()
                , Double.valueOf(countryName).doubleValue());

        // Adding 360 before the % brings a value in (-360, 0) into [0, 360). For example, -10
        // gives 350.
        longitudes[7] = ((lagnaDegree + 360) % 360.0);
        // Index 8 is the point opposite index 7. For example, 200 + 180 = 380, which wraps to 20.
        if ((longitudes[7] + 180) > 360.0) {
            longitudes[8] = longitudes[7] + 180 - 360.0;
        }
        else {
            longitudes[8] = longitudes[7] + 180;
        }

        // Index 9 is taken as it is and is excluded from the ayanamsa shift below.
        longitudes[9] = currentLongitude;
        for (int i = 0; i < 7; i++)
        {
            // Only indices 0-6 get the ayanamsa added. Indices 7, 8 and 9 are already set and must
            // not be shifted again. For example, 350 with an ayanamsa of 20 gives (350 + 360 + 20)
            // % 360 = 10.
            longitudes[i] = ((longitudes[i] + 360 + ayanamsa) % 360.0);
        }

        for (int i2 = 0; i2 < 10; i2++) {
            Log.i("" + i2, "  : " + formatDegrees(longitudes[i2]) + "\n");
        }

        for (int j2 = 0; j2 < 10; j2++) {
            // These objects are created fresh on every call, so nothing from an earlier chart is
            // left here when buildChart runs.
            aspectPlanets[j2] = new Planet();
        }
        Log.i("Differentiation", "-------------");

        // Everything below reads the built chart (Mars's house flags, houseSigns,
        // adjustedLongitudes). This call must therefore stay after the normalization and
        // allocation above.
        buildChart();

        for (int k2 = 0; k2 < 10; k2++) {
            Log.i("" + k2, "  : " + formatDegrees(adjustedLongitudes[k2]) + "\n");
        }

        clearWeekdayFlags();
        // Mars is not in the 1st, 3rd, 5th, 6th, 9th, 10th or 11th house from Lagna
        if (!mars.inFirstHouse && !mars.inThirdHouse && !mars.inFifthHouse && !mars.inSixthHouse && !mars.inNinthHouse
                && !mars.inTenthHouse && !mars.inEleventhHouse) {
            clearWeekdayFlags();
            // && binds tighter than ||, so each lagna-sign, house and house-sign triple is one
            // alternative. The disjunction lists exactly the cases tested one by one below, so
            // entering this block always sets description to the cancelled text. The description
            // null check that follows it therefore picks out the case where Mars is in 2, 4, 7, 8
            // or 12 with no cancellation.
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
                mars.dhoshamChecked = true;
                PointInfo cause = new PointInfo();
                cause.heading = "Cause";
                // The Cause is recorded before the cancellation reasons, so it precedes them in
                // events. Unlike the uncancelled path, it carries no status; the cancelled state
                // lives only in description.
                cause.message = "Since Mars is in 2,4,7,8 or 12th House from Lagna, the Native has Chevvai Dhosham";
                Log.i("Dhosham Result", cause.message);
                addEvent(cause);
                // Only the first cancellation reason found gets the heading, so it shows once
                // above the group. Later reasons leave heading unset. The checks are independent
                // ifs, so several reasons can be listed together, and each one sets the same
                // description.
                boolean cancellationHeadingSet = false;
                if (signNames[getRasiIndex(lagnaLongitude)].contains("Simha")) {
                    PointInfo info = new PointInfo();
                    info.message = "But the effect of the Dhosham is nullified as the Native's Lagna is 'SIMHA'";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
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
                // The Kumba and Simha checks look at Mars's own sign, not at any house count. They
                // cancel whatever the reference point is, and the Moon, Venus and 7th-lord tests
                // below repeat them.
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
                // The positive inferences follow the same once-only heading rule. It is tracked
                // separately from the cancellation heading, so both groups get their own heading.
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
                // A Kadaga or Simha lagna appears both as a cancellation reason and as a positive
                // inference, so such a chart lists both entries.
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
                if (mars.inFriendHouse) {
                    PointInfo info = new PointInfo();
                    info.message = "Mars is in a Friend's House";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    if (!positiveHeadingSet) {
                        info.heading = "Further Positive Inferences of Planet Mars for the ";
                        positiveHeadingSet = true;
                    }
                }
                if (mars.inMoolaTrikona) {
                    PointInfo info = new PointInfo();
                    info.message = "Mars is placed in his MoolaTrikona";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    if (!positiveHeadingSet) {
                        info.heading = "Further Positive Inferences of Planet Mars for the ";
                        positiveHeadingSet = true;
                    }
                }
                if (mars.inOwnHouse) {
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
                clearWeekdayFlags();
                mars.dhoshamChecked = true;
                PointInfo cause = new PointInfo();
                // Only this Cause sets status, and description is given the same text.
                cause.status = "is PRESENT";
                cause.heading = "Cause";
                cause.message = "Since Mars is in 2,4,7,8 or 12th House from Lagna, the Native has Chevvai Dhosham";
                Log.i("Dhosham Result", cause.message);
                addEvent(cause);
                description = "is PRESENT";
                if (mars.exalted) {
                    PointInfo info = new PointInfo();
                    info.message = "(+Ve) Mars is Exalted (Uchcha) in the Native's Horoscope Chart";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    // positiveCount rises for every listed factor, (+Ve) or (-Ve).
                    // debilitatedCount counts only the (+Ve) ones and negativeCount only the (-Ve)
                    // ones, so positiveCount equals their sum for this block.
                    positiveCount++;
                    debilitatedCount++;
                }
                if (mars.conjoinsAny(benefics)) {
                    PointInfo info = new PointInfo();
                    info.message = "(+Ve) Mars Conjoins Benefic Planets";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    positiveCount++;
                    debilitatedCount++;
                }
                if (mars.aspectedByAny(benefics)) {
                    PointInfo info = new PointInfo();
                    info.message = "(+Ve) Mars is Aspected by Benefic Planets";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    positiveCount++;
                    debilitatedCount++;
                }
                if (mars.inFriendHouse) {
                    PointInfo info = new PointInfo();
                    info.message = "(+Ve) Mars is in a Friend's House";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    positiveCount++;
                    debilitatedCount++;
                }
                if (mars.inMoolaTrikona) {
                    PointInfo info = new PointInfo();
                    info.message = "(+Ve) Mars is placed in his MoolaTrikona";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    positiveCount++;
                    debilitatedCount++;
                }
                if (mars.inOwnHouse) {
                    PointInfo info = new PointInfo();
                    info.message = "(+Ve) Mars is in his Own House";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    positiveCount++;
                    debilitatedCount++;
                }
                if (mars.inNeutralHouse) {
                    PointInfo info = new PointInfo();
                    info.message = "(+Ve) Mars is in Neutral House";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    positiveCount++;
                    debilitatedCount++;
                }
                if (mars.debilitated) {
                    PointInfo info = new PointInfo();
                    info.message = "(-Ve) Mars is Debilitated (Neecha) in the Native's Horoscope Chart";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    positiveCount++;
                    negativeCount++;
                }
                if (mars.conjoinsAny(malefics)) {
                    PointInfo info = new PointInfo();
                    info.message = "(-Ve) Mars Conjoins Malefic Planets";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    positiveCount++;
                    negativeCount++;
                }
                if (mars.aspectedByAny(malefics)) {
                    PointInfo info = new PointInfo();
                    info.message = "(-Ve) Mars is Aspected by Malefic Planets";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    positiveCount++;
                    negativeCount++;
                }
                if (mars.inEnemyHouse) {
                    PointInfo info = new PointInfo();
                    info.message = "(-Ve) Mars is in a Enemy's House";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    positiveCount++;
                    negativeCount++;
                }
                if (mars.inSixthHouse) {
                    PointInfo info = new PointInfo();
                    info.message = "(-Ve) Mars is placed in a Dusthanas (i.e., 6th, 8th or 12th House)";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    positiveCount++;
                    negativeCount++;
                }
                if (mars.conjoins(rahuLongitude) || mars.conjoins(ketuLongitude)) {
                    PointInfo info = new PointInfo();
                    info.message = "(-Ve) Mars Conjoins or Aspected by Rahu";
                    Log.i("Dhosham Result", info.message);
                    addEvent(info);
                    positiveCount++;
                    negativeCount++;
                }
            }
        } else {
            // Reached when Mars is in house 1, 3, 5, 6, 9, 10 or 11 from Lagna. No Dhosham is
            // recorded here, and only Mars's favourable traits follow.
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
            if (mars.inFriendHouse) {
                PointInfo info = new PointInfo();
                info.message = "Mars is in a Friend's House";
                Log.i("Dhosham Result", info.message);
                addEvent(info);
                if (!positiveHeadingSet) {
                    info.heading = "Further Positive Inferences of Planet Mars for the ";
                    positiveHeadingSet = true;
                }
            }
            if (mars.inMoolaTrikona) {
                PointInfo info = new PointInfo();
                info.message = "Mars is placed in his MoolaTrikona";
                Log.i("Dhosham Result", info.message);
                addEvent(info);
                if (!positiveHeadingSet) {
                    info.heading = "Further Positive Inferences of Planet Mars for the ";
                    positiveHeadingSet = true;
                }
            }
            if (mars.inOwnHouse) {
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
        // Outcomes of no Dhosham, cancelled or outweighed go to eventNames. A Dhosham that stands
        // goes to eventTimes.
        if (!mars.isFirstHouseFrom(moonLongitude) && !mars.isThirdHouseFrom(moonLongitude) && !mars.isFifthHouseFrom(moonLongitude)
                && !mars.isSixthHouseFrom(moonLongitude) && !mars.isNinthHouseFrom(moonLongitude)
                && !mars.isTenthHouseFrom(moonLongitude) && !mars.isEleventhHouseFrom(moonLongitude)) {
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
                // The post-increment writes the next free slot, so dayNumber - 1 reads back the
                // entry just written. eventNames and eventTimes hold 50 entries each, and one more
                // write throws ArrayIndexOutOfBoundsException.
                eventNames[dayNumber++] = "From Moon's perspective, 'Chevvai Dhosham' is Present but Cancelled";
                Log.i("Dhosham Result", eventNames[dayNumber - 1]);
                moonNotCancelled = false;
            }
            if (moonNotCancelled) {
                // Any single favourable trait of Mars moves the finding to eventNames as not to be
                // considered. The Dhosham is recorded as present only when none of them holds.
                if (!mars.exalted && !mars.conjoinsAny(benefics) && !mars.aspectedByAny(benefics) && !mars.inFriendHouse
                        && !mars.inMoolaTrikona && !mars.inOwnHouse && !mars.inNeutralHouse) {
                    eventTimes[hourNumber++] = "'Chevvai Dhosham' is Present from Moon's perspective.";
                    Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
                } else {
                    eventNames[dayNumber++] = "Though 'Chevvai Dhosham' is Present from Moon, it need not be considered as Mars is well disposed for the native";
                    Log.i("Dhosham Result", eventNames[dayNumber - 1]);
                }
            }
        } else {
            eventNames[dayNumber++] = "There is no 'Chevvai Dhosham' from Moon's perspective";
            Log.i("Dhosham Result", eventNames[dayNumber - 1]);
        }
        // Dhosham as seen from Venus
        boolean venusNotCancelled = true;
        // This repeats the Moon test with Venus's longitude as the reference.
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
                eventNames[dayNumber++] = "From Venus's perspective, 'Chevvai Dhosham' is Present but Cancelled";
                Log.i("Dhosham Result", eventNames[dayNumber - 1]);
                venusNotCancelled = false;
            }
            if (venusNotCancelled) {
                if (!mars.exalted && !mars.conjoinsAny(benefics) && !mars.aspectedByAny(benefics) && !mars.inFriendHouse
                        && !mars.inMoolaTrikona && !mars.inOwnHouse && !mars.inNeutralHouse) {
                    eventTimes[hourNumber++] = "'Chevvai Dhosham' is Present from Venus's perspective";
                    Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
                } else {
                    eventNames[dayNumber++] = "Though 'Chevvai Dhosham' is Present from Venus, it need not be considered as Mars is well disposed for the native";
                    Log.i("Dhosham Result", eventNames[dayNumber - 1]);
                }
            }
        } else {
            eventNames[dayNumber++] = "There is No 'Chevvai Dhosham' from Venus's perspective";
            Log.i("Dhosham Result", eventNames[dayNumber - 1]);
            venusNotCancelled = false;
        }
        // Dhosham as seen from the lord of the 7th house
        boolean kalatraNotCancelled = true;
        // lordOf(houseSigns[7]) is the lord of the 7th sign. It is looked up again at each use in
        // this test, so all uses must refer to the same chart state.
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
                eventNames[dayNumber++] = "From Kalatra Karagan's(7th Lord) perspective, 'Chevvai Dhosham' is Present but Cancelled";
                Log.i("Dhosham Result", eventNames[dayNumber - 1]);
                kalatraNotCancelled = false;
            }
            if (kalatraNotCancelled) {
                if (!mars.exalted && !mars.conjoinsAny(benefics) && !mars.aspectedByAny(benefics) && !mars.inFriendHouse
                        && !mars.inMoolaTrikona && !mars.inOwnHouse && !mars.inNeutralHouse) {
                    eventTimes[hourNumber++] = "'Chevvai Dhosham' is Present from Kalatra Karagan's(7th Lord) perspective";
                    Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
                } else {
                    eventNames[dayNumber++] = "Though 'Chevvai Dhosham' is Present from Kalatra Karagan(7th Lord), it need not be considered as Mars is well disposed for the native";
                    Log.i("Dhosham Result", eventNames[dayNumber - 1]);
                }
            }
        } else {
            eventNames[dayNumber++] = "There is No 'Chevvai Dhosham' from Kalatra Karagan's(7th Lord) perspective";
            Log.i("Dhosham Result", eventNames[dayNumber - 1]);
        }
        // The lord of the 9th sign is checked against the 7th sign from Lagna. A match is a
        // favourable finding and goes to eventNames.
        if (lordOf(houseSigns[9]).conjoinsOrAspectsSign(houseSigns[7])) {
            eventNames[dayNumber++] = "The Lord of the 9th House Conjoins or Aspects the Kalatra Bhava(7th House)";
            Log.i("Dhosham Result", eventNames[dayNumber - 1]);
        }
        // The argument is the point opposite the Moon, its 7th. For example, the Moon at 200 gives
        // 380, which wraps to 20.
        if (lordOf(houseSigns[9]).isSeventhHouseFrom(moonLongitude)
                || lordOf(houseSigns[9]).aspects(moonLongitude + 180.0 > 360.0 ? moonLongitude + 180.0 - 360.0 : moonLongitude + 180.0)) {
            eventNames[dayNumber++] = "The Lord of the 9th House Occupies or Aspects the Kalatra Bhava(7th House) from Moon";
            Log.i("Dhosham Result", eventNames[dayNumber - 1]);
        }
        if (beneficsOccupy(houseSigns[7])) {
            eventNames[dayNumber++] = "Benefic Planets Occupies the Kalatra Bhava (7th House)";
            Log.i("Dhosham Result", eventNames[dayNumber - 1]);
        }
        if (beneficsAspect(houseSigns[7])) {
            eventNames[dayNumber++] = "Benefic Planets Aspects the Kalatra Bhava (7th House)";
            Log.i("Dhosham Result", eventNames[dayNumber - 1]);
        }
        // getRasiIndex turns the point opposite the Moon into the 7th sign from the Moon, whose
        // name is then checked for benefics.
        if (beneficsOccupy(signNames[getRasiIndex(moonLongitude + 180.0 > 360.0 ? moonLongitude + 180.0 - 360.0 : moonLongitude + 180.0)])) {
            eventNames[dayNumber++] = "Benefic Planets Occupies the Kalatra Bhava (7th House) from Moon";
            Log.i("Dhosham Result", eventNames[dayNumber - 1]);
        }
        if (beneficsAspect(signNames[getRasiIndex(moonLongitude + 180.0 > 360.0 ? moonLongitude + 180.0 - 360.0 : moonLongitude + 180.0)])) {
            eventNames[dayNumber++] = "Benefic Planets Aspects the Kalatra Bhava (7th House) from Moon";
            Log.i("Dhosham Result", eventNames[dayNumber - 1]);
        }
        // Either the lord's 7th-house flag or its occupying the 7th sign counts.
        if (lordOf(houseSigns[7]).inSeventhHouse || lordOf(houseSigns[7]).occupiesSign(houseSigns[7])) {
            eventNames[dayNumber++] = "The Kalatra Bhava's LORD Occupy the Kalatra Bhava (7th Lord in 7th House)";
            Log.i("Dhosham Result", eventNames[dayNumber - 1]);
        }
        if (lordOf(houseSigns[7]).isSeventhHouseFrom(moonLongitude)
                || lordOf(houseSigns[7]).aspects(moonLongitude + 180.0 > 360.0 ? moonLongitude + 180.0 - 360.0 : moonLongitude + 180.0)) {
            eventNames[dayNumber++] = "The Kalatra Bhava's LORD Occupy the Kalatra Bhava from Moon (7th Lord in 7th House from Moon)";
            Log.i("Dhosham Result", eventNames[dayNumber - 1]);
        }
        // With twelve 30-degree signs, the offsets pick the signs three, seven and eleven signs on
        // from Venus, which are the 4th, 8th and 12th. For example, Venus at 45 (Rishaba) gives
        // 135 (Simha), 255 (Dhanus) and 375 wrapped to 15 (Mesha). All three signs must hold
        // malefics.
        if (maleficsOccupy(signNames[getRasiIndex(venusLongitude + 90.0 > 360.0 ? venusLongitude + 90.0 - 360.0 : venusLongitude + 90.0)])
                && maleficsOccupy(signNames[getRasiIndex(venusLongitude + 210.0 > 360.0 ? venusLongitude + 210.0 - 360.0 : venusLongitude + 210.0)])
                && maleficsOccupy(signNames[getRasiIndex(venusLongitude + 330.0 > 360.0 ? venusLongitude + 330.0 - 360.0 : venusLongitude + 330.0)])) {
            eventTimes[hourNumber++] = "Malefic Planets Occupies 4th, 8th and 12th House from Venus";
            Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
        }
        // Adverse findings about Venus and the 7th go to eventTimes through hourNumber, favourable
        // ones to eventNames through dayNumber.
        if (venus.conjoinsAny(malefics)) {
            eventTimes[hourNumber++] = "Venus Conjoins Malefic Planets";
            Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
        }
        if (venus.aspectedByAny(malefics)) {
            eventTimes[hourNumber++] = "Venus is Aspected by Malefic Planets";
            Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
        }
        if (lordOf(houseSigns[8]).inSeventhHouse) {
            eventTimes[hourNumber++] = "The Lord of the 8th House is placed in the Kalatra Bhava (7th House)";
            Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
        }
        // Sign tests use contains on the names from signNames, so houseSigns entries and
        // getSignName must use the same spellings.
        if (venus.getSignName().contains("Virchiga") && houseSigns[7].contains("Virchiga")) {
            eventTimes[hourNumber++] = "Venus Occupies Vrischika identical with the 7th House";
            Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
        }
        if (mercury.getSignName().contains("Rishaba") && houseSigns[7].contains("Rishaba")) {
            eventTimes[hourNumber++] = "Mercury Occupies Vrishabha identical with the 7th House";
            Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
        }
        if (jupiter.getSignName().contains("Makara") && houseSigns[7].contains("Makara")) {
            eventTimes[hourNumber++] = "Jupiter Occupies 7th House and is in Depression";
            Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
        }
        if ((saturn.getSignName().contains("Meena") || mars.getSignName().contains("Meena")) && houseSigns[7].contains("Meena")) {
            eventTimes[hourNumber++] = "Saturn or Mars Occupies Meena identical with the 7th House";
            Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
        }
        if (saturn.conjoins(mars.longitude) && saturn.getSignName().contains("Kadaga")) {
            eventTimes[hourNumber++] = "Saturn and Mars are in the 7th House identical with Kadaga";
            Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
        }
        if (beneficsOccupy(houseSigns[7]) && beneficsOccupy(houseSigns[8])) {
            eventNames[dayNumber++] = "Benefic Planets Occupies 7th and 8th House";
            Log.i("Dhosham Result", eventNames[dayNumber - 1]);
        }
        if (maleficsOccupy(houseSigns[2]) && maleficsOccupy(houseSigns[7]) && maleficsOccupy(houseSigns[8])) {
            eventTimes[hourNumber++] = "Malefic Planets Occupies 2nd, 7th and 8th House";
            Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
        }
        if (jupiter.aspects(lordOf(houseSigns[2]).longitude) && jupiter.aspects(lordOf(houseSigns[7]).longitude)
                && jupiter.aspects(lordOf(houseSigns[12]).longitude)
                && (lordOf(houseSigns[2]).inKendra || lordOf(houseSigns[2]).inTrikona)
                && (lordOf(houseSigns[7]).inKendra || lordOf(houseSigns[7]).inTrikona)
                && (lordOf(houseSigns[12]).inKendra || lordOf(houseSigns[12]).inTrikona)) {
            eventNames[dayNumber++] = "Planets Owning the 2nd, 7th and 12th House are Aspected by JUPITER and they Occupy either Trikona or Kendra position";
            Log.i("Dhosham Result", eventNames[dayNumber - 1]);
        }
        // Same scheme counted from the 7th lord: +30 is the next sign (2nd), +180 the opposite
        // sign (7th), +300 ten signs on (11th). For example, a lord at 100 gives 130, 280 and 400
        // wrapped to 40. All three must hold benefics.
        if (beneficsOccupy(signNames[getRasiIndex(lordOf(houseSigns[7]).longitude + 30.0 > 360.0 ? lordOf(houseSigns[7]).longitude + 30.0 - 360.0 : lordOf(houseSigns[7]).longitude + 30.0)])
                && beneficsOccupy(signNames[getRasiIndex(lordOf(houseSigns[7]).longitude + 180.0 > 360.0 ? lordOf(houseSigns[7]).longitude + 180.0 - 360.0 : lordOf(houseSigns[7]).longitude + 180.0)])
                && beneficsOccupy(signNames[getRasiIndex(lordOf(houseSigns[7]).longitude + 300.0 > 360.0 ? lordOf(houseSigns[7]).longitude + 300.0 - 360.0 : lordOf(houseSigns[7]).longitude + 300.0)])) {
            eventNames[dayNumber++] = "Benefic Planets are Placed in the 2nd, 7th and 11th House from the Lord of the 7th House (Kalatra Bhava's Adhipathi)";
            Log.i("Dhosham Result", eventNames[dayNumber - 1]);
        }
        // && binds tighter than ||, so this reads: (the lord is not in an enemy sign, not
        // debilitated, not with Rahu, not aspected by malefics) OR (no malefic occupies or aspects
        // the 7th sign). The else branch therefore runs only when the lord has at least one
        // affliction and the 7th sign is occupied or aspected by malefics.
        if (!lordOf(houseSigns[7]).inEnemyHouse && !lordOf(houseSigns[7]).debilitated && !lordOf(houseSigns[7]).conjoins(rahuLongitude)
                && !lordOf(houseSigns[7]).aspectedByAny(malefics) || !maleficsOccupy(houseSigns[7]) && !maleficsAspect(houseSigns[7])) {
            // In this branch each affliction is listed by itself. No two of them need to coincide.
            if (maleficsOccupy(houseSigns[7])) {
                eventTimes[hourNumber++] = "Malefic Planets Occupies 7th House (Kalatra Bhava)";
                Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
            }
            if (lordOf(houseSigns[7]).conjoinsAny(malefics)) {
                eventTimes[hourNumber++] = "The Lord of the 7th House (Kalatra Bhava's Adhipathi) Conjoins Malefic Planets";
                Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
            }
            if (maleficsAspect(houseSigns[7])) {
                eventTimes[hourNumber++] = "The 7th House (Kalatra Bhava) is Aspected by Malefic Planets";
                Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
            }
            if (lordOf(houseSigns[7]).aspectedByAny(malefics)) {
                eventTimes[hourNumber++] = "The Lord of the 7th House (Kalatra Bhava's Adhipathi) is Aspected by Malefic Planets";
                Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
            }
            if (lordOf(houseSigns[7]).debilitated) {
                eventTimes[hourNumber++] = "The Lord of the 7th House (Kalatra Bhava's Adhipathi) is Debilitated";
                Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
            }
            if (lordOf(houseSigns[7]).inEnemyHouse) {
                eventTimes[hourNumber++] = "The Lord of the 7th House (Kalatra Bhava's Adhipathi) is in Inimical House";
                Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
            }
        } else {
            eventTimes[hourNumber++] = "The Lord of the 7th House (Kalatra Bhava's Adhipathi) Occupies an 'Inimical' or 'Depression' sign, or be 'Eclipsed' or be 'Aspected' by Malefic Planets and the 7th House is Occupied or Aspected by Malefic Planets";
            Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
            int lordAfflictions = 0;
            if (lordOf(houseSigns[7]).inEnemyHouse) {
                lordAfflictions = 1;
            }
            // The && short-circuits, so the counter advances only when the lord is debilitated,
            // and the line is added only when this is the second affliction. With an enemy sign
            // and debilitation the count goes 1 then 2 and the line is added. Debilitation alone
            // reaches only 1 and adds nothing.
            if (lordOf(houseSigns[7]).debilitated && ++lordAfflictions >= 2) {
                eventTimes[hourNumber++] = "The Lord of the 7th House (Kalatra Bhava's Adhipathi) is Debilitated";
                Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
            }
            // Same counting rule: this line is added only if the lord is also in an enemy sign or
            // debilitated. For example, an enemy sign (1) plus a malefic aspect (2) adds it, while
            // a malefic aspect alone stops at 1.
            if (lordOf(houseSigns[7]).aspectedByAny(malefics) && ++lordAfflictions >= 2) {
                eventTimes[hourNumber++] = "The Lord of the 7th House (Kalatra Bhava's Adhipathi) is Aspected by Malefic Planets";
                Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
            }
            int houseAfflictions = 0;
            if (maleficsOccupy(houseSigns[7])) {
                houseAfflictions = 1;
            }
            // The aspect line is added only when malefics also occupy the 7th sign. An aspect with
            // no malefic occupant counts 1 and adds nothing. Occupation alone is never listed
            // separately in this branch.
            if (maleficsAspect(houseSigns[7]) && ++houseAfflictions >= 2) {
                eventTimes[hourNumber++] = "The 7th House (Kalatra Bhava) is Aspected by Malefic Planets";
                Log.i("Dhosham Result", eventTimes[hourNumber - 1]);
            }
        }
        // monthNumber is the total number of findings written to eventNames and eventTimes in this
        // run.
        monthNumber = hourNumber + dayNumber;
    }
}
