/*
 * Robolectric tests of the single check screen, plus helpers that the compatibility tests reuse.
 * start builds a screen from a Births intent and holds its background tasks in a paused executor,
 * so delayed main-thread work runs but the interstitial's wait does not. rows flattens a list into
 * its title and point texts. The tests compare the screen's text with the events and charts in the
 * screen's static chart. The ad test toggles the static IabHelper.ownedSkus, which tearDown clears
 * so that a premium state cannot leak into the next test.
 */
package droidapp.venkat.ChevvaiDhosham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import billing.IabHelper;

@RunWith(RobolectricTestRunner.class)
public class ChevvaiDhoshamBrideActivityTest {

    @After
    public void tearDown() {
        IabHelper.ownedSkus.clear();
    }

    /** Holds the last started screen's background work (the interstitial's 5-second wait) until a test runs it. */
    static PausedExecutorService background;

    /** Starts a check screen and lets its animations type every point. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // The executor must be overridden before the build so that the screen's background task
        // lands in it; the static field lets a test run that task later.
        ShadowPausedAsyncTask.overrideExecutor(background = new PausedExecutorService());
        // setClass supplies the component, which the Births intents lack, and setup() takes the
        // screen through create, start, resume and visible.
        T activity = Robolectric.buildActivity(screen,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen)).setup().get();
        // The paused looper's clock moves only when told to. Ten minutes is far longer than the
        // animation delays, while the background work stays held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        return activity;
    }

    static ChevvaiDhoshamBrideActivity start(Intent intent) {
        return start(ChevvaiDhoshamBrideActivity.class, intent);
    }

    /** The texts of every row that the screen typed in: titles and points. */
    static List<String> rows(ViewGroup list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row may hold a title, a point, both or neither (the bar button, for example); when
            // a row has both, the title's text comes first.
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.titleTxView);
            TextView point = row.findViewById(R.id.addedPoints);
            if (title != null) texts.add(title.getText().toString());
            if (point != null) texts.add(point.getText().toString());
        }
        return texts;
    }

    private static String result(ChevvaiDhoshamBrideActivity activity) {
        return ((TextView) activity.findViewById(R.id.mainResult)).getText().toString();
    }

    @Test
    public void presentShowsTheFirstCauseConclusionRecommendationAndBarGraph() {
        ChevvaiDhoshamBrideActivity activity = start(Births.single(Births.PRESENT, "Bride"));
        assertEquals("is PRESENT", result(activity));
        // The banner leaves the rest of the screen to the result list.
        assertTrue(activity.findViewById(R.id.scrl_scrollview).getHeight() > 0);
        ViewGroup list = activity.findViewById(R.id.starNtextLin);
        List<String> rows = rows(list);
        // Only the first event, then the conclusion for equal positive and negative findings.
        assertEquals(ChevvaiDhoshamBrideActivity.chart.events[0].heading, rows.get(0));
        assertEquals(ChevvaiDhoshamBrideActivity.chart.events[0].message, rows.get(1));
        assertEquals("Conclusion", rows.get(2));
        assertTrue(rows.get(3).startsWith("Chevvai Dhosham is Present for the Bride And further analysis"));
        assertEquals("Recommendation", rows.get(4));
        assertEquals("Choose a Groom for whom 'Chevvai Dhosham is Present", rows.get(5));

        // 1 of 2 findings favourable: 50 % names cv50.
        Button bar = list.findViewById(R.id.bgBarBtn);
        // getCreatedFromResId gives the drawable resource the background was loaded from.
        assertEquals(R.drawable.cv50, shadowOf(bar.getBackground()).getCreatedFromResId());
        bar.performClick();
        AlertDialog keyPoints = ShadowAlertDialog.getLatestAlertDialog();
        List<String> points = new ArrayList<>();
        // The dialog's view is a container whose first child holds the rows, which the same rows
        // helper reads.
        ViewGroup pointList = (ViewGroup) ((ViewGroup) shadowOf(keyPoints).getView()).getChildAt(0);
        points.addAll(rows(pointList));
        // The key points are the events after the first one, in order.
        assertEquals(ChevvaiDhoshamBrideActivity.chart.events[1].message, points.get(0));
        assertEquals(ChevvaiDhoshamBrideActivity.chart.events[2].message, points.get(1));
    }

    @Test
    public void cancelledShowsEveryEventThenItsConclusion() {
        ChevvaiDhoshamBrideActivity activity = start(Births.single(Births.CANCELLED, "Bride"));
        assertEquals("is Present but CANCELLED", result(activity));
        List<String> rows = rows(activity.findViewById(R.id.starNtextLin));
        // Counts the events up to the first null slot; the last event's message stands just before
        // the Conclusion heading.
        int events = 0;
        while (ChevvaiDhoshamBrideActivity.chart.events[events] != null) events++;
        assertEquals(ChevvaiDhoshamBrideActivity.chart.events[events - 1].message, rows.get(rows.indexOf("Conclusion") - 1));
        assertTrue(rows.get(rows.indexOf("Conclusion") + 1).startsWith("Chevvai Dhosham is Present for the Bride but Cancelled"));
        assertTrue(rows.get(rows.size() - 1).contains("choose a Groom for whom 'Chevvai Dhosham is Present But Cancelled'"));
        // A cancelled verdict has no bar button, so the lookup finds nothing.
        assertEquals(null, activity.findViewById(R.id.bgBarBtn));
    }

    @Test
    public void notPresentForTheGroomSpeaksOfTheBride() {
        // The data still go under the Bride keys; "Groom" changes only the wording, which then
        // speaks of choosing a bride.
        ChevvaiDhoshamBrideActivity activity = start(Births.single(Births.NOT_PRESENT, "Groom"));
        assertEquals("is Not PRESENT", result(activity));
        List<String> rows = rows(activity.findViewById(R.id.starNtextLin));
        assertTrue(rows.get(rows.indexOf("Conclusion") + 1).startsWith("Chevvai Dhosham is not present for this Groom"));
        assertTrue(rows.get(rows.size() - 1).contains("choose a Bride for whom 'Chevvai Dhosham is Not Present'"));
    }

    @Test
    public void chartMenuPutsEachBodyInTheHouseOfItsSign() {
        ChevvaiDhoshamBrideActivity activity = start(Births.single(Births.PRESENT, "Bride"));
        View charts = activity.findViewById(R.id.charts1);
        // The chart menu stays hidden until launchLeftMenu opens it.
        assertFalse(charts.isShown());
        activity.launchLeftMenu(null);
        assertTrue(charts.isShown());

        View chart = activity.chartFragment.getView();
        int[] rasi = new int[12];
        int[] navamsa = new int[12];
        // The ten bodies, 0 to 9, are counted per sign from the calculator's longitudes:
        // (int)(longitude / 30) is the sign, so 185 degrees gives 6, Thula.
        for (int i = 0; i < 10; i++) {
            rasi[(int) (ChevvaiDhoshamBrideActivity.chart.planets[i].longitude / 30)]++;
            navamsa[(int) (ChevvaiDhoshamBrideActivity.chart.navamsaLongitudes[i] / 30)]++;
        }
        for (int sign = 0; sign < 12; sign++) {
            // Each sign's house container is looked up by name, grp1_ for the rasi chart and grp2_
            // for the navamsa, and it must hold one icon for each body in that sign.
            int rasiId = activity.getResources().getIdentifier("grp1_" + sign, "id", activity.getPackageName());
            int navamsaId = activity.getResources().getIdentifier("grp2_" + sign, "id", activity.getPackageName());
            assertEquals(rasi[sign], ((ViewGroup) chart.findViewById(rasiId)).getChildCount());
            assertEquals(navamsa[sign], ((ViewGroup) chart.findViewById(navamsaId)).getChildCount());
        }
        // Mars sits in Thula, the 7th house from the Mesha lagna.
        List<Integer> thula = new ArrayList<>();
        // grp1_6 is sign index 6, Thula.
        ViewGroup house = chart.findViewById(R.id.grp1_6);
        for (int i = 0; i < house.getChildCount(); i++) {
            thula.add(shadowOf(house.getChildAt(i).getBackground()).getCreatedFromResId());
        }
        assertTrue(thula.contains(R.drawable.mars));
    }

    @Test
    public void aCrowdedHousePutsItsFourthAndSixthIconsInTheMiddleRow() {
        FragmentActivity single = start(Births.single(Births.CROWDED, "Bride"));
        // Giving the couple screen CROWDED twice puts the same crowded Makara in both of its chart
        // fragments.
        FragmentActivity couple = start(ChevvaiDhoshamCompatibilityActivity.class, Births.couple(Births.CROWDED, Births.CROWDED));
        for (Fragment chart : Arrays.asList(single.getSupportFragmentManager().findFragmentById(R.id.charts1),
                couple.getSupportFragmentManager().findFragmentById(R.id.charts1), couple.getSupportFragmentManager().findFragmentById(R.id.charts2))) {
            // grp1_9 is sign index 9, Makara.
            ViewGroup makara = chart.getView().findViewById(R.id.grp1_9);
            assertEquals(8, makara.getChildCount());
            for (int i = 0; i < makara.getChildCount(); i++) {
                View icon = makara.getChildAt(i);
                // The last decimal digit of an icon's id is its position. getRules() holds the
                // anchor id under BELOW and 0 wherever a rule is unset, so icon 4 must sit below
                // the id 3 lower (icon 1) and icon 6 below icon 3.
                int[] rules = ((RelativeLayout.LayoutParams) icon.getLayoutParams()).getRules();
                // Icon 4 sits under icon 1 at the left, icon 6 under icon 3 at the right; neither is centred.
                if (icon.getId() % 10 == 4 || icon.getId() % 10 == 6) {
                    assertEquals(icon.getId() - 3, rules[RelativeLayout.BELOW]);
                    assertEquals(0, rules[RelativeLayout.CENTER_IN_PARENT]);
                }
            }
        }
    }

    @Test
    public void adsLoadOnlyForAnUnpaidUser() {
        for (Class<? extends Activity> screen : Arrays.asList(ChevvaiDhoshamBrideActivity.class, ChevvaiDhoshamCompatibilityActivity.class)) {
            // The couple intent also carries the Bride keys, so one intent serves both screens.
            Activity unpaid = start(screen, Births.couple(Births.PRESENT, Births.NOT_PRESENT));
            // The banner is the first child of the ads container.
            assertTrue(((AdView) ((ViewGroup) unpaid.findViewById(R.id.ads)).getChildAt(0)).isLoading());
            // The loaded interstitial waits 5 seconds behind a toast and a loading dialog, then is shown.
            assertEquals("Please wait. Ad loading ...", ShadowToast.getTextOfLatestToast());
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // Runs the held wait; idling the main looper then delivers its result, which closes
            // the loading dialog.
            background.runAll();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(loading.isShowing());

            // Owning the pro tag makes the next screen premium.
            IabHelper.ownedSkus.add(AppConfig.proVersionTag);
            int toasts = ShadowToast.shownToastCount();
            Activity premium = start(screen, Births.couple(Births.PRESENT, Births.NOT_PRESENT));
            assertFalse(((AdView) ((ViewGroup) premium.findViewById(R.id.ads)).getChildAt(0)).isLoading());
            // A premium screen shows no new toast and no new dialog, so the latest dialog is still
            // the earlier one.
            assertEquals(toasts, ShadowToast.shownToastCount());
            assertSame(loading, ShadowDialog.getLatestDialog());
            IabHelper.ownedSkus.clear();

            // Closing the screen during the wait dismisses its loading dialog; the wait's end finds none.
            ShadowPausedAsyncTask.overrideExecutor(background = new PausedExecutorService());
            // A fresh paused executor, set just above, holds this screen's wait until after the
            // screen is destroyed.
            ActivityController<? extends Activity> closing = Robolectric.buildActivity(screen,
                    Births.couple(Births.PRESENT, Births.NOT_PRESENT).setClass(unpaid, screen)).setup();
            Dialog waiting = ShadowDialog.getLatestDialog();
            closing.pause().stop().destroy();
            assertFalse(waiting.isShowing());
            // Ends the wait after the screen is destroyed; the test passes as long as this raises
            // nothing.
            background.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
