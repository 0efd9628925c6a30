/*
 * Robolectric tests for the first player, started in openRow by tapping row k of the catalogue
 * screen and kept as an ActivityController so tests can drive pause, stop and destroy. It saves
 * its place as an age read by Screens.age, steps at once offline and waits behind a dialog online,
 * where only every second step waits. Likes and bookmarks are saved as JSON arrays in the
 * preferences file that saved() reads. The share tests check that a chooser follows only when the
 * flag is true and the download succeeds.
 */
package com.obrilia.bojpurihdvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    /**
     * Kept so tests can reopen the player or move it through lifecycle states.
     */
    private ActivityController<VideoPlayerActivity> controller;
    private VideoPlayerActivity player;

    private void openRow(int k) {
        // Each call opens a fresh catalogue screen, so Constants.videolists is filled before the
        // player starts.
        SecondActivity list = Screens.open(SecondActivity.class, Screens.fromMain(R.id.video_list));
        Intent intent = Screens.tapRow(list, k);
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        player = controller.get();
    }

    private String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private String saved(String key) {
        return player.getSharedPreferences("shared preferences", 0).getString(key, null);
    }

    @Test
    public void playsTheChosenVideoFromTheBackendWithItsOverlay() {
        openRow(4);
        // Row 4 plays 5.mp4; once ready the player reports a 1000 ms duration and plays without a
        // tap.
        assertEquals("https://media.example/vds/5.mp4", Screens.playing(player));
        Wait.until(() -> Screens.exoPlayer(player).getPlaybackState() == Player.STATE_READY);
        assertEquals(1000, Screens.exoPlayer(player).getDuration());
        assertTrue(Screens.exoPlayer(player).getPlayWhenReady());
        assertEquals(View.GONE, player.findViewById(R.id.shimmerLayout).getVisibility());
        // Profile name and hashtag may be any entry of their string arrays, but the like count for
        // this row is entry 1 of likeCount_array, and the shimmer placeholder is gone.
        List<String> names = Arrays.asList(player.getResources().getStringArray(R.array.profileNames_array));
        List<String> tags = Arrays.asList(player.getResources().getStringArray(R.array.hashTags_array));
        assertTrue(names.contains(text(R.id.profileName)));
        assertTrue(tags.contains(text(R.id.profileName2)));
        assertEquals(player.getResources().getStringArray(R.array.likeCount_array)[1], text(R.id.likeCount));
        assertNotNull(((ImageView) player.findViewById(R.id.profilePic)).getDrawable());

        // Pausing clears play-when-ready; stopping and destroying brings the player back to the
        // idle state.
        controller.pause();
        assertFalse(Screens.exoPlayer(player).getPlayWhenReady());
        controller.stop().destroy();
        assertEquals(Player.STATE_IDLE, Screens.exoPlayer(player).getPlaybackState());
    }

    @Test
    public void offlineNextAndPreviousStepAtOnceAndSaveThePlace() {
        Screens.offline();
        openRow(0);
        // From row 0, next plays 2.mp4 and saves age 1 with like count entry 2; previous returns
        // to 1.mp4 and age 0.
        player.findViewById(R.id.next).performClick();
        assertEquals("https://media.example/vds/2.mp4", Screens.playing(player));
        assertEquals(1, Screens.age(player));
        assertEquals(player.getResources().getStringArray(R.array.likeCount_array)[2], text(R.id.likeCount));
        player.findViewById(R.id.previoous).performClick();
        assertEquals("https://media.example/vds/1.mp4", Screens.playing(player));
        assertEquals(0, Screens.age(player));
    }

    @Test
    public void theEndsOfTheListDoNothing() {
        Screens.offline();
        openRow(0);
        // At row 0 previous does nothing and saves no age, so Screens.age still reads -1.
        player.findViewById(R.id.previoous).performClick();
        assertEquals(-1, Screens.age(player));
        // Saving age 299 and reopening with an intent without a video starts at the last entry,
        // 300.mp4; next then leaves the age at 299.
        player.getSharedPreferences("your_prefs", 0).edit().putInt("age", 299).commit();
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, new Intent(player, VideoPlayerActivity.class)).setup();
        player = controller.get();
        assertEquals("https://media.example/vds/300.mp4", Screens.playing(player));
        player.findViewById(R.id.next).performClick();
        assertEquals(299, Screens.age(player));
    }

    @Test
    public void onlineEverySecondStepWaitsForTheInterstitialAndMovesOnce() throws Exception {
        openRow(0);
        // Online, the first press moves straight away with no ProgressDialog; the second shows the
        // wait dialog and keeps 2.mp4 until it closes, then plays 3.mp4 with age 2.
        player.findViewById(R.id.next).performClick();
        assertEquals("https://media.example/vds/2.mp4", Screens.playing(player));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        player.findViewById(R.id.next).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("https://media.example/vds/2.mp4", Screens.playing(player));
        Wait.until(() -> !wait.isShowing());
        assertEquals("https://media.example/vds/3.mp4", Screens.playing(player));
        assertEquals(2, Screens.age(player));
        // The private timer field is read by reflection and must be null once the delayed move has
        // run.
        java.lang.reflect.Field timer = VideoPlayerActivity.class.getDeclaredField("timer");
        timer.setAccessible(true);
        assertNull(timer.get(player));
    }

    @Test
    public void likeDoubleTapAndBookmarkSaveThePlayingVideoOnce() {
        openRow(4);
        String url = "https://media.example/vds/5.mp4";
        String likes = text(R.id.likeCount);
        // The heart toggles: one press adds a like, a second takes it away.
        player.findViewById(R.id.loveImg).performClick();
        assertEquals(String.valueOf(Integer.parseInt(likes) + 1), text(R.id.likeCount));
        player.findViewById(R.id.loveImg).performClick();
        assertEquals(likes, text(R.id.likeCount));
        // Double-tapping adds the like back, and courses still holds the URL only once.
        Screens.doubleTap(player.findViewById(R.id.exo_PreviewStatusTresningVideo));
        assertEquals(String.valueOf(Integer.parseInt(likes) + 1), text(R.id.likeCount));
        assertEquals("[\"" + url + "\"]", saved("courses"));

        player.findViewById(R.id.next).performClick();
        String next = Screens.playing(player);
        // Two bookmark presses still leave exactly one entry, the video reached by next.
        player.findViewById(R.id.report2).performClick();
        player.findViewById(R.id.report2).performClick();
        assertEquals("[\"" + next + "\"]", saved("bookmark"));
    }

    @Test
    public void reportDialogOpensAndCloses() {
        openRow(0);
        // The three-dots image opens the report dialog and its okayhh button dismisses it.
        player.findViewById(R.id.dotsImg).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report.isShowing());
        report.findViewById(R.id.okayhh).performClick();
        assertFalse(report.isShowing());
    }

    @Test
    public void shareDownloadsTheVideoAndOpensTheChooser() {
        openRow(6);
        Screens.share(player, true);
        Screens.assertSharedThroughTheFileProvider(player);
    }

    @Test
    public void refusedPermissionsDownloadNothing() {
        openRow(6);
        // With the flag false no download folder is created and no chooser starts.
        Screens.share(player, false);
        Wait.until(() -> true);
        assertNoChooser();
        assertFalse(Screens.downloads().exists());
    }

    @Test
    public void aFailedDownloadSharesNothing() throws Exception {
        openRow(0);
        // The static list is swapped for two entries outside the catalogue and the player is
        // reopened without a video, so sharing now fetches a file whose download the test expects
        // to fail.
        Constants.videolists = new java.util.ArrayList<>(Arrays.asList("https://cdn.example/vds/301.mp4", "https://cdn.example/vds/302.mp4"));
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, new Intent(player, VideoPlayerActivity.class)).setup();
        player = controller.get();
        Screens.share(player, true);
        // The download runs off the main thread; the pause gives it time to end before checking
        // that no chooser started and the download folder is empty.
        Thread.sleep(1000);
        Wait.until(() -> true);
        assertNoChooser();
        assertEquals(0, Screens.downloads().list().length);
    }

    private void assertNoChooser() {
        // Drains every intent the player started, so a chooser anywhere in the queue fails the
        // test.
        for (Intent next; (next = shadowOf(player).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_CHOOSER.equals(next.getAction()));
        }
    }
}
