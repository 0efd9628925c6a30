/*
 * Stand-in for the Google Mobile Ads SDK (stubs/, see README): an ad service is not rebuilt here.
 * It serves no ad: every load answers "no fill" on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** No banner is served, so the view stays empty and the unit and size go unused. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
