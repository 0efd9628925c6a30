/*
 * Robolectric tests for the catalogue screen, which lists every video in its own RecyclerView, and
 * for the fragment in videofragment_container, which fills a second list page by page. Background
 * answers are awaited with Wait.until, which pumps the main looper, and tapped rows are checked
 * through the intent Screens.tapRow returns. The last test drives the back handler directly
 * through an inner HandlerCreateVideo instance.
 */
package com.obrilia.bojpurihdvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    @Test
    public void listsTheCatalogueReadsItsPageCountAndPlaysATappedRow() {
        SecondActivity activity = Screens.open(SecondActivity.class, Screens.fromMain(R.id.video_list));
        RecyclerView list = activity.findViewById(R.id.shimmerRecyclerView);
        // The whole catalogue of 300 videos is both the adapter's row count and the static
        // Constants.videolists, and the loading GIF is hidden once the list is filled.
        assertEquals(300, list.getAdapter().getItemCount());
        assertEquals(300, Constants.videolists.size());
        assertEquals(View.GONE, activity.findViewById(R.id.GifImageView).getVisibility());
        assertTrue(((ViewGroup) activity.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);
        // The page count is set from another thread, so the looper is pumped until
        // Constants.currentPageAct reaches 4.
        Wait.until(() -> Constants.currentPageAct == 4);

        // Rows are zero-based and files one-based: row 11 plays 12.mp4, and the row's second text
        // view shows 12 as its song name.
        Intent play = Screens.tapRow(activity, 11);
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://media.example/vds/12.mp4", play.getStringExtra(IntentString.VIDEO));
        TextView songname = (TextView) ((ViewGroup) ((ViewGroup) list.findViewHolderForAdapterPosition(11).itemView).getChildAt(0)).getChildAt(1);
        assertEquals("12", songname.getText().toString());
    }

    private static View fragmentView(SecondActivity activity) {
        // Each test looks the view up again because detaching and attaching the fragment replaces
        // it.
        return activity.getSupportFragmentManager().findFragmentById(R.id.videofragment_container).getView();
    }

    @Test
    public void videofragmentListsTheFirstPageOfBhojpuriVideos() {
        SecondActivity activity = Screens.open(SecondActivity.class, Screens.fromMain(R.id.video_list));
        RecyclerView list = fragmentView(activity).findViewById(R.id.shimmerRecyclerView);
        // The fragment sets its adapter only when the first page arrives.
        Wait.until(() -> list.getAdapter() != null);
        // The first page holds 10 videos, and both the empty view and the loading GIF must be
        // hidden.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.GONE, fragmentView(activity).findViewById(R.id.ll_VideoStatusList_empty).getVisibility());
        assertEquals(View.GONE, fragmentView(activity).findViewById(R.id.GifImageView).getVisibility());
        assertEquals("https://media.example/vds/7.mp4", Screens.tapRow(activity, list, 3).getStringExtra(IntentString.VIDEO));
    }

    @Test
    public void videofragmentListsAgainWhenItsViewIsRebuiltAndLoadsTheNextPageWhenScrolled() {
        SecondActivity activity = Screens.open(SecondActivity.class, Screens.fromMain(R.id.video_list));
        Wait.until(() -> ((RecyclerView) fragmentView(activity).findViewById(R.id.shimmerRecyclerView)).getAdapter() != null);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.videofragment_container);
        // Detach then attach destroys and recreates the fragment's view; the new view must fetch
        // and list the first page again.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        RecyclerView list = fragmentView(activity).findViewById(R.id.shimmerRecyclerView);
        Wait.until(() -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getItemCount());

        // Measuring and laying out gives the list a 1080 by 200 pixel size, so scrolling 120
        // pixels brings its end into view and asks for the next page, which adds at least 10 more
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        list.scrollBy(0, 120);
        Wait.until(() -> list.getAdapter().getItemCount() >= 20);
        assertEquals("https://media.example/vds/35.mp4", Screens.tapRow(activity, list, 19).getStringExtra(IntentString.VIDEO));
    }

    @Test
    public void videofragmentShowsTheEmptyViewWhenTheFirstPageFails() {
        Intent intent = Screens.fromMain(R.id.video_list);
        // Going offline before the screen opens makes the first page request fail, so the empty
        // view shows and no adapter is ever set.
        Screens.offline();
        SecondActivity activity = Screens.open(SecondActivity.class, intent);
        assertEquals(View.VISIBLE, fragmentView(activity).findViewById(R.id.ll_VideoStatusList_empty).getVisibility());
        RecyclerView list = fragmentView(activity).findViewById(R.id.shimmerRecyclerView);
        assertEquals(null, list.getAdapter());
    }

    @Test
    public void backOpensMainActivityAndFinishes() {
        SecondActivity activity = Screens.open(SecondActivity.class, Screens.fromMain(R.id.video_list));
        // Passing null as the view still starts MainActivity and finishes this screen.
        activity.new HandlerCreateVideo().onBack(null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
