/*
 * Stand-in for the Google Mobile Ads SDK (stubs/, see README): an ad service is not rebuilt here.
 * It serves no ad: every load answers "no fill" on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** No banner is served, so the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
