/*
 * Shows a vertical list of 300 numbered .mp4 video entries in a RecyclerView, with a video
 * fragment and an adaptive banner ad on the same screen. onCreate enqueues a Retrofit request for
 * page and item counts, starts a loading animation, fills the list through loadContent, adds the
 * fragment once, and then loads a banner sized to the screen width. The video list object is also
 * published as Constants.videolists, and the page count as Constants.currentPageAct. Two
 * listener-based fetchers, started by the AsyncTask subclasses, append JSON pages to mList and
 * rebuild mListTemp with an empty DashVideoModal placeholder in every ADD_POSITION-th slot.
 */
package com.obrilia.bojpurihdvideosongs;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrilia.bojpurihdvideosongs.Api.NetworkModal;
import com.obrilia.bojpurihdvideosongs.Api.ServiceCallListner;
import com.obrilia.bojpurihdvideosongs.api2.VideoApi;
import com.obrilia.bojpurihdvideosongs.api2.VideoService;
import com.obrilia.bojpurihdvideosongs.models.Video;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecondActivity extends AppCompatActivity {
    private static final int PAGE_START = 1;
    private static final int PAGE_START1 = 1;
    private static final int PAGE_START2 = 1;

    RecyclerView mrecyclerView;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager layoutManager;
    private RecyclerView rv;
    private LinearLayoutManager gridLayoutManager;
    private RecyclerView rv1;
    private RecyclerView rv2;
    NestedScrollView nestedScrollView;
    /**
     * Overwritten with the "offset" string of each successful list response in either fetcher.
     */
    private String offset = "0";

    private String name = "0";
    /**
     * Grows across responses; both fetchers append to it, and mListTemp is rebuilt from all of it
     * each time.
     */
    private ArrayList<DashVideoModal> mList = new ArrayList<>(); // set this api response arraylist
    /**
     * Holds mList with placeholder entries interleaved; it is cleared before each rebuild, so no
     * entries from an earlier merge are kept.
     */
    private ArrayList<DashVideoModal> mListTemp = new ArrayList<>(); // set this api response arraylist
    private ArrayList<DashVideoModal> mListTemp2 = new ArrayList<>(); // set this api response arraylist
    private ArrayList<DashVideoModal> songMainList = new ArrayList<>();

    private int ADD_POSITION = 5; //  here we can change add inserting position

    DashVideoModal dashVideoModal = new DashVideoModal();

    RecyclerView resView_CreateVideoFrag_languages;
    private ArrayList<DashVideoModal> mListVideoStatus;

    RelativeLayout gifimg;
    ImageView gifimganimation;
    ImageView img;

    String mCategory = "";
    private String mCategoryId = "";
    private String mTags = "";
    private String mCategoryId2 = "12";
    private boolean check_ScrollingUp = false;

    ScrollView scrollView;


    private DashStatusListingAdapter adapter;
    private boolean isitemsloaded = false;
    private boolean isbottomloading = false;

    private ArrayList<String> listdata = new ArrayList<String>();

    private LinearLayout llVideoStatusListEmpty;


    private ArrayList<UnifiedNativeAd> mNativeAds = new ArrayList<UnifiedNativeAd>();
    private AdLoader adLoader;
    private String selectedlanguage = "";
    private String onlyShare = "";
    private String command = "";
    private String ffmpegid = "";
    private boolean failed = false;
    private boolean only20 = false;
    private int NUMBER_OF_ADS = 5;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 10;
    private int TOTAL_ITEMS = 0;
    /**
     * Sent as the page number by both fetchers; no code in this class changes it, so they request
     * PAGE_START, which is 1.
     */
    private int currentPage = PAGE_START;
    private int currentPage1 = PAGE_START1;
    private int currentPage2 = PAGE_START2;
    private LayoutAnimationController controller;
    int first_page = 1;
    /**
     * Page number sent by loadFirstPage.
     */
    int current_Page = 1;
    private int i;
    private String l1;
    private String l2;
    private String l3;
    private int pastVisiblesItems, visibleItemCount, totalItemCount;


    private videofragment mFragCreateVideo = new videofragment();
    private FrameLayout adContainerView;
    private AdView adView;
    private ImageView adanimation;
    /**
     * The same object is handed to the adapter and stored in Constants.videolists, so any later
     * change to it is seen in both places.
     */
    private ArrayList<String> videoLists = new ArrayList<>();

    public class HandlerCreateVideo {
        public void onBack(View v) {
            // Opens MainActivity and finishes this activity, so Back from MainActivity does not
            // return here.
            Intent intent = new Intent(SecondActivity.this, MainActivity. class);
            SecondActivity.this.startActivity(intent);
            finish();
        }

        public void onCreate(View v) {
        }

        public void onCancelClose(View v) {
        }

        public void onFb(View v) {
        }

        public void onInsta(View v) {
        }

        public void onShare(View v) {
        }

        public void onWhatsApp(View v) {
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.statusbarcolor));


        llVideoStatusListEmpty = findViewById(R.id.ll_VideoStatusList_empty);

        // Only enqueues a request, and its callback touches no views, so it can run before rv and
        // gifimg are looked up.
        loadFirstPage();


        // rv and gifimg must be assigned before loadContent, which uses both; calling it earlier
        // would throw NullPointerException.
        rv = findViewById(R.id.shimmerRecyclerView);


        gifimg = findViewById(R.id.GifImageView);

        gifimg.setVisibility(View.VISIBLE);

        gifimganimation = findViewById(R.id.GifImageView1);
        // The cast requires the layout's drawable to be an animation list, otherwise it throws
        // ClassCastException; setCallback lets frame changes redraw this view.
        AnimationDrawable progressAnimation = (AnimationDrawable) gifimganimation.getDrawable();
        progressAnimation.setCallback(gifimganimation);
        progressAnimation.start();

        loadContent();

        // On recreation the FragmentManager restores the earlier fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.videofragment_container, mFragCreateVideo).commit();
        }

        //adding banner ad
        MobileAds.initialize(SecondActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainerView = findViewById(R.id.ad_view_container);
        // The AdView is built in code so its adaptive size can be set at runtime before any load.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainerView.addView(adView);
        loadBanner();


    }

    /**
     * Builds a request registered for one test device, then sets the size before loadAd, because
     * an AdView needs its size before it loads.
     */
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);


    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts pixels to density-independent units, e.g. 1080 px at density 2.625 gives 411
        // after truncation.
        int adWidth = (int) (adWidthPixels / density);

        // Returns a banner size fitted to that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Fills videoLists with entries numbered 1 to 300, then shows them in rv, hiding the loading
     * animation; the last pass leaves rv with an adapter over all 300 entries.
     */
    private void loadContent() {
        for (int i = 1; i <= 300; i++) {
            // The contains check keeps each numbered entry once, so a repeat run does not
            // duplicate entries.
            if(!videoLists.contains("https://media.example/vds/" + i + ".mp4")){
                videoLists.add("https://media.example/vds/" + i + ".mp4");
            }
Constants.videolists=videoLists;
            gifimg.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rv.setLayoutManager(linearLayoutManager3);
            rv.setItemAnimator(new DefaultItemAnimator());
            adapter = new DashStatusListingAdapter(this, videoLists, false);
            rv.setAdapter(adapter);
        }

    }



    //from api
    private void loadFirstPage() {
        // Retrofit runs the call in the background and delivers onResponse or onFailure later;
        // loadFirstPage returns at once.
        VideoService videoService = VideoApi.getClient().create(VideoService.class);
        Call<Video> call = videoService.getdata(current_Page, mCategoryId, "", "", "", "");
        call.enqueue(new Callback<Video>() {
            @Override
            public void onResponse(Call<Video> call, Response<Video> response) {
                // Only the first element of the response is read; on an unsuccessful response or a
                // null list, TOTAL_PAGES keeps 10 and TOTAL_ITEMS keeps 0.
                if (response.isSuccessful()) {

                    Log.d("logdataP",""+response.body().getResponse().get(0).getList());
                    if (response.body().getResponse().get(0).getList() != null) {
                        // The counts arrive as strings; Integer.parseInt throws
                        // NumberFormatException on a non-numeric value, which skips the
                        // assignments below it.
                        TOTAL_PAGES = Integer.parseInt(response.body().getResponse().get(0).getPage_count());
                        TOTAL_ITEMS = Integer.parseInt(response.body().getResponse().get(0).getTotal_count());
                        // Publishes the page count for other screens through the shared Constants
                        // holder.
                        Constants.currentPageAct = TOTAL_PAGES;
                    }

                }
                Log.d("TOTAL_PAGES", "" + TOTAL_PAGES);
                Log.d("TOTAL_ITEMS", "" + TOTAL_ITEMS);


            }

            @Override
            public void onFailure(Call<Video> call, Throwable t) {
                Log.d("logdata", "" + t.getMessage());
            }
        });
    }


    /**
     * Requests one list page for the given category and source through NetworkModal; the listener
     * parses the JSON reply into mList and rebuilds mListTemp with placeholder slots. The
     * admob_ad_call argument is not read here.
     */
    private void apiCallGetVideoList5(String categoryId, String from, boolean admob_ad_call) {
        // Stored in the field so later requests reuse the same category.
        mCategoryId = categoryId;

        ServiceCallListner serviceCallListner = new ServiceCallListner() {

            @Override
            public void showProgress() {
            }

            @Override
            public void hideProgress() {
            }

            @Override
            public void onSuccess(JSONObject object, String message) {
                // The empty-state view is hidden as soon as any successful reply arrives, before
                // parsing.
                llVideoStatusListEmpty.setVisibility(View.GONE);
                String videoList = "";
                JSONArray jList = null;
                String categoryList = "";
                JSONArray jcatList = null;
                try {
                    // A missing "list" or "offset" key throws JSONException here, before mList or
                    // mListTemp change, and the catch below skips the rest of the merge.
                    jList = object.getJSONArray("list");
                    videoList = jList.toString();

                    offset = object.getString("offset");


                    Type type = new TypeToken<ArrayList<DashVideoModal>>() {
                    }.getType();
                    // Gson builds DashVideoModal objects from the array text, using the TypeToken
                    // to keep the element type.
                    ArrayList<DashVideoModal> retNew = new Gson().fromJson(videoList, type);


                    if (!mList.contains(retNew)) {
                        mList.addAll(retNew);
                    }

                    Log.d("mlist", "" + mList.size());


                    int i = 0, k = 0;
                    // The first ADD_POSITION slots hold items and every ADD_POSITION-th slot after
                    // that a placeholder, so n items need (n - 2) / (ADD_POSITION - 1) of them for
                    // i - k to end exactly at mList.size() - 1.
                    int NumOfAds = (mList.size() - 2) / (ADD_POSITION - 1);

                    // The merged list is built again from the whole of mList.
                    mListTemp.clear();
                    // Insert an empty placeholder item (ad slot) every ADD_POSITION entries
                    for (i = 0; i < mList.size() + NumOfAds; i++) {

                        // k counts placeholders so far, so i - k is the next unused mList index.
                        // The i == 0 branch is needed because 0 % ADD_POSITION is 0 and would
                        // otherwise put a placeholder first. Example with 10 items: NumOfAds is 2,
                        // i runs 0 to 11, slots 5 and 10 get placeholders and slot 11 takes item
                        // 9. With fewer than 6 items NumOfAds truncates to 0, and an empty mList
                        // leaves mListTemp empty.
                        if (i == 0) {
                            mListTemp.add(mList.get(i - k));
                        } else if (i % ADD_POSITION == 0) {
                            mListTemp.add(new DashVideoModal());

                            k++;
                        } else {
                            mListTemp.add(mList.get(i - k));
                        }
                    }

                } catch (
                        Exception e) {
                    e.printStackTrace();
                }

                try {

                    // Category parsing has its own try, so a missing "category" key does not undo
                    // the list merge above; the result stays local.
                    jcatList = object.getJSONArray("category");
                    categoryList = jcatList.toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailuer(JSONObject response, String message) {
            }
        };
        // Sends currentPage, the stored category and the source value; the reply reaches onSuccess
        // or onFailuer.
        NetworkModal.getVideoList2(SecondActivity.this, currentPage, mCategoryId, "", from, "", "", serviceCallListner);

    }

    /**
     * Same request and merge as apiCallGetVideoList5 with its own listener; both write the same
     * offset, mList and mListTemp fields, so replies from either accumulate together.
     */
    private void apiCallGetVideoList6(String categoryId, String from, boolean admob_ad_call) {
        mCategoryId = categoryId;

        ServiceCallListner serviceCallListner = new ServiceCallListner() {

            @Override
            public void showProgress() {
            }

            @Override
            public void hideProgress() {
            }

            @Override
            public void onSuccess(JSONObject object, String message) {
                llVideoStatusListEmpty.setVisibility(View.GONE);
                String videoList = "";
                JSONArray jList = null;
                String categoryList = "";
                JSONArray jcatList = null;

                try {
                    jList = object.getJSONArray("list");
                    videoList = jList.toString();

                    offset = object.getString("offset");


                    Type type = new TypeToken<ArrayList<DashVideoModal>>() {
                    }.getType();
                    ArrayList<DashVideoModal> retNew = new Gson().fromJson(videoList, type);


                    if (!mList.contains(retNew)) {
                        mList.addAll(retNew);
                    }

                    Log.d("mlist", "" + mList.size());


                    int i = 0, k = 0;
                    // Same placeholder count as in apiCallGetVideoList5, e.g. 10 items give 2.
                    int NumOfAds = (mList.size() - 2) / (ADD_POSITION - 1);

                    mListTemp.clear();
                    // Insert an empty placeholder item (ad slot) every ADD_POSITION entries
                    for (i = 0; i < mList.size() + NumOfAds; i++) {

                        if (i == 0) {
                            mListTemp.add(mList.get(i - k));
                        } else if (i % ADD_POSITION == 0) {
                            mListTemp.add(new DashVideoModal());

                            k++;
                        } else {
                            mListTemp.add(mList.get(i - k));
                        }
                    }

                } catch (
                        Exception e) {
                    e.printStackTrace();
                }

                try {

                    jcatList = object.getJSONArray("category");
                    categoryList = jcatList.toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailuer(JSONObject response, String message) {
            }
        };
        NetworkModal.getVideoList2(SecondActivity.this, currentPage, mCategoryId, "", from, "", "", serviceCallListner);

    }







    /**
     * Starts apiCallGetVideoList5 for an empty category and the "Bhojpuri" source from the task's
     * background thread; doInBackground returns once the request has been handed to NetworkModal.
     */
    class PostAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {

            apiCallGetVideoList5("", "Bhojpuri", false);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
        }
    }

    /**
     * Same as PostAsync, but starts apiCallGetVideoList6 with the "Hindi" source.
     */
    class PostAsync2 extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {

            apiCallGetVideoList6("", "Hindi", false);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
        }
    }


}
