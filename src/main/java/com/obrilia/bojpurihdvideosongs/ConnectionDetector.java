/*
 * Answers isConnectingToInternet exactly as NetworkConnectivity.isNetworkAvailable does for the
 * same context, with no checks of its own.
 */
package com.obrilia.bojpurihdvideosongs;

import android.content.Context;

import com.obrilia.bojpurihdvideosongs.Api.NetworkConnectivity;

public class ConnectionDetector extends NetworkConnectivity {

    public ConnectionDetector(Context context) {
        super(context);
    }

    public boolean isConnectingToInternet() {
        return isNetworkAvailable();
    }
}
