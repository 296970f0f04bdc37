/*
 * Robolectric tests that drive ChevvaiDhoshamMainActivity through its own views. They type the
 * birth fields, click buttons or promo-menu items, and then check what came out: the next started
 * intent, the latest toast or dialog, the activity's log lines and its mIsPremium flag. Each test
 * gets a fresh activity from setUp. Menu items are reached through pickMenuItem, which opens the
 * popup, finds its ListView in the newest window and clicks the matching item, idling the main
 * looper before and after.
 */
package droidapp.venkat.ChevvaiDhosham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChevvaiDhoshamMainActivityTest {

    private ChevvaiDhoshamMainActivity activity;

    @Before
    public void setUp() {
        // setupActivity takes the activity through create, start and resume, so its views exist
        // and anything logged during startup is already in ShadowLog when a test runs;
        // billingSetupLeavesAnUnpaidUserNotPremium depends on this.
        activity = Robolectric.setupActivity(ChevvaiDhoshamMainActivity.class);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Each array holds date, time zone, latitude and longitude in that order, and all eight fields
     * are overwritten, so a second call in the same test fully replaces the first call's data.
     */
    private void fill(String[] bride, String[] groom) {
        type(R.id.brideDate, bride[0]);
        type(R.id.brideTZ, bride[1]);
        type(R.id.brideLat, bride[2]);
        type(R.id.brideLon, bride[3]);
        type(R.id.groomDate, groom[0]);
        type(R.id.groomTZ, groom[1]);
        type(R.id.groomLat, groom[2]);
        type(R.id.groomLon, groom[3]);
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null if the tree has
     * none; callers use the result without a null check.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    /** Opens the promo menu from its button and picks the item with that id. */
    private void pickMenuItem(int itemId) {
        activity.findViewById(R.id.menuButton).performClick();
        // The popup is shown through the looper, so without this idle the window list may not
        // contain the menu yet.
        shadowOf(Looper.getMainLooper()).idle();
        // The newest window, the last in the list, is taken to be the popup just opened.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView menu = findList(windows.get(windows.size() - 1));
        // There is no break, so every adapter entry whose MenuItem id matches is clicked.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                menu.performItemClick(null, i, 0);
            }
        }
        // Idling again lets click handlers that were posted to the looper run before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String start) {
        // Only entries under the AppConfig.appName tag count, and matching is by prefix, so any
        // text after the given start is ignored.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AppConfig.appName)) {
            if (item.msg.startsWith(start)) return true;
        }
        return false;
    }

    @Test
    public void billingSetupLeavesAnUnpaidUserNotPremium() {
        assertTrue(logged("User is NOT PREMIUM"));
        assertFalse(activity.mIsPremium);
    }

    @Test
    public void checkDhoshamStartsTheSingleCheckWithTheChosenPersonsData() {
        // The bride gets PRESENT and the groom NOT_PRESENT. With the groom radio chosen, the
        // groom's data must travel under the Bride* keys, with BrideOrGroom set to "Groom" to tell
        // the screen which person it is.
        fill(Births.PRESENT, Births.NOT_PRESENT);
        activity.findViewById(R.id.groomRadio).performClick();
        activity.findViewById(R.id.checkDhoshamButton).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChevvaiDhoshamBrideActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Births.localAsUtc(Births.NOT_PRESENT[0]), started.getLongExtra("Bdtt", 0));
        assertEquals("+05:30", started.getStringExtra("BrideTZ"));
        assertEquals("9.9252", started.getStringExtra("BrideLat"));
        assertEquals("78.1198", started.getStringExtra("BrideLon"));
        assertEquals("Groom", started.getStringExtra("BrideOrGroom"));
    }

    @Test
    public void checkCompatibilityStartsTheCoupleCheckWithBothBirths() {
        fill(Births.PRESENT, Births.NOT_PRESENT);
        // No radio is clicked here, so the default person must be the bride. The couple check
        // carries the bride's birth under B/Bride keys and the groom's under G/Groom keys.
        activity.findViewById(R.id.checkCompatibilityButton).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChevvaiDhoshamCompatibilityActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Births.localAsUtc(Births.PRESENT[0]), started.getLongExtra("Bdtt", 0));
        assertEquals("11.0168", started.getStringExtra("BrideLat"));
        assertEquals(Births.localAsUtc(Births.NOT_PRESENT[0]), started.getLongExtra("Gdtt", 0));
        assertEquals("+05:30", started.getStringExtra("GroomTZ"));
        assertEquals("9.9252", started.getStringExtra("GroomLat"));
        assertEquals("78.1198", started.getStringExtra("GroomLon"));
        assertEquals("Bride", started.getStringExtra("BrideOrGroom"));
    }

    @Test
    public void dataThatDoNotParseStartNothing() {
        // Month 13 must be rejected, not rolled over into the next year, and the toast must name
        // the expected pattern.
        fill(new String[]{"1984-13-25 00:30", "+05:30", "11.0", "76.9"}, Births.NOT_PRESENT);
        activity.findViewById(R.id.checkDhoshamButton).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("yyyy-MM-dd HH:mm"));

        // A non-numeric groom latitude must block the couple check just as a bad date blocks the
        // single check.
        fill(Births.PRESENT, new String[]{"1991-11-08 09:30", "+05:30", "north", "78.1"});
        activity.findViewById(R.id.checkCompatibilityButton).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void donateLaunchesThePurchaseFlowWhichAnswersUnpaid() {
        pickMenuItem(R.id.donate);
        AlertDialog donate = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button starts the purchase flow. The billing helper answers with nothing
        // bought, so the test expects the "Purchase finished" log line and mIsPremium still false.
        donate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("Purchase finished"));
        assertFalse(activity.mIsPremium);
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        pickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent as EXTRA_INTENT, and its text is the store
        // link carrying the app's package name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=droidapp.venkat.ChevvaiDhosham",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutUsAndOtherAppsOpenTheirLinks() {
        pickMenuItem(R.id.aboutus);
        assertEquals("http://www.about-apps.example/", shadowOf(activity).getNextStartedActivity().getDataString());

        pickMenuItem(R.id.otherapps);
        // The other-apps dialog lists 15 entries and leaves this app out. Row 1 must show the
        // Vishnusahasranamam icon, and clicking it (position 1, id 1) must open that app's store
        // page.
        ListView apps = findList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView());
        assertEquals(15, apps.getAdapter().getCount());
        for (int i = 0; i < apps.getAdapter().getCount(); i++) {
            assertFalse(apps.getAdapter().getItem(i).equals("Mangal Dosha"));
        }
        View row = apps.getAdapter().getView(1, null, apps);
        assertEquals(R.drawable.vishnu_icon,
                shadowOf(((ImageView) row.findViewById(R.id.app_icon)).getDrawable()).getCreatedFromResId());
        apps.performItemClick(row, 1, 1);
        assertEquals("https://play.google.com/store/apps/details?id=droidapp.venkat.Vishnusahasranamam",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateUsShowsTheRateDialog() {
        pickMenuItem(R.id.rateus);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        // Only the title is compared. The positive button must then open this app's store page.
        assertEquals("Rate this app", shadowOf(rate).getTitle().toString());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=droidapp.venkat.ChevvaiDhosham",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
