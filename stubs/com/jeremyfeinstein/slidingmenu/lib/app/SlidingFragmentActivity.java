/*
 * Small working replacement for the sliding menu library's fragment activity: a support
 * FragmentActivity that owns one SlidingMenu, laid over its content once the behind view is set.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.support.v4.app.FragmentActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
    private SlidingMenu slidingMenu;

    public void setBehindContentView(int layoutId) {
        getSlidingMenu().setMenu(layoutId);
        // This attaches at once, while the library attaches in onPostCreate and throws there if no
        // behind view was set.
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
    }

    public SlidingMenu getSlidingMenu() {
        if (slidingMenu == null) {
            slidingMenu = new SlidingMenu(this);
        }
        return slidingMenu;
    }
}
