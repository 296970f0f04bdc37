/* Stand-in for the ad service's banner sizes; i is the smart banner. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize i = new AdSize();
}
