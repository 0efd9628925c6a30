/*
 * Stand-in for the Google Mobile Ads SDK (stubs/, see README): an ad service is not rebuilt here.
 * It serves no ad: every load answers "no fill" on the main looper.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;

/** What the interstitial and app-open formats share. No ad is ever served, so none is built. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    protected static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback<?> loadCallback) {
        MobileAds.noFill(loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
