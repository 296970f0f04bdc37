/*
 * Stand-in for the ad service's full-screen ad. It serves no ads: loadAd only records the
 * request, no ad is ever loaded, so the listener's onAdLoaded is never called and show() does
 * nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private AdRequest request;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    /** True once an ad was requested; no ad ever arrives. */
    public boolean isLoading() {
        return request != null;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
