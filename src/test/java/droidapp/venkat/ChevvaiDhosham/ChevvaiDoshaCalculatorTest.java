/*
 * Tests ChevvaiDoshaCalculator on fixed births in India and on hand-built Planet objects. chart()
 * builds and calculates a chart. The tests then check the sign of the lagna (longitudes[9]) and of
 * Mars (longitudes[2]), Mars's house flags, the verdict text, the event messages, the favourable
 * and adverse findings, and their counts. Other tests check planet positions against a reference
 * table within half a degree, and Planet's whole-sign house, aspect and conjunction helpers.
 */
package droidapp.venkat.ChevvaiDhosham;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// calculate() logs through android.util.Log.
@RunWith(RobolectricTestRunner.class)
public class ChevvaiDoshaCalculatorTest {

    /**
     * Sign names in zodiac order from 0°, each covering 30°, so a sign's index is longitude / 30.
     */
    private static final String[] SIGNS = {"Mesha", "Rishaba", "Miduna", "Kadaga", "Simha", "Kanni", "Thula", "Virchiga", "Dhanus", "Makara", "Kumba", "Meena"};

    /**
     * Parsing in UTC makes the millis match the text read as UTC, whatever the machine's default
     * zone; for example "1970-01-01 00:00" gives 0.
     */
    private static long utc(String time) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(time).getTime();
    }

    /** A birth in India (+05:30); the Date holds the local wall-clock time read as UTC. */
    private static ChevvaiDoshaCalculator chart(String localTime, String lat, String lon) throws ParseException {
        // calculate() is needed before the verdict, events and findings can be read; this helper
        // always calls it.
        ChevvaiDoshaCalculator calc = new ChevvaiDoshaCalculator("+05:30", lat, lon, new java.util.Date(utc(localTime)));
        calc.calculate();
        return calc;
    }

    private static String sign(double longitude) {
        // Truncation picks the sign: 205.3 / 30 = 6.84, giving index 6, Thula. Only 0 ≤ longitude
        // < 360 stays inside the array.
        return SIGNS[(int) (longitude / 30.0)];
    }

    private static List<String> messages(ChevvaiDoshaCalculator calc) {
        List<String> list = new ArrayList<>();
        // Empty slots in events are skipped, and the order of the remaining messages is kept.
        for (PointInfo event : calc.events) {
            if (event != null) {
                list.add(event.message);
            }
        }
        return list;
    }

    private static Planet planet(double longitude) {
        // Only longitude is set, so every isSun/isMars/... flag stays false until a test sets one.
        Planet planet = new Planet();
        planet.longitude = longitude;
        return planet;
    }

    // 1984-07-25 00:30 IST, Coimbatore.
    private static ChevvaiDoshaCalculator presentChart() throws ParseException {
        return chart("1984-07-25 00:30", "11.0168", "76.9558");
    }

    @Test
    public void marsInTheSeventhFromLagnaIsPresent() throws ParseException {
        ChevvaiDoshaCalculator calc = presentChart();
        // By hand: lagna 16.4 is in Mesha, Mars 205.3 in Thula; Thula is the 7th sign from Mesha.
        assertEquals("Mesha", sign(calc.longitudes[9]));
        assertEquals("Thula", sign(calc.longitudes[2]));
        assertTrue(calc.mars.inSeventhHouse);
        assertEquals("is PRESENT", calc.description);
        assertEquals("is PRESENT", calc.events[0].status);
        // (+Ve) neutral sign (Venus's Thula); (-Ve) Saturn in Thula with Mars.
        assertEquals(Arrays.asList("Since Mars is in 2,4,7,8 or 12th House from Lagna, the Native has Chevvai Dhosham",
                "(+Ve) Mars is in Neutral House", "(-Ve) Mars Conjoins Malefic Planets"), messages(calc));
        // The two factors are the one (+Ve) and one (-Ve) message above, so factorCount is the sum
        // of the two separate counts.
        assertEquals(2, calc.factorCount);
        assertEquals(1, calc.favourableFactorCount);
        assertEquals(1, calc.adverseFactorCount);
    }

    @Test
    public void simhaLagnaCancelsIt() throws ParseException {
        // 1976-09-05 05:45 IST, Coimbatore.
        ChevvaiDoshaCalculator calc = chart("1976-09-05 05:45", "11.0168", "76.9558");
        // By hand: lagna 131.5 is in Simha, Mars 164.1 in Kanni, the 2nd sign from Simha.
        assertEquals("Simha", sign(calc.longitudes[9]));
        assertEquals("Kanni", sign(calc.longitudes[2]));
        assertTrue(calc.mars.inSecondHouse);
        assertEquals("is Present but CANCELLED", calc.description);
        // The cancellation is reported in events[1], while events[0] still holds the Mars
        // placement.
        assertEquals("Reason For Dhosham Cancellation", calc.events[1].heading);
        assertEquals("But the effect of the Dhosham is nullified as the Native's Lagna is 'SIMHA'", calc.events[1].message);
        // A cancelled verdict comes with no counted factors, as does the not-present chart below.
        assertEquals(0, calc.factorCount);
    }

    @Test
    public void marsInTheEleventhFromLagnaIsNotPresent() throws ParseException {
        // 1991-11-08 09:30 IST, Madurai.
        ChevvaiDoshaCalculator calc = chart("1991-11-08 09:30", "9.9252", "78.1198");
        // By hand: lagna 246.8 is in Dhanus, Mars 201.6 in Thula; Dhanus, Makara, ... Thula is
        // the 11th sign.
        assertEquals("Dhanus", sign(calc.longitudes[9]));
        assertEquals("Thula", sign(calc.longitudes[2]));
        assertTrue(calc.mars.inEleventhHouse);
        assertEquals("is Not PRESENT", calc.description);
        assertEquals("Since Mars is not in 2,4,7,8 or 12th House from Lagna, the Native doesn't have Chevvai Dhosham",
                calc.events[0].message);
        assertEquals(0, calc.factorCount);
    }

    @Test
    public void findingsFromMoonVenusAndTheSeventhLord() throws ParseException {
        // Moon in Rishaba, Venus (the 7th lord, Thula being the 7th) in Kadaga with the Sun,
        // Mars and Saturn in Thula, Jupiter in Dhanus, Mercury in Simha.
        ChevvaiDoshaCalculator calc = presentChart();
        // Arrays.copyOf trims each findings array to its count, so unused slots stay out of the
        // comparison. The order of the findings is part of what is checked.
        assertArrayEquals(new String[]{
                // Mars is 6th from the Moon.
                "There is no 'Chevvai Dhosham' from Moon's perspective",
                // Mars is 4th from Venus, which stands in Kadaga.
                "From Venus's perspective, 'Chevvai Dhosham' is Present but Cancelled",
                "From Kalatra Karagan's(7th Lord) perspective, 'Chevvai Dhosham' is Present but Cancelled",
                // The Moon aspects its own 7th, Virchiga.
                "Benefic Planets Aspects the Kalatra Bhava (7th House) from Moon"},
                Arrays.copyOf(calc.favourableFindings, calc.favourableCount));
        assertArrayEquals(new String[]{
                "Venus Conjoins Malefic Planets",
                // Saturn's 10th from Thula is Kadaga.
                "Venus is Aspected by Malefic Planets",
                // Mars, lord of the 8th (Virchiga), is in the 7th.
                "The Lord of the 8th House is placed in the Kalatra Bhava (7th House)",
                // Venus is in an enemy sign and Mars and Saturn occupy the 7th.
                "The Lord of the 7th House (Kalatra Bhava's Adhipathi) Occupies an 'Inimical' or 'Depression' sign, or be 'Eclipsed' or be 'Aspected' by Malefic Planets and the 7th House is Occupied or Aspected by Malefic Planets",
                "The Lord of the 7th House (Kalatra Bhava's Adhipathi) is Aspected by Malefic Planets"},
                Arrays.copyOf(calc.adverseFindings, calc.adverseCount));
        // 9 is the 4 favourable plus the 5 adverse findings checked above.
        assertEquals(9, calc.findingCount);
    }

    @Test
    public void marsInTheEighthIsADusthanaAndWithSaturnInKadagaOnlyKadagaAsTheSeventhCounts() throws ParseException {
        // 2006-06-17 20:00 IST, Chennai: lagna in Dhanus, Mars and Saturn in Kadaga, the 8th.
        ChevvaiDoshaCalculator calc = chart("2006-06-17 20:00", "13.0827", "80.2707");
        assertEquals("Dhanus", sign(calc.longitudes[9]));
        assertTrue(calc.mars.inEighthHouse);
        assertEquals("is PRESENT", calc.description);
        assertTrue(messages(calc).contains("(-Ve) Mars is placed in a Dusthanas (i.e., 6th, 8th or 12th House)"));
        // Mars and Saturn are in Kadaga here, but Kadaga is the 8th house and not the 7th, so the
        // Kadaga-as-7th finding must not appear.
        assertFalse(Arrays.asList(calc.adverseFindings).contains("Saturn and Mars are in the 7th House identical with Kadaga"));
    }

    @Test
    public void positionsMatchTheReferenceTable() throws ParseException {
        // These instants are read as UTC, not as Indian local time like the charts above.
        String[] instants = {"2000-01-01 12:00", "1990-05-15 05:00", "1993-11-02 00:45", "1985-08-20 14:10"};
        // Sun, Moon, Mars, Mercury, Jupiter, Venus, Saturn: apparent longitudes of date.
        double[][] expected = {
                {280.37, 223.32, 327.96, 271.89, 25.25, 241.57, 40.40},
                {54.11, 293.57, 348.12, 38.05, 99.49, 12.49, 295.25},
                {219.61, 67.40, 234.87, 228.80, 208.22, 201.18, 323.65},
                {147.49, 203.02, 136.97, 133.22, 310.00, 111.09, 232.00}};
        for (int row = 0; row < instants.length; row++) {
            // The coordinates are zero and there is no Date: setEpochMillis alone must fill
            // longitudes, with no calculate() call.
            ChevvaiDoshaCalculator calc = new ChevvaiDoshaCalculator("+05:30", "0", "0", null);
            calc.setEpochMillis(utc(instants[row]));
            for (int body = 0; body < 7; body++) {
                // Compares across the 0/360 wrap. For 359.8 against 0.1, the absolute difference
                // is 359.7, and the smaller of 359.7 and 0.3 is 0.3, which passes.
                double off = Math.abs(calc.longitudes[body] - expected[row][body]) % 360.0;
                assertTrue(instants[row] + " body " + body + ": " + calc.longitudes[body], Math.min(off, 360.0 - off) < 0.5);
            }
        }
    }

    @Test
    public void housesAreCountedFromTheReferenceSign() {
        // Houses count whole signs, not degrees. Mars at 5° is in Mesha, so it is 1st from 29°
        // (Mesha), 2nd from 350° (Meena, counting across 0), 7th from 200° (Thula) and 12th from
        // 40° (Rishaba).
        Planet mars = planet(5.0); // Mesha
        assertTrue(mars.isFirstHouseFrom(29.0));
        assertTrue(mars.isSecondHouseFrom(350.0)); // from Meena, across 0
        assertTrue(mars.isSeventhHouseFrom(200.0)); // from Thula
        assertTrue(mars.isTwelfthHouseFrom(40.0)); // from Rishaba
        assertFalse(mars.isSecondHouseFrom(40.0));
    }

    @Test
    public void everyPlanetAspectsTheSeventhAndMarsJupiterSaturnTheirSpecialSigns() {
        Planet sun = planet(15.0);
        sun.isSun = true;
        // From Mesha, 195° is Thula, the 7th sign; 105° is Kadaga, the 4th, which the Sun does not
        // aspect.
        assertTrue(sun.aspects(195.0));
        assertFalse(sun.aspects(105.0));
        Planet mars = planet(15.0);
        mars.isMars = true;
        // From Mesha, Mars aspects the 4th (Kadaga, 105°), 8th (Virchiga, 225°) and 7th (Thula,
        // 195°), but not the 5th (Simha, 135°).
        assertTrue(mars.aspects(105.0) && mars.aspects(225.0) && mars.aspects(195.0));
        assertFalse(mars.aspects(135.0));
        Planet jupiter = planet(15.0);
        jupiter.isJupiter = true;
        // Jupiter aspects the 5th (Simha, 135°) and 9th (Dhanus, 255°) from Mesha, but not the
        // 4th.
        assertTrue(jupiter.aspects(135.0) && jupiter.aspects(255.0));
        assertFalse(jupiter.aspects(105.0));
        Planet saturn = planet(15.0);
        saturn.isSaturn = true;
        assertTrue(saturn.aspects(75.0) && saturn.aspects(285.0));
        // Saturn aspects the 3rd (Miduna, 75°) and 10th (Makara, 285°), but not its own sign or
        // the 4th.
        assertFalse(saturn.aspects(15.0) || saturn.aspects(105.0));
        // aspectedByAny: Saturn's 10th from Mesha is Makara.
        assertTrue(planet(280.0).aspectedByAny(new Planet[]{sun, saturn}));
        // 280° is in Makara. The Sun's only aspect from Mesha is Thula, and Jupiter's are Simha,
        // Thula and Dhanus, so only Saturn reaches Makara.
        assertFalse(planet(280.0).aspectedByAny(new Planet[]{sun, jupiter}));
    }

    @Test
    public void conjunctionWithinAGroupLeavesThePlanetItselfOut() {
        Planet sun = planet(100.0);
        Planet mars = planet(200.0);
        Planet saturn = planet(205.0);
        // Mars appears in its own group but is skipped, and the Sun is in another sign. Saturn at
        // 205° shares Thula with Mars at 200°, so the second call is true.
        assertFalse(mars.conjoinsAny(new Planet[]{sun, mars}));
        assertTrue(mars.conjoinsAny(new Planet[]{sun, mars, saturn}));
    }

    @Test
    public void kadagaLagnaOrMarsInKumbaOrSimhaCancelsIt() throws ParseException {
        // {local time, lat, lon, lagna sign, Mars sign, the reason}; Mars is 4th in each, by hand.
        String[][] births = {
                {"1984-01-08 19:15", "13.0827", "80.2707", "Kadaga", "Thula", "the Native's Lagna is 'KARKATA'"},
                {"1996-03-06 23:30", "12.9716", "77.5946", "Virchiga", "Kumba", "it is in 'KUMBA' rasi"},
                {"1994-12-24 16:45", "12.9716", "77.5946", "Rishaba", "Simha", "it is in 'SIMHA' rasi"}};
        for (String[] birth : births) {
            ChevvaiDoshaCalculator calc = chart(birth[0], birth[1], birth[2]);
            // The birth time is the assertion message, so a failure names the row that broke.
            assertEquals(birth[0], birth[3], sign(calc.longitudes[9]));
            assertEquals(birth[0], birth[4], sign(calc.longitudes[2]));
            assertTrue(birth[0], calc.mars.inFourthHouse);
            assertEquals(birth[0], "is Present but CANCELLED", calc.description);
            assertEquals(birth[0], "But the effect of the Dhosham is nullified as " + birth[5], calc.events[1].message);
        }
    }
}
