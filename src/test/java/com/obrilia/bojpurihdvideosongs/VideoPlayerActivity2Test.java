/*
 * Robolectric tests for the second player, reached by tapping the first row of the pair screen.
 * open() clears the pair screen's static list, opens that screen, taps row 0 and starts the player
 * with the resulting intent, keeping its URL in tapped. The player then works over its own static
 * list of 300 entries and the static position pos, and saves its place where Screens.age reads it.
 * Offline presses step at once, online presses wait behind a dialog, and Constants.show turns a
 * press into a bottom sheet, which is why tearDown resets it.
 */
package com.obrilia.bojpurihdvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivity2Test {
    private VideoPlayerActivity2 player;
    private String tapped;

    @After
    public void tearDown() {
        Constants.show = false;
    }

    private void open() {
        SecondActivity2.videoLists.clear();
        SecondActivity2 pairs = Screens.open(SecondActivity2.class, Screens.fromMain(R.id.video_pairs));
        Intent intent = Screens.tapRow(pairs, 0);
        tapped = intent.getStringExtra(IntentString.VIDEO);
        player = Screens.open(VideoPlayerActivity2.class, intent);
    }

    private String likeCount() {
        // Text of the like counter; tests compare it before and after a step or a double tap.
        return ((TextView) player.findViewById(R.id.likeCount)).getText().toString();
    }

    @Test
    public void playsTheTappedVideoAndStepsThroughTheCatalogueOffline() {
        Screens.offline();
        open();
        assertEquals(tapped, Screens.playing(player));
        Wait.until(() -> Screens.exoPlayer(player).getPlaybackState() == Player.STATE_READY);
        // The player's list is separate from the pair screen's and uses the cdn.example host, so
        // its URLs are built inline here.
        assertEquals(300, VideoPlayerActivity2.videoLists.size());
        // pos is the index of the tapped video in that list and the base for every expectation
        // below.
        int start = VideoPlayerActivity2.pos;
        for (int step = 1; step <= 15; step++) {
            String likes = likeCount();
            player.findViewById(R.id.next).performClick();
            // After step k the player shows entry start + k, whose file number is one higher; with
            // start = 4, step 1 plays 6.mp4 and saves age 5.
            assertEquals("https://cdn.example/vds/" + (start + step + 1) + ".mp4", Screens.playing(player));
            assertEquals(start + step, Screens.age(player));
            // Each new video shows a different like count.
            assertNotEquals(likes, likeCount());
        }
        // Fifteen steps leave the age at start + 15, so one previous press brings it back to start
        // + 14.
        player.findViewById(R.id.previoous).performClick();
        assertEquals(start + 14, Screens.age(player));
    }

    private String saved(String key) {
        return player.getSharedPreferences("shared preferences", 0).getString(key, null);
    }

    @Test
    public void theEndsOfTheCatalogueStay() {
        Screens.offline();
        open();
        // Forcing pos to 0 puts the player at the first entry, where previous changes neither the
        // video nor pos.
        VideoPlayerActivity2.pos = 0;
        player.findViewById(R.id.previoous).performClick();
        assertEquals(tapped, Screens.playing(player));
        assertEquals(0, VideoPlayerActivity2.pos);
        int last = VideoPlayerActivity2.videoLists.size() - 1;
        // Saving the last index and reopening with an intent that carries no video makes the
        // player start from the saved age, here 300.mp4; next then keeps pos at the last index.
        player.getSharedPreferences("your_prefs", 0).edit().putInt("age", last).commit();
        player = Screens.open(VideoPlayerActivity2.class, new Intent(player, VideoPlayerActivity2.class));
        assertEquals("https://cdn.example/vds/300.mp4", Screens.playing(player));
        player.findViewById(R.id.next).performClick();
        assertEquals(last, VideoPlayerActivity2.pos);
    }

    @Test
    public void onlineEveryStepWaitsForTheInterstitial() {
        open();
        int start = VideoPlayerActivity2.pos;
        // Online, the press shows a wait dialog and the tapped video keeps playing until it
        // closes; then the age is start - 1 and the file number is start, since files are
        // one-based.
        player.findViewById(R.id.previoous).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals(tapped, Screens.playing(player));
        Wait.until(() -> !wait.isShowing());
        assertEquals(start - 1, Screens.age(player));
        assertEquals("https://cdn.example/vds/" + start + ".mp4", Screens.playing(player));
    }

    @Test
    public void bottomSheetStepsWhenTheInterstitialFails() {
        Constants.show = true;
        open();
        int start = VideoPlayerActivity2.pos;
        player.findViewById(R.id.next).performClick();
        Wait.until(() -> player.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment") != null);
        BottomSheetFragment sheet = (BottomSheetFragment) player.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment");
        // fromvp3 marks a sheet opened from this player; clicking the sheet moves at once, with no
        // wait, to age start + 1.
        assertTrue(sheet.getArguments().getBoolean("fromvp3"));
        assertEquals(tapped, Screens.playing(player));
        sheet.getView().performClick();
        assertEquals(start + 1, Screens.age(player));
    }

    @Test
    public void bookmarkThenDoubleTapSaveThePlayingVideo() {
        Screens.offline();
        open();
        // Bookmarking stores a JSON array with just the tapped URL under bookmark; after a step,
        // double-tapping the video view raises the like count by one and stores the now playing
        // URL under courses.
        player.findViewById(R.id.report2).performClick();
        assertEquals("[\"" + tapped + "\"]", saved("bookmark"));
        player.findViewById(R.id.next).performClick();
        String likes = likeCount();
        Screens.doubleTap(player.findViewById(R.id.exo_PreviewStatusTresningVideo));
        assertEquals(String.valueOf(Integer.parseInt(likes) + 1), likeCount());
        assertEquals("[\"" + Screens.playing(player) + "\"]", saved("courses"));
    }

    @Test
    public void shareSendsThePlayingVideoThroughTheFileProvider() {
        open();
        // Share is driven with the flag set to true, and the sent video must then go out through
        // the file provider.
        Screens.share(player, true);
        Screens.assertSharedThroughTheFileProvider(player);
    }

    @Test
    public void likeThenBookmarkSaveThePlayingVideo() {
        Screens.offline();
        open();
        // The heart saves the tapped URL under courses, and a bookmark after a step saves the new
        // one under bookmark, each array holding one entry.
        player.findViewById(R.id.loveImg).performClick();
        assertEquals("[\"" + tapped + "\"]", saved("courses"));
        player.findViewById(R.id.next).performClick();
        player.findViewById(R.id.report2).performClick();
        assertEquals("[\"" + Screens.playing(player) + "\"]", saved("bookmark"));
    }
}
