/*
 * Checks AppClass's shared helpers under Robolectric. It covers the preferences store, the snack
 * bar's text and colours, and which network states NetworkConnectivity counts as available, with
 * ConnectionDetector required to agree each time. It also checks that app start with the app-open
 * manager in place neither starts another activity nor shows a dialog.
 */
package com.obrilia.bojpurihdvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obrilia.bojpurihdvideosongs.Api.AppClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void preferencesStoreReadAndClear() {
        AppClass.preferences.storeDataIntoPreFerance(Preferences.TOKEN, "abc");
        assertEquals("abc", AppClass.preferences.getValueFromPreferance(Preferences.TOKEN));
        // A key that was never stored reads back as an empty string rather than null.
        assertEquals("", AppClass.preferences.getValueFromPreferance(Preferences.EMAIL));
        AppClass.preferences.clearPrefs();
        // Mode 0 is MODE_PRIVATE; clearPrefs must leave the whole PREF_NAME file empty, not just
        // remove the token.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(Preferences.PREF_NAME, 0).getAll().isEmpty());
    }

    @Test
    public void snackBarShowsTheMessageInWhiteOnTheAccent() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppClass.snackBarView.snackBarShow(activity, "Saved");
        // Runs the main looper's queued work so the snack bar is actually on screen before its
        // views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(R.id.snackbar_text);
        assertEquals("Saved", text.getText().toString());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        // The bar whose background carries the accent colour sits two parents above the text view.
        View bar = (View) text.getParent().getParent();
        assertEquals(activity.getResources().getColor(R.color.colorAccent), ((ColorDrawable) bar.getBackground()).getColor());
    }

    /**
     * Installs info as the active network, asks both helpers, fails if they differ, and returns
     * the answer they share.
     */
    private static boolean available(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
        boolean answer = AppClass.networkConnectivity.isNetworkAvailable();
        assertEquals(answer, new ConnectionDetector(RuntimeEnvironment.getApplication()).isConnectingToInternet());
        return answer;
    }

    private static NetworkInfo network(NetworkInfo.DetailedState state, int type) {
        // The coarse State follows the detailed one: CONNECTED maps to CONNECTED, CONNECTING to
        // CONNECTING, and anything else to DISCONNECTED. The network is always marked available.
        return ShadowNetworkInfo.newInstance(state, type, 0, true, state == NetworkInfo.DetailedState.CONNECTED ? NetworkInfo.State.CONNECTED
                : state == NetworkInfo.DetailedState.CONNECTING ? NetworkInfo.State.CONNECTING : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void networkTypesThatCount() {
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_WIMAX, ConnectivityManager.TYPE_ETHERNET}) {
            assertTrue(available(network(NetworkInfo.DetailedState.CONNECTED, type)));
        }
        // A mobile network that is still connecting counts, while a connected Bluetooth network, a
        // disconnected Wi-Fi one and no active network at all do not.
        assertTrue(available(network(NetworkInfo.DetailedState.CONNECTING, ConnectivityManager.TYPE_MOBILE)));
        assertFalse(available(network(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_BLUETOOTH)));
        assertFalse(available(network(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI)));
        assertFalse(available(null));
    }

    @Test
    public void withNoAppOpenAdTheFirstActivityOpensAsUsual() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppClass.instance.appOpenManager != null);
        // A second activity start is where a loaded app-open ad would be shown; here neither an
        // activity nor a dialog appears.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
