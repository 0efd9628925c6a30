/*
 * Helpers that reach screens the way a user would. fromMain taps a MainActivity button and returns
 * the intent it started, open checks an intent's target before building that activity, and tapRow
 * taps a list row. The rest read a player's ExoPlayer and saved place, send a double tap, and cut
 * the network. They also run the share flow through Dexter's permission screen and check the share
 * chooser it ends in.
 */
package com.obrilia.bojpurihdvideosongs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/** Opens screens as the app does, from MainActivity's buttons and the list rows. */
final class Screens {
    /**
     * A new MainActivity is built on each call, so intents from earlier calls never mix in.
     */
    static Intent fromMain(int button) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // A route to the wrong screen fails here, before that screen is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps row k of the screen's list and returns what that started. */
    static Intent tapRow(Activity activity, int k) {
        return tapRow(activity, activity.findViewById(R.id.shimmerRecyclerView), k);
    }

    static Intent tapRow(Activity activity, RecyclerView list, int k) {
        // Lays out the list at a fixed 1080 by 1920 so that rows get bound. scrollToPosition only
        // takes effect on the next layout pass, hence the second pass, after which row k has a
        // holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(k);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(k).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static Player exoPlayer(Activity player) {
        return ((StyledPlayerView) player.findViewById(R.id.exo_PreviewStatusTresningVideo)).getPlayer();
    }

    static String playing(Activity player) {
        // Needs a current media item; the URI returned is the one that item was given.
        return exoPlayer(player).getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** The player's place, as it saves it. */
    static int age(Activity player) {
        // -1 means the player never saved a place.
        return player.getSharedPreferences("your_prefs", 0).getInt("age", -1);
    }

    /**
     * Two taps 150 ms apart, each held for 50 ms at the same point. This falls inside Android's
     * default double-tap timeout of 300 ms.
     */
    static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    static File downloads() {
        return new File(Environment.getExternalStorageDirectory(), "Download/Reels/Video");
    }

    /** Presses a player's share and answers Dexter's permission screen. */
    static void share(Activity player, boolean grant) {
        // FileProvider keeps the roots it has read, while each test has external storage of its own.
        try {
            // FileProvider's static sCache is cleared through reflection; if the field is missing,
            // the test ends with an AssertionError.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        player.findViewById(R.id.share).performClick();
        // The share button must first start Dexter's permission activity.
        Intent dexter = shadowOf(player).getNextStartedActivity();
        assertEquals("com.karumi.dexter.DexterActivity", dexter.getComponent().getClassName());
        if (grant) {
            // Granting before the screen is built lets Dexter find the permissions already held.
            // On refusal, the screen's own pending request is answered with both permissions
            // denied, under its request code.
            shadowOf(player.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        Activity screen = Robolectric.buildActivity(dexterClass(), dexter).setup().get();
        if (!grant) {
            int code = shadowOf(screen).getLastRequestedPermission().requestCode;
            screen.onRequestPermissionsResult(code, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> dexterClass() {
        try {
            // Loaded by name; if the class is missing, the test fails with an AssertionError.
            return (Class<Activity>) Class.forName("com.karumi.dexter.DexterActivity");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the share chooser and checks that it offers the downloaded video through the FileProvider. */
    static void assertSharedThroughTheFileProvider(Activity player) {
        // Polls until the player has started something, then takes that intent as the chooser.
        Wait.until(() -> shadowOf(player).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Stripping "/Reels_<digits>.mp4" must leave the provider authority and the "reels" root,
        // so ".../reels/Reels_17.mp4" becomes ".../reels".
        assertEquals("content://com.obrilia.bojpurihdvideosongs.provider/reels", stream.toString().replaceAll("/Reels_\\d+\\.mp4$", ""));
        File file = new File(downloads(), stream.getLastPathSegment());
        // The shared file, found under downloads() by the URI's last segment, must be the same
        // size as the sample video.
        assertEquals(new File("stubs/backend/data/sample.mp4").length(), file.length());
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkConnectivity reports the network as unavailable, as
        // HelpersTest checks.
        shadowOf(cm).setActiveNetworkInfo(null);
    }
}
