/*
 * Loads one portrait app-open ad as soon as it is built and shows it over the first activity that
 * starts after the load has completed. The load callback and onActivityStarted share the appOpenAd
 * field: the callback fills it, and the start shows it and then empties it. If the load fails the
 * field stays null, so nothing is shown. Every other lifecycle callback does nothing.
 */
package com.obrilia.bojpurihdvideosongs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Requests an app-open ad when the app starts and shows it over the next activity that starts, if
 * one came.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";
    private AppOpenAd appOpenAd;

    public AppOpenManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (appOpenAd != null) {
            appOpenAd.show(activity);
            // Cleared so the ad is shown only once; nothing loads another, so later starts show
            // nothing.
            appOpenAd = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
