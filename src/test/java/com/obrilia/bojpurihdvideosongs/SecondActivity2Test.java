/*
 * Robolectric tests for the screen that shows two consecutive catalogue videos at a time and moves
 * through them with next and previous. Each test starts from an empty static
 * SecondActivity2.videoLists, opens the screen with open(), and records the static index
 * SecondActivity2.i as start. Expectations are written relative to start and compared with URLs
 * built by video(n). A press moves at once after Screens.offline(), waits behind a ProgressDialog
 * otherwise, and raises a bottom sheet when Constants.show is true; tearDown puts that static flag
 * back to false.
 */
package com.obrilia.bojpurihdvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SecondActivity2Test {
    private final Intent intent = Screens.fromMain(R.id.video_pairs);
    private SecondActivity2 activity;
    /**
     * Index of the first video of the pair on screen just after open(); it is taken again on every
     * open(), so a reopened screen gives a new base.
     */
    private int start;

    @Before
    public void setUp() {
        // videoLists is static and outlives activities, so without clearing it the pairs of
        // earlier tests would stay and break the list equality checks.
        SecondActivity2.videoLists.clear();
    }

    @After
    public void tearDown() {
        Constants.show = false;
    }

    private void open() {
        activity = Screens.open(SecondActivity2.class, intent);
        start = SecondActivity2.i;
    }

    private static String video(int n) {
        return "https://media.example/vds/" + n + ".mp4";
    }

    private int showItems() {
        // -1 is the default when nothing has been saved, which lets a test tell a press that saved
        // nothing from one that did.
        return activity.getSharedPreferences("your_prefs", 0).getInt("showItems", -1);
    }

    @Test
    public void showsTwoConsecutiveVideosAndPlaysATappedRowInPlayer2() {
        open();
        assertTrue(start >= 1 && start < 300);
        // Traced with start = 5: the list must be exactly [.../5.mp4, .../6.mp4] and the adapter
        // must show both rows.
        assertEquals(Arrays.asList(video(start), video(start + 1)), SecondActivity2.videoLists);
        assertEquals(2, SecondActivity2.rv.getAdapter().getItemCount());
        // Row 1 is the second of the pair, so the started intent must name VideoPlayerActivity2
        // and carry video(start + 1).
        Intent play = Screens.tapRow(activity, 1);
        assertEquals(VideoPlayerActivity2.class.getName(), play.getComponent().getClassName());
        assertEquals(video(start + 1), play.getStringExtra(IntentString.VIDEO));
    }

    @Test
    public void offlineNextAndPreviousMoveByTwoAtOnce() {
        Screens.offline();
        open();
        // Worked with start = 5: next shows [6, 7] and saves 7 under showItems; previous then
        // shows [6, 5], the pair in descending order, and saves 5.
        activity.findViewById(R.id.next).performClick();
        assertEquals(Arrays.asList(video(start + 1), video(start + 2)), SecondActivity2.videoLists);
        assertEquals(start + 2, showItems());
        activity.findViewById(R.id.previoous).performClick();
        assertEquals(Arrays.asList(video(start + 1), video(start)), SecondActivity2.videoLists);
        assertEquals(start, showItems());
    }

    @Test
    public void previousAtTheStartOfTheCatalogueStays() {
        Screens.offline();
        open();
        // From i = 2 a previous press would need index 0, so i stays 2 and showItems keeps its -1
        // default.
        SecondActivity2.i = 2;
        activity.findViewById(R.id.previoous).performClick();
        assertEquals(2, SecondActivity2.i);
        assertEquals(-1, showItems());
    }

    @Test
    public void onlineAPressWaitsForTheInterstitialThenMoves() throws Exception {
        open();
        activity.findViewById(R.id.next).performClick();
        // Online, the press first shows a ProgressDialog and leaves the pair unchanged until the
        // dialog goes away.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList(video(start), video(start + 1)), SecondActivity2.videoLists);
        Wait.until(() -> !dialog.isShowing());
        assertEquals(Arrays.asList(video(start + 1), video(start + 2)), SecondActivity2.videoLists);
        // The private timer field is read by reflection and must be null once the move has
        // happened.
        java.lang.reflect.Field timer = SecondActivity2.class.getDeclaredField("timer");
        timer.setAccessible(true);
        assertNull(timer.get(activity));
    }

    @Test
    public void reopeningShowsTheSavedPairAlone() {
        Screens.offline();
        open();
        activity.findViewById(R.id.next).performClick();
        int saved = showItems();
        // Reopening takes i from the saved showItems, and the list holds only that pair rather
        // than the old pairs plus the new one.
        open();
        assertEquals(saved, SecondActivity2.i);
        assertEquals(Arrays.asList(video(saved), video(saved + 1)), SecondActivity2.videoLists);
    }

    private BottomSheetFragment sheetAfterPressing(int button) {
        // Turns the press into a bottom sheet instead of a move; the sheet arrives on the looper,
        // hence the wait for its tag, and the pair must still be unchanged while it shows.
        Constants.show = true;
        open();
        activity.findViewById(button).performClick();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment") != null);
        assertEquals(Arrays.asList(video(start), video(start + 1)), SecondActivity2.videoLists);
        return (BottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment");
    }

    private void pressSheet(Fragment sheet) {
        // A click on the sheet's root view performs the pending move; the wait lasts until the
        // sheet has been removed.
        sheet.getView().performClick();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment") == null);
    }

    @Test
    public void bottomSheetMovesNextWhenTheInterstitialFails() {
        BottomSheetFragment sheet = sheetAfterPressing(R.id.next);
        // The sheet's arguments record where it came from: fromsa2 is true for a press on this
        // screen.
        assertTrue(sheet.getArguments().getBoolean("fromsa2"));
        pressSheet(sheet);
        assertEquals(Arrays.asList(video(start + 1), video(start + 2)), SecondActivity2.videoLists);
    }

    @Test
    public void bottomSheetMovesPreviousWhenTheInterstitialFails() {
        BottomSheetFragment sheet = sheetAfterPressing(R.id.previoous);
        assertFalse(sheet.getArguments().getBoolean("click2"));
        // i is set before the sheet is pressed, so previous works from 10: the list becomes [9, 8]
        // and 8 is saved, the same i - 1, i - 2 pattern as the offline test.
        SecondActivity2.i = 10;
        pressSheet(sheet);
        assertEquals(Arrays.asList(video(9), video(8)), SecondActivity2.videoLists);
        assertEquals(8, showItems());
    }
}
