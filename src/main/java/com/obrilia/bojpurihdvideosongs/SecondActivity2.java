/*
 * Shows two numbered video items at a time in a vertical list and moves through the numbers in
 * steps of two, with a banner ad and an interstitial ad around each move. onCreate builds the
 * views, reads the saved position through loadContent and wires the next and previous buttons.
 * When a connection is found, a press records pendingStep, shows a progress dialog and requests an
 * interstitial, and a polling timer shows the ad once it loads or gives up. Most outcomes end in
 * takePendingStep; a load failure while Constants.show is set opens a bottom sheet instead.
 * Offline, a press moves at once. The position and the views sit in static fields, so onNext1 and
 * onPrevious1 act on the most recently created screen and save the new number under "showItems".
 */
package com.obrilia.bojpurihdvideosongs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SecondActivity2 extends AppCompatActivity {
    private ProgressDialog dialog;
    /**
     * Current position number shared by the static navigation methods. Because it is public and
     * static, it keeps its value across instances for as long as the process lives.
     */
    public static int i;
    private int tickCount;
    private Timer timer;
    private static final int PAGE_START1 = 1;
    private static final int PAGE_START = 1;
    private static final int PAGE_START2 = 1;
    private FrameLayout adContainerView;
    private AdView adView;
    private InterstitialAd mInterstitialAd;
    /**
     * The only signal between the load callback and the timer's ticks. Both run on the main
     * thread, since the ticks are posted through a Handler.
     */
    private boolean adLoaded;
    private ArrayList<DashVideoModal> mListVideoStatus;
    private ImageView adanimation;
    /**
     * Constants.videolists is later given this same list object, so a clear() or add() here also
     * changes what Constants.videolists holds.
     */
    public static ArrayList<String> videoLists=new ArrayList<>();
    private String offset = "0";
    private String name = "0";
    private ArrayList<DashVideoModal> mList = new ArrayList<>();
    private ArrayList<DashVideoModal> mListTemp = new ArrayList<>();
    private ArrayList<DashVideoModal> mListTemp2 = new ArrayList<>();

    private ArrayList<DashVideoModal> songMainList = new ArrayList<>();
    private int ADD_POSITION = 5;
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
    private String selectedlanguage = "";
    private String onlyShare = "";
    private String command = "";
    private String ffmpegid = "";
    private boolean failed = false;
    private boolean only20 = false;
    private AdLoader adLoader;
    private int NUMBER_OF_ADS = 5;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 10;
    private int TOTAL_ITEMS = 0;
    private int currentPage = PAGE_START;
    private int currentPage1 = PAGE_START1;
    private int currentPage2 = PAGE_START2;
    private LinearLayoutManager gridLayoutManager;
    RecyclerView resView_CreateVideoFrag_languages;
    /**
     * Static, so onNext1 and onPrevious1 can reach the list without an instance. Each onCreate
     * overwrites it with the newest screen's view.
     */
    public static RecyclerView rv,rv1,rv2;
    public static SharedPreferences sp;
    private LayoutAnimationController controller;
    private RecyclerView mRecyclerView;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisiblesItems;

    private TextView nextButton;
    private TextView previousButton;
    public static SharedPreferences.Editor editor;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager layoutManager;
    private LinearLayout llVideoStatusListEmpty;
    public static DashStatusListingAdapter2 adapter;
    public static RelativeLayout gifimg;
    ImageView gifimganimation;
    ImageView img;
    /**
     * Static reference to the latest instance, used by the static navigation methods to build
     * layout managers and adapters.
     */
    private static Context context;
    ScrollView scrollView;
    RecyclerView mrecyclerView;
    NestedScrollView nestedScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second2);
        getWindow().setStatusBarColor(getResources().getColor(R.color.statusbarcolor));

        llVideoStatusListEmpty = findViewById(R.id.ll_VideoStatusList_empty);
        // Set before any button can be pressed, so onNext1 and onPrevious1 build adapters against
        // this screen.
        context = this;

        rv = findViewById(R.id.shimmerRecyclerView);

        gifimg = findViewById(R.id.GifImageView);
        // Made visible here, then hidden again by loadContent a few lines below once the list
        // adapter is in place.
        gifimg.setVisibility(View.VISIBLE);

        gifimganimation = findViewById(R.id.GifImageView1);
        // The image's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException and onCreate fails.
        AnimationDrawable frameAnimation = (AnimationDrawable) gifimganimation.getDrawable();
        frameAnimation.setCallback(gifimganimation);
        frameAnimation.start();

        sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
        editor=sp.edit();
        // Must run after rv and gifimg are found, because loadContent uses both. sp and editor are
        // already set by this point.
        loadContent();

        nextButton = findViewById(R.id.next);
        previousButton = findViewById(R.id.previoous);
        // Created before the listeners can fire, because both click handlers call it first to
        // choose between the ad path and an immediate move.
        connectionDetector = new ConnectionDetector(SecondActivity2.this);


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (connectionDetector.isConnectingToInternet()){
                    // pendingStep tells the ad callbacks which way to move after the ad: 1 is
                    // previous, 2 is next.
                    pendingStep = 2;
                    dialog = ProgressDialog.show(SecondActivity2.this,
                            null,"please wait Loading AD...", false, false);
                    loadInterstitialAd();
                } else {
                    onNext1();
                }
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (connectionDetector.isConnectingToInternet()){
                    pendingStep = 1;
                    dialog = ProgressDialog.show(SecondActivity2.this,
                            null,"please wait Loading AD...", false, false);
                    loadInterstitialAd();
                } else {
                    onPrevious1();
                }
            }
        });

        // The listener is empty, and loadBanner below runs at once without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainerView = findViewById(R.id.ad_view_container);
        // The banner view is built in code and attached to the container. loadBanner gives it its
        // adaptive size before loadAd, because an AdView needs a size before it loads.
        adView=new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainerView.addView(adView);
        loadBanner();

    }

    private void loadBanner() {
        // The builder registers one device id as a test device, so that device receives test ads
        // from this request.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);

    }

    private AdSize getAdSize() {
        // Screen width in dp is used as the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to dp and truncates. For example, 1080 px at density 2.75 gives 392.7,
        // which the cast turns into 392.
        int adWidth = (int) (widthPixels / density);
        // The library picks the banner height for the current orientation and this width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A wait for the interstitial ends with the screen, so the timer cannot move it later.
        if (timer!= null) {
            timer.cancel();
            timer = null;
        }
    }

    ConnectionDetector connectionDetector;
    /**
     * Each press runs this again: it initializes, requests a new interstitial and starts a fresh
     * polling timer through startTimer at the end.
     */
    private void loadInterstitialAd() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource. The result arrives on one of the two
        // callbacks below.
        InterstitialAd.load(this, getResources().getString(R.string.AdmobInterstitial),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Holds the loaded ad for the timer, which checks adLoaded to know when it
                        // can call show().
                        mInterstitialAd = interstitialAd;
                        adLoaded = true;
                        // Registered on the loaded ad before the timer calls show(), so that
                        // closing the ad or a show failure still leads to the pending move.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                adLoaded = false;
                                // The user closed the ad; only now does the screen move the way
                                // that was pressed.
                                takePendingStep();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                mInterstitialAd = null;
                                adLoaded = false;
                                Log.d("TAG", "The ad failed to show.");
                                try {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }catch (IllegalArgumentException e){
                                    e.printStackTrace();
                                }
                                try {
                                    if (dialog!=null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Stops polling so the timer does not keep ticking after the ad
                                // has failed, and moves the way that was pressed.
                                if (timer!= null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                adLoaded = false;
                                takePendingStep();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error; the timer stops so that it does not run on.
                        mInterstitialAd = null;
                        adLoaded = false;
                        if (timer!= null) {
                            timer.cancel();
                            timer = null;
                        }
                        try {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }catch (IllegalArgumentException e){
                            e.printStackTrace();
                        }
                        String error =
                                String.format("domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                        // With Constants.show set, no move happens here. A bottom sheet opens with
                        // "fromsa2" plus either "click1" or "click2", matching pendingStep 1 or 2.
                        // Otherwise the move happens at once.
                        if (Constants.show) {
                            if (pendingStep == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("click1",true);
                                bundle.putBoolean("fromsa2",true);
                                BottomSheetFragment bottomSheetFragment = BottomSheetFragment.newInstance();
                                bottomSheetFragment.setArguments(bundle);
                                bottomSheetFragment.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                            }
                            if (pendingStep == 2) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("fromsa2",true);
                                bundle.putBoolean("click2",true);
                                BottomSheetFragment bottomSheetFragment = BottomSheetFragment.newInstance();
                                bottomSheetFragment.setArguments(bundle);
                                bottomSheetFragment.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                            }

                        }else {
                            takePendingStep();
                        }
                    }
                });
        // Polling starts right after the request. The first tick runs with no delay, usually
        // before the ad has had time to load.
        startTimer();
    }

    private void startTimer() {
        // The field is replaced with a new Timer, and tickCount restarts at zero for each load
        // request.
        timer = new Timer();
        tickCount = 0;
        // Created with no Looper argument, so it binds to the calling thread. That is the main
        // thread here, because the call comes from a click handler, so dialog and show() calls are
        // made on the UI thread.
        final Handler handler = new Handler();

        // Polls every 2 seconds whether the interstitial has loaded; gives up after 8 ticks.
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own thread. Posting moves each tick onto
                // the main thread, where adLoaded and the dialog are touched.
                handler.post(new Runnable() {
                    public void run() {
                        tickCount++;
                        // After the ad is shown, the move is left to the full-screen callbacks,
                        // onAdDismissedFullScreenContent or onAdFailedToShowFullScreenContent.
                        if (adLoaded) {
                            if (timer!= null) {
                                timer.cancel();
                                timer = null;
                            }
                            try {
                                if (dialog!= null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }catch (IllegalArgumentException e){
                                e.printStackTrace();
                            }
                            adLoaded = false;
                            // adLoaded is cleared before show() so a later tick cannot show the
                            // same ad twice; the timer has already been cancelled just above.
                            mInterstitialAd.show(SecondActivity2.this);
                        }
                        // Ticks run at 0, 2, 4 … 14 seconds, so tickCount passes 7 on the eighth
                        // tick, about 14 seconds after the load request. It then stops polling,
                        // closes the dialog and moves the way that was pressed.
                        if (tickCount > 7) {
                            if (timer!= null) {
                                timer.cancel();
                                timer = null;
                            }
                            adLoaded = false;
                            try {
                                if (dialog!= null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }catch (IllegalArgumentException e){
                                e.printStackTrace();
                            }
                            takePendingStep();
                        }
                    }
                });
            }
        };
        // Delay 0 with a period of 2000 ms: the first tick is immediate and later ones follow
        // every two seconds until cancel().
        timer.schedule(doAsynchronousTask, 0, 2000);
    }

    /**
     * Moves the way that was pressed: 1 is previous, 2 is next.
     */
    private void takePendingStep() {
        // The click handlers only ever set 1 or 2. Any other value falls through and nothing
        // moves.
        switch (pendingStep) {
            case 1: {
                onPrevious1();
                break;
            }
            case 2: {
                onNext1();
                break;
            }
        }
    }

    /**
     * Starts at 1, so a takePendingStep before any press would step back.
     */
    private int pendingStep = 1;

    private int randomItem;
    private int pos;

    public static int k;
    int first_page = 1;
    int current_Page = 1;
    private videofragment mFragCreateVideo = new videofragment();

    private void loadContent() {
        // Reopens the same preferences file that onCreate used. Because this method can also run
        // from the scroll listener, it does not rely on the earlier fields.
        sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
        editor=sp.edit();

        try {
            randomItem = new Random().nextInt(Constants.lastItemno - Constants.firstItemno) + Constants.firstItemno;
            // A number saved under "showItems" by an earlier move takes priority. The random value
            // is used only when nothing has been saved yet.
            i = sp.getInt("showItems",randomItem );
        }catch (Exception e){
            e.printStackTrace();
        }

        // The list always gets two consecutive numbers from i, e.g. 15 and 16.
        int n = i + 1;

        // videoLists is static and outlives this activity, so it is cleared before the pair is
        // added.
        videoLists.clear();
        videoLists.add("https://media.example/vds/"+i+".mp4");
        videoLists.add("https://media.example/vds/"+n+".mp4");
        // The second number of the pair is published to Constants.secondItemno and also saved
        // under the key "age".
        Constants.secondItemno = n;
        sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
        editor=sp.edit();
        editor.putInt("age",n);
        editor.apply();

        Constants.videolists = videoLists;

        // Hides the loading image that onCreate showed, now that the pair is ready.
        gifimg.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        // Each call builds a new adapter over the shared static list, and rv points at it.
        adapter = new DashStatusListingAdapter2(this, videoLists, false);
        rv.setAdapter(adapter);
        // One listener at a time, since this runs again from the listener itself.
        rv.clearOnScrollListeners();
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reaching the item at position lastItemno-1 calls loadContent again, which
                // shows the pair at i again and replaces the adapter.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() ==Constants.lastItemno-1) {
                    loadContent();
                }

            }
        });

    }

    /**
     * Steps back two numbers, but only while i is above 2: i = 10 shows 9 and 8 and leaves i at 8.
     * It relies on rv, editor, gifimg and context, which onCreate sets, so it must not run before
     * onCreate.
     */
    public static void onPrevious1() {
        if (i > 2) {
            int first = i - 1;
            int second = i - 2;
            i = second;
            Constants.start = i;

            // When k is not below Constants.lastItemno, the old pair stays in videoLists. Even so,
            // i, the saved number and the adapter still change.
            if (k < Constants.lastItemno) {
                videoLists.clear();
                videoLists.add("https://media.example/vds/" + first + ".mp4");
                videoLists.add("https://media.example/vds/" + second + ".mp4");
            }

            // Saved so that the next loadContent starts from this number instead of a random one.
            editor.putInt("showItems", second);
            editor.apply();

            Constants.videolists = videoLists;

            gifimg.setVisibility(View.GONE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(linearLayoutManager);
            rv.setItemAnimator(new DefaultItemAnimator());
            adapter = new DashStatusListingAdapter2(context, videoLists, false);
            rv.setAdapter(adapter);
            // previousSteps counts moves back from a start of 1.
            previousSteps++;
        }
    }

    /**
     * Steps forward with no upper bound. For example, after loadContent sets i to 15 and shows 15
     * and 16, this shows 16 and 17 and leaves i at 17; the next call shows 18 and 19. Like
     * onPrevious1, it needs rv, editor, gifimg and context from onCreate.
     */
    public static void onNext1() {
        int first = i+1;
        int second = i+2;
        i = second;
        Constants.start = i;

        // As in onPrevious1, when k is not below Constants.lastItemno the list keeps its old pair,
        // yet i moves and the new number is still saved.
        if (k<Constants.lastItemno) {
            videoLists.clear();
            videoLists.add("https://media.example/vds/"+first+".mp4");
            videoLists.add("https://media.example/vds/"+second+".mp4");
        }

        // apply() writes asynchronously. The in-memory value in sp is updated at once, so a
        // loadContent right after this still reads the new number.
        editor.putInt("showItems",second);
        editor.apply();

        Constants.videolists = videoLists;

        gifimg.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL , false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        adapter = new DashStatusListingAdapter2(context, videoLists, false);
        rv.setAdapter(adapter);
        // nextSteps counts moves forward from a start of 1.
        nextSteps++;
    }

    /**
     * Public and static, so each count keeps growing across instances for as long as the process
     * lives.
     */
    public static int previousSteps=1;
    public static int nextSteps=1;

    private String l1;
    private String l2;
    private String l3;


    /**
     * Of its handlers, only onBack acts; the others have empty bodies.
     */
    public class HandlerCreateVideo {
        public void onShare(View view) {
        }

        public void onCreate(View view) {
        }

        public void onWhatsApp(View view) {
        }

        public void onCancelClose(View view) {
        }

        public void onFb(View view) {
        }

        public void onInsta(View view) {
        }

        /**
         * Opens MainActivity and then finishes this screen, so the back stack does not keep it.
         */
        public void onBack(View view) {
            Intent intent = new Intent(SecondActivity2.this,MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
