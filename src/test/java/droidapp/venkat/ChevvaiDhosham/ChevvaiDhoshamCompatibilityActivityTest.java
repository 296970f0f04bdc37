/*
 * Robolectric tests of the couple screen and of the in-depth screen it starts, reusing start and
 * rows from ChevvaiDhoshamBrideActivityTest. Each case pairs two Births records and checks the
 * main result, the order and wording of the conclusion rows, the chart menus and the intent handed
 * to ChevvaiDhoshamInDepthActivity.
 */
package droidapp.venkat.ChevvaiDhosham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChevvaiDhoshamCompatibilityActivityTest {

    /** Starts the screen for the couple and lets it type every conclusion. */
    private static ChevvaiDhoshamCompatibilityActivity start(String[] bride, String[] groom) {
        // The couple intent puts the bride under the Bride keys and the groom under the Groom
        // keys.
        return ChevvaiDhoshamBrideActivityTest.start(ChevvaiDhoshamCompatibilityActivity.class, Births.couple(bride, groom));
    }

    private static String result(ChevvaiDhoshamCompatibilityActivity activity) {
        return ((TextView) activity.findViewById(R.id.mainResult)).getText().toString();
    }

    private static List<String> rows(ChevvaiDhoshamCompatibilityActivity activity) {
        return ChevvaiDhoshamBrideActivityTest.rows(activity.findViewById(R.id.starNtextLin));
    }

    @Test
    public void bothFreeMatch() {
        ChevvaiDhoshamCompatibilityActivity activity = start(Births.NOT_PRESENT, Births.NOT_PRESENT);
        // On this screen the main result speaks of compatibility: two free charts give "is
        // PRESENT".
        assertEquals("is PRESENT", result(activity));
        assertTrue(activity.findViewById(R.id.scrl_scrollview).getHeight() > 0);
        List<String> rows = rows(activity);
        assertEquals("Conclusion and Recommendation", rows.get(0));
        assertTrue(rows.get(1).startsWith("The Analysis shows that both The Bride and The Groom are free"));
    }

    @Test
    public void oneAfflictedAndOneFreeDoNotMatch() {
        ChevvaiDhoshamCompatibilityActivity activity = start(Births.PRESENT, Births.NOT_PRESENT);
        assertEquals("is Not PRESENT", result(activity));
        List<String> rows = rows(activity);
        // One afflicted chart and one free chart give only a heading and a single conclusion.
        assertEquals(2, rows.size());
        assertTrue(rows.get(1).startsWith("There is No Compatibility between The Bride and The Groom"));
    }

    @Test
    public void bothAfflictedWithMarsInTheSameHouseGetTheHousesCaution() {
        // The same birth twice gives two identical charts, so Mars stands in the same house, the
        // 7th, for both.
        ChevvaiDhoshamCompatibilityActivity activity = start(Births.PRESENT, Births.PRESENT);
        assertEquals("is PRESENT", result(activity));
        List<String> rows = rows(activity);
        // The groom's view comes first, then the bride's; rows 4 and 5 are the joint heading and
        // its text.
        assertEquals("From Groom's View", rows.get(0));
        assertTrue(rows.get(1).startsWith("In your chart, Mars is placed in the 7th House."));
        assertEquals("From Bride's View", rows.get(2));
        assertTrue(rows.get(3).startsWith("In your chart, Mars is placed in the 7th House."));
        assertTrue(rows.get(5).contains("the caution given with respect to Mars in the 7th House"));
    }

    @Test
    public void oneCancelledAndOneFreeMatchFromBothViews() {
        ChevvaiDhoshamCompatibilityActivity activity = start(Births.CANCELLED, Births.NOT_PRESENT);
        assertEquals("is PRESENT", result(activity));
        List<String> rows = rows(activity);
        // Row 1 is the groom's view (NOT_PRESENT, free) and row 3 is the bride's (CANCELLED).
        assertTrue(rows.get(1).startsWith("As Analyzed, Your Chart is free from 'Chevvai Dosham' affliction."));
        assertTrue(rows.get(3).startsWith("As Analyzed, Your Chart has 'Chevvai Dosham' but it is Cancelled"));
        assertTrue(rows.get(5).startsWith("To conclude, Compatibility exists"));
    }

    @Test
    public void leftMenuShowsTheGroomsChartAndRightMenuTheBrides() {
        ChevvaiDhoshamCompatibilityActivity activity = start(Births.PRESENT, Births.NOT_PRESENT);
        View groomMenu = activity.findViewById(R.id.charts2);
        View brideMenu = activity.findViewById(R.id.charts1);
        // Opening one menu hides the other.
        activity.launchLeftMenu(null);
        assertTrue(groomMenu.isShown());
        activity.launchRightMenu(null);
        assertTrue(brideMenu.isShown());
        assertFalse(groomMenu.isShown());

        // The centre of each rasi chart names that person's Moon: the bride's in Rishabam-Rohini,
        // the groom's in Virchigam-Anusham.
        View groomChart = activity.getSupportFragmentManager().findFragmentById(R.id.charts2).getView();
        View brideChart = activity.getSupportFragmentManager().findFragmentById(R.id.charts1).getView();
        assertEquals("RASI\nVirchigam\nAnusham", ((TextView) groomChart.findViewById(R.id.textView1)).getText().toString());
        assertEquals("RASI\nRishabam\nRohini", ((TextView) brideChart.findViewById(R.id.textView1)).getText().toString());
    }

    @Test
    public void inDepthButtonFollowsTheLastConclusionAndStartsTheInDepthScreen() {
        ChevvaiDhoshamCompatibilityActivity activity = start(Births.PRESENT, Births.NOT_PRESENT);
        ViewGroup list = activity.findViewById(R.id.starNtextLin);
        // The in-depth button is appended after the last conclusion row.
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals(R.id.inDepthButton, last.getId());

        last.performClick();
        Intent inDepth = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChevvaiDhoshamInDepthActivity.class.getName(), inDepth.getComponent().getClassName());
        // The key joins the bride's sign and star, then the groom's sign and star, with
        // semicolons.
        assertEquals("Rishabam;Rohini;Virchigam;Anusham", inDepth.getStringExtra("selection"));
        // One afflicted chart and one free chart give "DOESN'T MATCH", which the in-depth screen
        // shows in red.
        assertEquals("DOESN'T MATCH", inDepth.getStringExtra("CD_compatibility"));
        // The birth extras are carried on to the in-depth screen.
        assertEquals("11.0168", inDepth.getStringExtra("BrideLat"));
    }

    @Test
    public void inDepthScreenShowsTheBarsThePoruthamAndEachBarsFindings() {
        ChevvaiDhoshamCompatibilityActivity couple = start(Births.PRESENT, Births.NOT_PRESENT);
        // launch_indepth records the started intent, and the in-depth screen is then built from
        // it; by that point the couple screen has filled the static charts that the in-depth
        // screen copies.
        couple.launch_indepth(null);
        ChevvaiDhoshamInDepthActivity activity = Robolectric.buildActivity(ChevvaiDhoshamInDepthActivity.class,
                shadowOf(couple).getNextStartedActivity()).setup().get();

        assertEquals("DOESN'T MATCH", ((TextView) activity.findViewById(R.id.cdCompatibility)).getText().toString());
        // The table's row "Rishabam;Rohini;Virchigam;Anusham;2,4,5,6,7,9,10;7;Matches".
        assertEquals("MATCH", ((TextView) activity.findViewById(R.id.poruthamStatus)).getText().toString());
        assertEquals("(The Bride and the Groom Scored '7 out of 10' Matches)",
                ((TextView) activity.findViewById(R.id.poruthamDetail)).getText().toString());

        // The bride has 4 favourable findings of 9 (44 %, cv45), the groom 5 of 5 (cv100).
        ChevvaiDoshaCalculator bride = ChevvaiDhoshamInDepthActivity.brideChart;
        // findingCount 9 is favourableCount 4 plus the 5 adverse findings.
        assertEquals(4, bride.favourableCount);
        assertEquals(9, bride.findingCount);
        Button brideBar = activity.findViewById(R.id.bBarBtn);
        assertEquals(R.drawable.cv45, shadowOf(brideBar.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.cv100, shadowOf(((Button) activity.findViewById(R.id.gBarBtn)).getBackground()).getCreatedFromResId());
        assertEquals("There is a MATCH", ((TextView) activity.findViewById(R.id.mainResult)).getText().toString());
        // Together 9 in tens, 84 % from the pivot 75: cv85.
        assertEquals(R.drawable.cv85, shadowOf(((Button) activity.findViewById(R.id.combinedBarBtn)).getBackground()).getCreatedFromResId());

        // The rows are the title, the 4 favourable findings and then the 5 adverse ones, so the
        // last adverse finding is row 9 of 10.
        activity.clickBrideGraph(brideBar);
        List<String> points = findings();
        assertEquals("The Bride's chart", points.get(0));
        assertEquals("(+ve) " + bride.favourableFindings[0], points.get(1));
        assertEquals("(-ve) " + bride.adverseFindings[bride.adverseCount - 1], points.get(9));
        assertEquals(10, points.size());

        activity.clickGroomGraph(null);
        assertEquals("The Groom's chart", findings().get(0));
        activity.clickCombinedGraph(null);
        List<String> both = findings();
        // The combined dialog holds the bride's 10 rows, then the groom's title and his 5
        // findings.
        assertEquals(10 + 6, both.size());
        assertEquals("The Groom's chart", both.get(10));
    }

    private static List<String> findings() {
        // The dialog's view is the ScrollView, whose only child is the list that showFindings
        // filled.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return ChevvaiDhoshamBrideActivityTest.rows((ViewGroup) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0));
    }
}
