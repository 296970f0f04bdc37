/*
 * Fixed birth records, plus builders for the intents the check screens read, using the keys and
 * the time format of ChevvaiDhoshamMainActivity. Each record holds the date and time, the offset,
 * the latitude and the longitude, in that order.
 */
package droidapp.venkat.ChevvaiDhosham;

import android.content.Intent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** Births (+05:30) for the screens' tests, one for each verdict and one with a crowded house, and the intents that carry them. */
final class Births {
    static final String[] PRESENT = {"1984-07-25 00:30", "+05:30", "11.0168", "76.9558"};
    static final String[] CANCELLED = {"1976-09-05 05:45", "+05:30", "11.0168", "76.9558"};
    static final String[] NOT_PRESENT = {"1991-11-08 09:30", "+05:30", "9.9252", "78.1198"};
    /** Chennai: every body but Rahu and the lagna in Makara, which holds eight icons. */
    static final String[] CROWDED = {"1962-02-05 10:00", "+05:30", "13.0827", "80.2707"};

    /** The local birth time read as UTC, as the launcher passes it. */
    static long localAsUtc(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // Parsed in UTC, like the launcher, so the millis match what a real run would pass.
            return format.parse(time).getTime();
        } catch (ParseException e) {
            // A bad constant fails the calling test at once, and callers need no throws clause.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The data always go under the Bride keys; brideOrGroom only names whose chart it is.
     */
    static Intent single(String[] birth, String brideOrGroom) {
        return new Intent().putExtra("Bdtt", localAsUtc(birth[0])).putExtra("BrideTZ", birth[1])
                .putExtra("BrideLat", birth[2]).putExtra("BrideLon", birth[3]).putExtra("BrideOrGroom", brideOrGroom);
    }

    static Intent couple(String[] bride, String[] groom) {
        // Adds the groom on top of a bride single(), so the couple intent's BrideOrGroom is
        // "Bride".
        return single(bride, "Bride").putExtra("Gdtt", localAsUtc(groom[0])).putExtra("GroomTZ", groom[1])
                .putExtra("GroomLat", groom[2]).putExtra("GroomLon", groom[3]);
    }

    private Births() {
    }
}
