/*
 * Small working replacement for the rate-this-app prompt library. showRateDialog(Activity)
 * shows the rate dialog; its buttons call the callback's onYesClicked() (rate now, which also
 * opens the app's store page), onNoClicked() (no, thanks) and onCancelClicked() (later).
 * stopRateDialog(Context) stops the asking, remembered in SharedPreferences.
 */
package com.kobakei.ratethisapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class RateThisApp {
    static final String PREFS = "rate_prompt";
    static final String STOP_ASKING = "stop_asking";

    private static Config conditions;
    private static Callback callback;

    /** The prompt's two numbers: days after install and launches before asking. */
    public static class Config {
        final int days;
        final int launches;

        public Config(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }
    }

    public interface Callback {
        void onYesClicked();

        void onNoClicked();

        void onCancelClicked();
    }

    public static void init(Config promptConditions) {
        // The library reads these numbers to decide when to ask, while here they are only stored
        // and nothing in this class reads them.
        conditions = promptConditions;
    }

    public static void setCallback(Callback promptCallback) {
        callback = promptCallback;
    }

    public static void showRateDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using this app, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                        }
                        // Unlike the library, where Rate now and No, thanks also stop further
                        // asking, these buttons leave the stop flag unset, and only stopRateDialog
                        // sets it.
                        if (callback != null) callback.onYesClicked();
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) callback.onNoClicked();
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) callback.onCancelClicked();
                    }
                })
                .show();
    }

    public static void stopRateDialog(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(STOP_ASKING, true).apply();
    }
}
