/*
 * Stand-in for the ad service's banner view. It serves no ads: loadAd only records that a
 * banner was requested, and the view stays empty. It measures as the smart banner would: the
 * full width and 50dp high.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    /** True once an ad was requested; no ad ever arrives, so it stays true until destroy. */
    public boolean isLoading() {
        return request != null;
    }

    public void destroy() {
        request = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The library's smart banner is 32, 50 or 90dp high, depending on screen height, while
        // this one is always 50dp.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                Math.round(50 * getResources().getDisplayMetrics().density));
    }
}
