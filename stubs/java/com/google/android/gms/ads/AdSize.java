/*
 * Stand-in for the Google Mobile Ads SDK (stubs/, see README): an ad service is not rebuilt here.
 * It serves no ad: every load answers "no fill" on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** An anchored adaptive banner for the given width; no banner is served, so it holds nothing. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
