/*
 * Runs the single-person check from the command line. It fills one person's four birth fields on
 * the launcher from the birth property, defaulting to Births.PRESENT and the bride. It then picks
 * that person's radio, presses the check button, opens the check screen from the intent this
 * produces, and prints the verdict and the screen's rows.
 */
package droidapp.venkat.ChevvaiDhosham;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The README's start example: the launcher takes the birth given with -Dbirth="yyyy-MM-dd HH:mm,+05:30,lat,lon"
 * (and -Dperson=Bride or Groom), its check button is pressed, and what the check screen then shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExampleTest {

    @Test
    public void checkTheBirthGivenOnTheCommandLine() {
        // The property is split on commas into date, zone, latitude and longitude, and each part
        // is trimmed when typed. A value with fewer than four parts fails with an index error.
        String[] birth = System.getProperty("birth", String.join(",", Births.PRESENT)).split(",");
        boolean groom = System.getProperty("person", "Bride").equals("Groom");
        ChevvaiDhoshamMainActivity launcher = Robolectric.setupActivity(ChevvaiDhoshamMainActivity.class);
        int[] fields = groom ? new int[]{R.id.groomDate, R.id.groomTZ, R.id.groomLat, R.id.groomLon}
                : new int[]{R.id.brideDate, R.id.brideTZ, R.id.brideLat, R.id.brideLon};
        for (int i = 0; i < 4; i++) {
            ((EditText) launcher.findViewById(fields[i])).setText(birth[i].trim());
        }
        launcher.findViewById(groom ? R.id.groomRadio : R.id.brideRadio).performClick();
        launcher.findViewById(R.id.checkDhoshamButton).performClick();

        Intent started = shadowOf(launcher).getNextStartedActivity();
        // If the launcher refused the input, nothing is started, and the assertion message is the
        // latest toast's text explaining why.
        assertNotNull(ShadowToast.getTextOfLatestToast(), started);
        ChevvaiDhoshamBrideActivity screen = ChevvaiDhoshamBrideActivityTest.start(started);
        String verdict = ((TextView) screen.findViewById(R.id.mainResult)).getText().toString();
        System.out.println("Chevvai Dhosham " + verdict);
        for (String row : ChevvaiDhoshamBrideActivityTest.rows(screen.findViewById(R.id.starNtextLin))) {
            System.out.println(row);
        }
        // The printed verdict must be one of the three texts the calculator produces.
        assertTrue(Arrays.asList("is PRESENT", "is Present but CANCELLED", "is Not PRESENT").contains(verdict));
    }
}
