/*
 * Reports whether the device has a usable network by asking ConnectivityManager for the active
 * network and accepting only certain transport types.
 */
package com.obrilia.bojpurihdvideosongs.Api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkConnectivity {
    Context context;

    public NetworkConnectivity(Context context) {
        this.context = context;
    }
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = false;
        // isConnectedOrConnecting already covers isConnected, so a network that is still
        // connecting also counts. A null active network, such as when there is no link at all,
        // leaves the result false.
        if (activeNetwork != null && (activeNetwork.isConnected() || activeNetwork.isConnectedOrConnecting())) {
            // only mobile, wifi, wimax and ethernet connections count
            int type = activeNetwork.getType();
            isConnected = type == ConnectivityManager.TYPE_MOBILE
                    || type == ConnectivityManager.TYPE_WIFI
                    || type == ConnectivityManager.TYPE_WIMAX
                    || type == ConnectivityManager.TYPE_ETHERNET;
        }
        Log.d("", "isConnected : " + isConnected);
        return isConnected;
    }
}
