/*
 * Small working replacement for the sliding menu library. The menu (the behind view) and the
 * secondary menu are laid over the activity's content, hidden until toggle() or
 * showSecondaryMenu(true) opens them; there is no slide animation, shadow or fade.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int SLIDING_WINDOW = 0;
    public static final int LEFT = 0;
    public static final int LEFT_RIGHT = 2;

    private int mode = LEFT;
    private View menu;
    private View secondaryMenu;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void attachToActivity(Activity activity, int slideStyle) {
        if (getParent() == null) {
            // slideStyle is ignored here. The library moves the window decor or the content into
            // the menu, while this stub only adds itself on top of the content.
            activity.addContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setMenu(int layoutId) {
        menu = addHidden(layoutId);
    }

    public void setSecondaryMenu(int layoutId) {
        secondaryMenu = addHidden(layoutId);
    }

    private View addHidden(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        view.setVisibility(View.GONE);
        addView(view);
        return view;
    }

    public void setMode(int mode) {
        // Any int is kept here, unlike the library, which throws IllegalStateException for a mode
        // other than LEFT, RIGHT or LEFT_RIGHT.
        this.mode = mode;
    }

    /** Opens the menu, or closes whichever menu is open. */
    public void toggle() {
        if (isMenuShowing()) {
            showView(null);
        } else {
            showView(menu);
        }
    }

    /** Shows the secondary menu. */
    public void showSecondaryMenu(boolean animate) {
        if (mode == LEFT_RIGHT) {
            showView(secondaryMenu);
        }
    }

    public boolean isMenuShowing() {
        return (menu != null && menu.getVisibility() == View.VISIBLE)
                || (secondaryMenu != null && secondaryMenu.getVisibility() == View.VISIBLE);
    }

    private void showView(View shown) {
        if (menu != null) menu.setVisibility(menu == shown ? View.VISIBLE : View.GONE);
        if (secondaryMenu != null) secondaryMenu.setVisibility(secondaryMenu == shown ? View.VISIBLE : View.GONE);
    }

    public void setShadowWidthRes(int resId) {
    }

    public void setShadowDrawable(int resId) {
    }

    public void setSecondaryShadowDrawable(int resId) {
    }

    public void setFadeDegree(float degree) {
    }
}
