package com.obrilia.bojpurihdvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.obrilia.bojpurihdvideosongs.Api.AppClass;
import com.obrilia.bojpurihdvideosongs.Api.NetworkModal;
import com.obrilia.bojpurihdvideosongs.Api.ServiceCall;
import com.obrilia.bojpurihdvideosongs.Api.ServiceCallListner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives NetworkModal's calls and ServiceCall against the backend and records what reaches a
 * ServiceCallListner. Each test gets a fresh Listener, starts a request, and then waits in
 * answer() until onSuccess or onFailuer has run. It also checks that progress shows and hides
 * balance out and that NetworkModal's paging figures land in Constants. Tests that make a second
 * call reset answered first; otherwise answer() would return the old result at once.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkModalTest {
    private Activity activity;
    private final Listener listener = new Listener();

    /**
     * Keeps only the last callback's response and message. success is set by onSuccess alone, so
     * it stays false after a failure, and progress counts shows minus hides, giving 0 when they
     * match.
     */
    static class Listener implements ServiceCallListner {
        JSONObject response;
        String message;
        boolean success;
        boolean answered;
        int progress;

        @Override
        public void onSuccess(JSONObject response, String message) {
            this.response = response;
            this.message = message;
            success = true;
            answered = true;
        }

        @Override
        public void onFailuer(JSONObject response, String message) {
            this.response = response;
            this.message = message;
            answered = true;
        }

        @Override
        public void showProgress() {
            progress++;
        }

        @Override
        public void hideProgress() {
            progress--;
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Listener answer() {
        // Blocks until either callback has set answered, then hands back the listener.
        Wait.until(() -> listener.answered);
        return listener;
    }

    @Test
    public void videoListByPageReachesTheListenerAndSetsThePagingFigures() throws Exception {
        // Asks for page 2 of Bhojpuri videos. The backend answers with 10 items at offset "20",
        // that is 2 × 10, and CurrentPage becomes the requested page as the string "2".
        NetworkModal.getVideoList2(activity, 2, "", "", "Bhojpuri", "", "", listener);
        JSONObject page = answer().response;
        assertTrue(listener.success);
        assertEquals(0, listener.progress);
        assertEquals(10, page.getJSONArray("list").length());
        assertEquals("Bhojpuri", page.getJSONArray("list").getJSONObject(0).getString("language"));
        assertEquals("2", Constants.CurrentPage);
        // PageCount and TotalCount are copied unchanged from the response, as strings.
        assertEquals(page.getString("page_count"), Constants.PageCount);
        assertEquals(page.getString("total_count"), Constants.TotalCount);
        assertEquals("20", page.getString("offset"));
    }

    @Test
    public void videoListByOffsetFiltersBySearch() throws Exception {
        // Paging by offset "0" with the search "Raja" matches one title, so TotalCount becomes
        // "1".
        NetworkModal.getVideoList(activity, "", "Raja", "", "0", "", "", listener);
        JSONObject page = answer().response;
        assertEquals(1, page.getJSONArray("list").length());
        assertEquals("Raja Ji", page.getJSONArray("list").getJSONObject(0).getString("title"));
        assertEquals("1", Constants.TotalCount);
    }

    @Test
    public void statusFalseGivesOnFailuerWithTheMessage() {
        // A backend status of false reaches onFailuer with the backend's message, and TotalCount
        // reads "0".
        NetworkModal.getVideoList(activity, "", "no such song", "", "0", "", "", listener);
        answer();
        assertTrue(!listener.success);
        assertEquals("No videos found", listener.message);
        assertEquals("0", Constants.TotalCount);
    }

    @Test
    public void anErrorStatusOrAFailedRequestGivesOnFailuer() {
        // First an error status, then a request that fails outright: both give onFailuer with no
        // response object and leave progress balanced.
        new ServiceCall(activity, AppClass.getApi().categoryList("https://links.example/missing"), listener);
        assertFalse(answer().success);
        assertNull(listener.response);
        assertEquals(0, listener.progress);
        listener.answered = false;
        new ServiceCall(activity, AppClass.getApi().categoryList("https://unknown.example/categoryList"), listener);
        assertFalse(answer().success);
        assertNull(listener.response);
        assertEquals(0, listener.progress);
    }

    @Test
    public void offlineGivesAToastAndTheNoNetworkStringWithoutSending() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkModal answers at once without sending anything. onFailuer
        // gets the nonetwork string, a toast is shown, and progress never moves.
        shadowOf(cm).setActiveNetworkInfo(null);
        NetworkModal.getCategoryList(activity, listener);
        assertTrue(listener.answered);
        assertNull(listener.response);
        assertEquals(activity.getString(R.string.nonetwork), listener.message);
        assertEquals(0, listener.progress);
        assertEquals("Check your network connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceTokenIsKeptByTheBackend() throws Exception {
        // The backend's success message comes through as the listener's message.
        NetworkModal.updateDeviceToken(activity, "user", "token-1", "device-9", "Pixel", "android", listener);
        assertTrue(answer().success);
        assertEquals("Token updated", listener.message);
    }

    @Test
    public void listsOfCategoriesLanguagesAndFfmpegVideos() throws Exception {
        // The category, language and ffmpeg lists each come back under "list": the first category
        // is "Romantic", and there are 3 languages and 36 ffmpeg videos.
        NetworkModal.getCategoryList(activity, listener);
        assertEquals("Romantic", answer().response.getJSONArray("list").getJSONObject(0).getString("name"));
        listener.answered = false;
        NetworkModal.getLanguage(activity, listener);
        assertEquals(3, answer().response.getJSONArray("list").length());
        listener.answered = false;
        NetworkModal.getFfmpegList(activity, listener);
        assertEquals(36, answer().response.getJSONArray("list").length());
    }

    @Test
    public void readyVideosAreFilteredByFilterType() throws Exception {
        // The landscape filter leaves 12 ready videos in total, and the first one is of type
        // "Landscape".
        NetworkModal.getReadyVideoList(activity, "", "", IntentString.READY_VIDEO_FILTER_LANDSCAPE, "", "0", listener);
        JSONObject page = answer().response;
        assertEquals("12", page.getString("total_count"));
        assertEquals("Landscape", page.getJSONArray("list").getJSONObject(0).getString("type"));
    }
}
