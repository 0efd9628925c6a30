/*
 * Reuses all of DashStatusListingAdapter's rows and naming and changes only player(), so a tap
 * opens VideoPlayerActivity2 instead of VideoPlayerActivity.
 */
package com.obrilia.bojpurihdvideosongs;

import android.content.Context;

import java.util.ArrayList;

/**
 * The same rows as DashStatusListingAdapter, played in VideoPlayerActivity2.
 */
public class DashStatusListingAdapter2 extends DashStatusListingAdapter {

    public DashStatusListingAdapter2(Context context, ArrayList<String> videoUrls, boolean isTrending) {
        super(context, videoUrls, isTrending);
    }

    @Override
    protected Class<?> player() {
        return VideoPlayerActivity2.class;
    }
}
