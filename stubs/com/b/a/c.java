/*
 * Small working replacement for the rate-this-app prompt library (class com.b.a.c). c(Activity)
 * shows the rate dialog; its buttons call the callback's a() (rate now, which also opens the
 * app's store page), b() (no, thanks) and c() (later). d(Context) stops the asking, remembered
 * in SharedPreferences.
 */
package com.b.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class c {
    static final String PREFS = "rate_prompt";
    static final String STOP_ASKING = "stop_asking";

    private static b conditions;
    private static a_2 callback;

    /** The prompt's two numbers: days after install and launches before asking. */
    public static class b {
        final int days;
        final int launches;

        public b(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }
    }

    public interface a_2 {
        void a();

        void b();

        void c();
    }

    public static void a(b promptConditions) {
        conditions = promptConditions;
    }

    public static void a(a_2 promptCallback) {
        callback = promptCallback;
    }

    public static void c(final Activity activity) {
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
                        if (callback != null) callback.a();
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) callback.b();
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) callback.c();
                    }
                })
                .show();
    }

    public static void d(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(STOP_ASKING, true).apply();
    }
}
