/*
 * Shows a paged list of videos tagged Bhojpuri, fetched from the server through
 * NetworkModal.getVideoList2. Each successful response is parsed with Gson into DashVideoModal
 * items and appended to mList. The getVideo() values of those items are appended to songMainList,
 * the list DashStatusListingAdapter is built with. The first page sets up the RecyclerView, the
 * adapter and a scroll listener, which raises currentPage and calls the same method for the next
 * page; later pages only notify the adapter. The request callbacks showProgress and hideProgress
 * toggle isLoading and the loading image, and the scroll listener starts no request while
 * isLoading is true.
 */
package com.obrilia.bojpurihdvideosongs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrilia.bojpurihdvideosongs.Api.NetworkModal;
import com.obrilia.bojpurihdvideosongs.Api.ServiceCallListner;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class videofragment extends Fragment {
    private RecyclerView rv;
    private RecyclerView rv1, rv2;
    /**
     * Host activity, cast in onCreateView and used as the context for the request and the adapter.
     */
    private SecondActivity activity;
    private LinearLayoutManager linearLayoutManager, layoutManager, gridLayoutManager;
    private RecyclerView mRecyclerView;
    private DashStatusListingAdapter adapter;
    ScrollView scrollView;
    NestedScrollView nestedScrollView;
    /**
     * Set from each response's offset; the requests themselves are keyed by currentPage.
     */
    private String offset = "0";
    private String name = "0";
    /**
     * mList holds every item loaded so far in page order; mListTemp is rebuilt from it with
     * placeholders after each page.
     */
    private ArrayList<DashVideoModal> mList = new ArrayList<>();
    private ArrayList<DashVideoModal> mListTemp = new ArrayList<>();
    private ArrayList<DashVideoModal> mListTemp2 = new ArrayList<>();
    /**
     * getVideo() of each loaded item, page after page; the adapter is built with this list.
     */
    private ArrayList<String> songMainList = new ArrayList<>();
    private ArrayList<DashVideoModal> mListVideoStatus;
    private LinearLayout llVideoStatusListEmpty;
    private LayoutAnimationController controller;
    private ImageView adanimation;
    /**
     * Spacing of the placeholder slots in mListTemp: one at every fifth position after the first.
     */
    private int ADD_POSITION = 5;
    RecyclerView mrecyclerView;
    DashVideoModal dashVideoModal = new DashVideoModal();
    String mCategory = "";
    private String mCategoryId = "";
    private String mTags = "";
    private String mCategoryId2 = "12";
    private boolean check_ScrollingUp = false;
    private boolean isitemsloaded = false;
    private boolean isbottomloading = false;
    private ArrayList<String> listdata = new ArrayList<>();
    private ArrayList<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private AdLoader adLoader;
    private int pastVisiblesItems;
    private int visibleItemCount, totalItemCount;
    private String selectedlanguage = "";
    private String onlyShare = "";
    private String command = "";
    private String ffmpegid = "";
    private boolean failed = false;

    private boolean only20 = false;


    private int NUMBER_OF_ADS = 5;

    /**
     * True from showProgress until hideProgress, and the scroll listener requests nothing while it
     * is set.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;

    /**
     * Defaults until the first response replaces them with page_count and total_count, which the
     * scroll listener checks.
     */
    private int TOTAL_PAGES = 10;
    private int TOTAL_ITEMS = 0;
    /**
     * Pages are numbered from 1, and a first-time load restarts there.
     */
    private static final int PAGE_START = 1;
    private int currentPage = PAGE_START;
    private static final int PAGE_START1 = 1;
    private int currentPage1 = PAGE_START1;
    private static final int PAGE_START2 = 1;
    private int currentPage2 = PAGE_START2;
    private int index;
    private String l1, l2, l3;
    RelativeLayout gifimg;
    RecyclerView resView_CreateVideoFrag_languages;
    ImageView gifimganimation;
    int first_page = 1;
    int current_Page = 1;

    ImageView img;


    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public videofragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The host must be a SecondActivity, or this cast throws ClassCastException.
        activity = (SecondActivity) getActivity();
        View rootView = inflater.inflate(R.layout.activity_second, container, false);
        llVideoStatusListEmpty = rootView.findViewById(R.id.ll_VideoStatusList_empty);
        rv = rootView.findViewById(R.id.shimmerRecyclerView);
        gifimg = rootView.findViewById(R.id.GifImageView);


        initialize();
        return rootView;
    }

    private void initialize() {

            // First load: no category, tag Bhojpuri, and isFirstTiming true so the earlier state
            // is reset.
            apiCallGetVideoList3("", "Bhojpuri", true);



    }


    /**
     * With isFirstTiming true, loading restarts at page 1 and clears what is listed; with false,
     * it appends the page named by currentPage, which the caller has already raised.
     */
    private void apiCallGetVideoList3(final String CategoryId, final String TagsId, final boolean isFirstTiming) {

        mCategoryId = CategoryId;


        // The empty view is hidden for every request and shown again only when a first page fails.
        llVideoStatusListEmpty.setVisibility(View.GONE);


        if (isFirstTiming) {
            offset = "0";
            if (mList.size() != 0) {
                mList.clear();
                adapter.clear();
            }
            currentPage = PAGE_START;
        }





        NetworkModal.getVideoList2(activity, currentPage, CategoryId, "", TagsId, "", "", new ServiceCallListner() {
            @Override
            public void onSuccess(JSONObject result, String message) {
                llVideoStatusListEmpty.setVisibility(View.GONE);

                try {

                    String listJson = result.getJSONArray("list").toString();
                    offset = result.getString("offset");
                    // A missing or non-numeric count makes parseInt throw into the catch below,
                    // where only a first page shows the empty view.
                    TOTAL_ITEMS = Integer.parseInt(result.getString("total_count"));
                    TOTAL_PAGES = Integer.parseInt(result.getString("page_count"));
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<DashVideoModal>>() {
                    }.getType();
                    ArrayList<DashVideoModal> list = gson.fromJson(listJson, listType);


                    if (!mList.contains(list)) {
                        mList.addAll(list);
                    }


                    Log.d("mlist3", mList.size() + "");
                    int adposition = 0;
                    // The first ADD_POSITION slots hold items and every ADD_POSITION-th slot after
                    // that a placeholder. With 14 items, end = 3 and the loop runs 17 times:
                    // placeholders at 5, 10 and 15, and the last real index is 16 - 3 = 13. With
                    // ADD_POSITION items or fewer no placeholder is added.
                    int end = (mList.size() - 2) / (ADD_POSITION - 1);

                    mListTemp.clear();


                    // every ADD_POSITION-th slot gets an empty placeholder item
                    for (int i = 0; i < mList.size() + end; ++i) {
                        // Slot 0 would otherwise match i % ADD_POSITION == 0 and become a
                        // placeholder. adposition is still 0 here, so this takes mList.get(0).
                        // With mList empty, end is (0 - 2) / 4, which Java truncates to 0, so the
                        // loop does not run.
                        if (i == 0) {
                            mListTemp.add(mList.get(i - adposition));
                            Log.d("adposition7", mListTemp.size() + "");

                        } else if (i % ADD_POSITION == 0) {
                            // A default DashVideoModal fills the slot, and adposition counts how
                            // far later list indices must step back.
                            mListTemp.add(new DashVideoModal());
                            Log.d("adposition5", mListTemp.size() + "");
                            adposition++;
                        } else {
                            mListTemp.add(mList.get(i - adposition));
                            Log.d("adposition6", (i - adposition) + "");
                        }
                        Log.d("adposition3", mListTemp.size() + "");
                        Log.d("adposition4", adposition + "");

                    }

                    // Only this response's items are added, so songMainList grows by one page at a
                    // time.
                    for (DashVideoModal item : list) {
                        songMainList.add(item.getVideo());
                    }

                    // A later page only adds its videos to the list already shown.
                    if (mListTemp.size() > 0 && isFirstTiming) {
                        // The scroll listener below captures this layout manager to read positions
                        // and item counts.
                        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        rv.setLayoutManager(linearLayoutManager);
                        rv.setItemAnimator(new DefaultItemAnimator());

                        adapter = new DashStatusListingAdapter(activity, songMainList, false);

                        rv.setAdapter(adapter);


                        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                // getItemCount is the adapter's count, checked against total_count
                                // from the server.
                                final int lastItem = linearLayoutManager.getItemCount();

                                // Advances currentPage and asks for that page, one request at a
                                // time.
                                if (linearLayoutManager.findLastVisibleItemPosition() == recyclerView.getChildCount() && lastItem <= TOTAL_ITEMS && currentPage <= TOTAL_PAGES && !Constants.firstposition && !isLoading) {

                                    currentPage += 1;
                                    // CategoryId and TagsId are the values captured from the first
                                    // call, so every later page repeats the same query.
                                    apiCallGetVideoList3(CategoryId, TagsId, false);
                                    Log.d("wiwiwi", "hshgshd" + currentPage);
                                    Log.d("wiwiwi", "hshgshdee" + TOTAL_ITEMS);


                                }
                            }
                        });


                    } else if (!isFirstTiming) {
                        // songMainList has grown since the adapter was built, and the adapter is
                        // told its data changed.
                        adapter.notifyDataSetChanged();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed later page keeps what is already listed.
                    if (isFirstTiming) {
                        llVideoStatusListEmpty.setVisibility(View.VISIBLE);
                    }
                }

                try {
                    // Only checks that the response carries a category array; the value is not
                    // kept, and a missing key is only logged.
                    result.getJSONArray("category").toString();
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }

            }

            @Override
            public void onFailuer(JSONObject result, String message) {
                // A failure on a later page leaves the list as it is.
                if (isFirstTiming) {
                    llVideoStatusListEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void showProgress() {
                gifimg.setVisibility(View.VISIBLE);
                isLoading = true;
            }

            @Override
            public void hideProgress() {
                gifimg.setVisibility(View.GONE);
                // Clearing the guard lets the next scroll fetch another page.
                isLoading = false;

            }
        });
    }


}
