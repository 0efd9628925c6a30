/*
 * Plays a list of MP4 URLs one at a time in a looping ExoPlayer, beside a header of rotating
 * names, hashtags, like count and avatar. onCreate builds the list, picks the start from the
 * "VIDEO" extra or the position saved under "age", fills the header and starts playback. Online,
 * next and previous request an interstitial and poll every two seconds. The step follows the ad
 * closing, a failure, or the poll giving up; offline it is immediate. Player, views, position and
 * editor are static so the static step methods can use them once onCreate has run. Likes and
 * bookmarks store the URL in preferences, and share downloads the file before offering it.
 */
package com.obrilia.bojpurihdvideosongs;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.like.LikeButton;
import com.like.OnLikeListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

public class VideoPlayerActivity2 extends AppCompatActivity {
    /**
     * Preferences file "your_prefs" and its editor, shared by every step method. The static
     * onPrevious1 and onNext1 write "age" through this editor, so it must have been created by
     * onCreate before an ad callback or timer tick reaches them.
     */
    public static SharedPreferences sp;
    public static String[] profileNames;
    public static TextView profileName;
    public static TextView profileName2;
    public static TextView profileName3;
    public static TextView profileName4;
    public static TextView profileName5;
    public static CircleImageView profilePic;
    public static TextView likecount;
    public static String[] hashTags;
    public static String[] likeCounts;
    private static Context context;
    public static SharedPreferences.Editor editor;
    /**
     * Static, so it outlives the activity and keeps its entries when onCreate runs again. Index i
     * holds the URL ending in (i + 1).mp4.
     */
    public static List<String> videoLists = new ArrayList<>();
    /**
     * Index into videoLists of the video on screen. Every step saves it under "age", and onCreate
     * reads it back, so playback resumes at the last video.
     */
    public static int pos = 0;
    public static int nextSteps = 1;
    public static int previousSteps = 1;
    public static String mExampleVideoprevious = "";
    public static String mExampleVideonext = "";
    public static int ns = 10;
    /**
     * Rotating cursors for setLikesCount: nameIndex into profileNames, likeIndex into likeCounts,
     * and avatarIndex into a shuffled list of the numbers 1 to 13. Each one starts at 1.
     */
    public static int nameIndex = 1;
    public static int likeIndex = 1;
    public static int avatarIndex = 1;
    /**
     * Replaced for every video by prepareMediaPlayerWithUri and nulled by release, so code that
     * reads it between those calls must allow for null.
     */
    public static ExoPlayer exoPlayer;
    private static Resources resources;
    public static ShimmerFrameLayout shimmer;
    private ImageView share;
    private Vibrator myVib;
    private ImageView report;
    private TextView nextButton, previousButton;
    public static StyledPlayerView playerView;
    private AlertDialog alertDialog;
    private ImageView book;
    private LikeButton like;
    private int number;

    private ConnectionDetector detect_connection;

    private Timer timer;

    private ProgressDialog dialog;
    private int timerCount;
    /**
     * Holds the loaded interstitial from onAdLoaded until it is dismissed or fails to show. The
     * timer tick calls show on it only after adLoaded has been set.
     */
    private InterstitialAd mInterstitialAd;
    public static String mExampleVideo = "";
    private String url;
    private boolean previouspo = false;

    /**
     * Polled by the timer on the main thread. It is set true in onAdLoaded and cleared on every
     * path that shows, drops or gives up on the ad.
     */
    private boolean adLoaded = false;
    /**
     * Action to run once the interstitial wait ends: 1 steps back, 2 steps forward, and 3 opens
     * VideoPlayerActivity. onPrevious and onNext set it before calling loadInterstitialAd.
     */
    private int pendingStep = 1;

    private boolean forshareprevious = false;
    private boolean forsharenext = false;

    private int mint = 1;
    private int mint2 = 1;
    int i = 1;
    int j = 1;

    private boolean previous = false;
    private boolean next = false;

    private String mExampleVideoPrevious = "";
    private String mExampleVideoNext = "";

    private File mThemeVideoFile;

    /**
     * Id returned by PRDownloader for the share download. onDestroy passes it to cancel.
     */
    private int mDownload = 0;

    private ImageView heart;

    /**
     * Scratch list shared by saveData and saveData2. Each call reloads it from its own preference
     * key before use, so its contents between calls carry no meaning.
     */
    private ArrayList<String> savedVideos = new ArrayList<>();
    /**
     * The like count parsed from the header text. The like handlers show this value or this value
     * plus one, so liking twice never adds more than one.
     */
    private static int likes;

    private int previousPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list3);
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        // With Constants.lastItemno 3, the loop adds .../1.mp4, .../2.mp4 and .../3.mp4 at indices
        // 0 to 2. The contains check keeps the static list from doubling when the activity is
        // created again.
        for (int i = 1; i <= Constants.lastItemno; i++) {
            String sourceUrl = "https://cdn.example/vds/" + i + ".mp4";
            if (!videoLists.contains(sourceUrl)) {
                videoLists.add(sourceUrl);
            }
        }
        // The static methods prepareMediaPlayerWithUri and setLikesCount read context, resources
        // and the static views, so these must be set before their first calls below.
        resources = getResources();
        context = this;
        // This first player is released and replaced inside prepareMediaPlayerWithUri whenever the
        // start URL is non-empty.
        exoPlayer = new ExoPlayer.Builder(this).build();
        profileNames = getResources().getStringArray(R.array.profileNames_array);
        likeCounts = getResources().getStringArray(R.array.likeCount_array);
        hashTags = getResources().getStringArray(R.array.hashTags_array);
        myVib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        sp = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
        editor = sp.edit();

        profilePic = findViewById(R.id.profilePic);
        profileName = findViewById(R.id.profileName);
        profileName2 = findViewById(R.id.profileName2);
        profileName3 = findViewById(R.id.profileName3);
        profileName4 = findViewById(R.id.profileName4);
        profileName5 = findViewById(R.id.profileName5);
        nextButton = findViewById(R.id.next);
        previousButton = findViewById(R.id.previoous);
        shimmer = findViewById(R.id.shimmerLayout);

        playerView = findViewById(R.id.exo_PreviewStatusTresningVideo);
        report = findViewById(R.id.dotsImg);
        book = findViewById(R.id.report2);
        like = findViewById(R.id.loveImg);
        likecount = findViewById(R.id.likeCount);
        share = findViewById(R.id.share);
        heart = findViewById(R.id.heart_anim);

        sp = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
        editor = sp.edit();
        url = getIntent().getStringExtra("VIDEO");
        // With nothing saved yet, pos defaults to Constants.secondItemno.
        pos = sp.getInt("age",Constants.secondItemno);

        // The intent extra "VIDEO" wins over the saved position. Without it, an index inside the
        // list is loaded: with 10 URLs, pos 0 to 9, while pos 10 leaves mExampleVideo at its
        // previous static value. An empty value makes prepareMediaPlayerWithUri return without
        // playing. mExampleVideo is the video playing, which like, bookmark and share act on.
        try {
            if (url != null) {
                mExampleVideo = url;
            } else {
                if (pos < videoLists.size())
                    mExampleVideo = videoLists.get(pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setLikesCount();
        prepareMediaPlayerWithUri(mExampleVideo);

        // Must exist before either step button is pressed, because onNext and onPrevious ask it
        // whether the device is online before choosing between the ad path and an immediate step.
        detect_connection = new ConnectionDetector(VideoPlayerActivity2.this);


        // The click sound and haptic tick are played at once, even though the step itself may wait
        // for an interstitial.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.playSoundEffect(SoundEffectConstants.CLICK);
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                onNext();

            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.playSoundEffect(SoundEffectConstants.CLICK);
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                onPrevious();

            }
        });



        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportDialog();

            }
        });

        // Parsed after setLikesCount has filled likecount from likeCounts, so this order must
        // stay, and again by setLikesCount for each video. The text must be a plain integer or
        // parseInt throws. The like handlers show likes + 1 when liked and likes when unliked.
        likes = Integer.parseInt(likecount.getText().toString());


        // A like adds the current URL to the "courses" list. Unliking only restores the count
        // shown and leaves the stored list as it is.
        like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                like.setLiked(true);
                saveData(mExampleVideo);
                likecount.setText(String.valueOf(likes + 1));

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                like.setLiked(false);
                likecount.setText(String.valueOf(likes));

            }


        });




        // Adds the current URL to the "bookmark" list. Pressing it again on the same video leaves
        // the list unchanged.
        book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                saveData2(mExampleVideo);

            }
        });
        // Bumps the "index" counter in "your_prefs" on each press. The download runs
        // asynchronously, and the share chooser opens from its completion callback in
        // startDownload, not from here.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sp = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
                editor = sp.edit();
                number = sp.getInt("index", 0);
                Log.d("hgduifg8oatsfia", "" + number);
                String fileName = "Reels_" + System.currentTimeMillis() + ".mp4";
                mThemeVideoFile = new File(Environment.getExternalStorageDirectory() + "/Download/Reels/Video", fileName);
                startDownload(mExampleVideo, "Reels_" + System.currentTimeMillis() + ".mp4");


                editor.putInt("index", number + 1);
                editor.apply();
            }
        });




        // onDown returns true so the ACTION_DOWN is consumed and the view keeps receiving the rest
        // of the gesture. Without that, the second tap of a double tap would not reach the
        // detector.
        GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {

                like.setLiked(true);
                likecount.setText(String.valueOf(likes + 1));
                saveData(mExampleVideo);

                // Grows the heart from nothing to full size around its own centre.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                        heart.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        heart.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });



                // Fades the heart in alongside the scale. The set pushes its 500 ms duration and
                // fill-after onto both children, and onAnimationEnd hides the heart again.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                prepareAnimation(alphaAnimation);

                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(alphaAnimation);
                animationSet.addAnimation(scaleAnimation);
                animationSet.setDuration(500);
                animationSet.setFillAfter(true);
                heart.startAnimation(animationSet);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {


                super.onLongPress(e);
            }

            // Called for each event of the second tap (down, moves, up), so saveData can run
            // several times per double tap. Its contains check keeps the URL stored only once.
            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {

                like.setLiked(true);
                likecount.setText(String.valueOf(likes + 1));
                saveData(mExampleVideo);


                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }


        });
        // Hands every touch on the player to the detector, and returns the detector's result as
        // whether the touch was consumed.
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

    }

    /**
     * Mutates and returns the same object: one extra run in reverse, so a fade in is followed by a
     * fade out.
     */
    private Animation prepareAnimation(Animation alphaAnimation) {
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);
        return alphaAnimation;
    }

    /**
     * Inflates custom_layout3 as a dialog whose image with id okayhh closes it. The dialog is kept
     * in alertDialog so the click handler can reach it; it is assigned before show, so the handler
     * finds it set.
     */
    private void showReportDialog() {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.custom_layout3, null);
        builder.setView(dialogLayout);


        ImageView bg = dialogLayout.findViewById(R.id.okayhh);


        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    alertDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        alertDialog = builder.create();
        // The transparent window background lets only the inflated layout's own shape show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

    }

    /**
     * Loads the "courses" JSON list from the "shared preferences" file, appends url if absent and
     * writes the list back. Example: stored ["a"] and url "b" gives ["a","b"], while url "a"
     * writes ["a"] again unchanged.
     */
    private void saveData(String url) {
        SharedPreferences sharedPreferences = getSharedPreferences("shared preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();



        try {
            Gson gson = new Gson();
            // The default "hvvjghj" is not a JSON array, so on first use fromJson throws. The
            // catch then starts an empty list.
            String json = sharedPreferences.getString("courses", "hvvjghj");
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            savedVideos = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            savedVideos = new ArrayList<>();
        }




        if (!savedVideos.contains(url)) {
            savedVideos.add(url);
        }



        Gson gson = new Gson();
        String json = gson.toJson(savedVideos);



        editor.putString("courses", json);



        editor.apply();
    }
    /**
     * Same pattern as saveData under the key "bookmark", except the list is written back only when
     * url is new.
     */
    private void saveData2(String url) {
        SharedPreferences sharedPreferences = getSharedPreferences("shared preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();



        try {
            Gson gson = new Gson();
            String json = sharedPreferences.getString("bookmark", "hvvjghj");
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            savedVideos = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            savedVideos = new ArrayList<>();
        }



        if (!savedVideos.contains(url)) {



            Gson gson = new Gson();
            savedVideos.add(url);
            String json = gson.toJson(savedVideos);



            editor.putString("bookmark", json);



            editor.apply();
        }

    }

    /**
     * Asks through Dexter for storage read and write. Only when both are granted does it create
     * the Reels/Video folder under Download and start the download. When either is refused,
     * nothing happens and no message is shown.
     */
    private void startDownload(String link, final String FileName) {
        Dexter.withActivity(this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            File mRootDir = new File(Environment.getExternalStorageDirectory() + "/Download/Reels/Video");
                            File mRequiredDir = mRootDir.getAbsoluteFile();

                            if (!mRequiredDir.exists()) {
                                mRequiredDir.mkdirs();
                            }

                            mDownload = PRDownloader.download(link, mRequiredDir.getPath(), FileName).build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                        @Override
                                        public void onStartOrResume() {
                                        }
                            }).setOnPauseListener(new OnPauseListener() {
                                        @Override
                                        public void onPause() {

                                        }
                            }).setOnCancelListener(new OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                            }).setOnProgressListener(new OnProgressListener() {
                                        @Override
                                        public void onProgress(Progress progress) {
                                            // Whole-number percentage from long arithmetic.
                                            // Example: 5,000,000 of 20,000,000 bytes gives
                                            // 500,000,000 / 20,000,000 = 25.
                                            long mCurrentProgress = progress.currentBytes * 100 / progress.totalBytes;


                                            }
                            }).start(new OnDownloadListener() {
                                        @Override
                                        public void onDownloadComplete() {

                                            // Rebuilds the path from the same folder and FileName
                                            // that the download was given, so it points at the
                                            // file just written.
                                            File mFile = new File(Environment.getExternalStorageDirectory() + "/Download/Reels/Video", FileName);

                                            sharing(mFile.getAbsolutePath());

                                        }

                                        @Override
                                        public void onError(com.downloader.Error error) {
                                            // A failed download is only logged as JSON; the user
                                            // sees nothing and no share chooser opens.
                                            Log.e("ERROR==>", new Gson().toJson(error).toString());
                                        }
                            });
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the token lets the system permission prompt appear again
                        // without a custom explanation first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }


    /**
     * Opens a chooser for sending the file, through the app's FileProvider, as video/mp4. With no
     * app to handle it, a toast is shown instead of a crash.
     */
    private void sharing(String filelocation) {
        // FileProvider issues a content URI only under the authority package name plus
        // ".provider", and only for paths its configuration covers; otherwise getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(filelocation));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(Intent.createChooser(intent, "Share Video using"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "No application found to open this file.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static so that onPrevious1 and onNext1 can call it. It needs context, playerView and shimmer
     * from onCreate. Null or empty input returns early and leaves the current player playing. The
     * old player is released before a new one is built, and REPEAT_MODE_ONE loops the single item.
     */
    public static void prepareMediaPlayerWithUri(String mExampleVideo) {
        if (StringUtils.isEmpty(mExampleVideo)) {
            return;
        }
        release();
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);


        exoPlayer = new ExoPlayer.Builder(context).build();
        playerView.setPlayer(exoPlayer);


        // DefaultHttpDataSource reads the URL over HTTP, so the string must be an http or https
        // address. The progressive source streams the file as a single container rather than an
        // adaptive manifest.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(Uri.parse(mExampleVideo)));
        exoPlayer.setMediaSource(mediaSource);


        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);


    }


    /**
     * Online, the move is deferred: pendingStep 1 tells the ad callbacks to call onPrevious1 once
     * the ad closes or fails to load. Offline it moves at once. pos 0 is the floor, and the new pos
     * is saved under "age".
     */
    public void onPrevious() {
        previouspo = true;
        if (detect_connection.isConnectingToInternet()) {
            pendingStep = 1;
            // The dialog is not cancellable, so it stays until the timer tick or an ad failure
            // dismisses it.
            dialog = ProgressDialog.show(VideoPlayerActivity2.this, null, "please wait Loading AD...", false, false);
            loadInterstitialAd();
        } else {
            // Offline example: pos 3 becomes 2, "age" is saved as 2, and videoLists[2] starts
            // playing. At pos 0 nothing changes.
            if (pos > 0) {
                setLikesCount();
                pos -= 1;
                sp = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
                editor = sp.edit();
                editor.putInt("age",pos);
                editor.apply();

                mExampleVideo = videoLists.get(pos);
                prepareMediaPlayerWithUri(videoLists.get(pos));
                previousSteps++;

            }
        }
    }


    /**
     * Mirrors onPrevious with pendingStep 2 and onNext1. The guard keeps pos at most size - 1, so
     * with 10 URLs the last step goes from 8 to 9.
     */
    public void onNext() {
        Constants.nxt = true;

        if (detect_connection.isConnectingToInternet()) {
            pendingStep = 2;

            dialog = ProgressDialog.show(VideoPlayerActivity2.this, null, "please wait Loading AD...", false, false);
            loadInterstitialAd();
        } else {
            // The size check keeps get from running on an empty list, and the second check stops
            // at the last index.
            if (videoLists.size() > 0 && pos < videoLists.size() - 1) {
                setLikesCount();
                pos += 1;
                mExampleVideonext = videoLists.get(pos);
                mExampleVideo = videoLists.get(pos);
                prepareMediaPlayerWithUri(mExampleVideonext);
                nextSteps++;

                sp = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
                editor = sp.edit();
                editor.putInt("age",pos);
                editor.apply();

            }

        }
    }

    /**
     * Returns the URL n places after pos and records that index in previousPosition. If pos + n
     * reaches the list size, get throws IndexOutOfBoundsException.
     */
    private String nextvideos(int n) {
        previousPosition = pos + n;
        mExampleVideoNext = videoLists.get(pos + n);
        return mExampleVideoNext;
    }

    /**
     * Loads one interstitial and starts the timer that shows it. pendingStep, set by the caller
     * before this, picks the action once the ad ends.
     */
    private void loadInterstitialAd() {

        // Runs on every ad request. The empty completion listener means the load below does not
        // wait for initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the AdmobInterstitial string resource. Both callbacks arrive
        // later on the main thread, after startTimer has already begun polling.
        InterstitialAd.load(this, getResources().getString(R.string.AdmobInterstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The ad is not shown here. The timer's next tick sees adLoaded and shows it,
                // which also closes the waiting dialog first.
                mInterstitialAd = interstitialAd;
                adLoaded = true;

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    // By now the timer tick has dismissed the dialog and stopped polling, so the
                    // only remaining work is the pending step.
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");

                        adLoaded = false;


                        switch (pendingStep) {
                            case 1:

                                onPrevious1();
                                break;
                            case 2:
                                onNext1();
                                break;
                           case 3:
                                 // Opens the other player on the current URL, passing it under
                                 // both "VIDEO" and "EXAMPLE_VIDEO".
                                 Intent intent = new Intent(VideoPlayerActivity2.this, VideoPlayerActivity.class).putExtra("VIDEO", mExampleVideo)
                                            .putExtra("EXAMPLE_VIDEO", mExampleVideo);
                                    startActivity(intent);
                                break;


                        }

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd = null;
                        adLoaded = false;
                        Log.d("TAG", "The ad failed to show.");

                        try {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }

                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }

                        try {
                            if (dialog != null) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A failed show also stops the poll so it cannot reach the same ad again,
                        // and takes the step that was pressed.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        adLoaded = false;
                        takePendingStep();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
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
                mInterstitialAd = null;


                adLoaded = false;
                // The timer stops, so that it does not take the step again when it gives up.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                String error = String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());


                // With Constants.show set, a failed load opens BottomSheetFragment flagged click1
                // or click2 plus fromvp3, instead of moving. pendingStep 3 does nothing in this
                // branch.
                if (Constants.show) {
                    if (pendingStep == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("click1", true);
                        bundle.putBoolean("fromvp3", true);
                        BottomSheetFragment addPhotoBottomDialogFragment = BottomSheetFragment.newInstance();
                        addPhotoBottomDialogFragment.setArguments(bundle);
                        addPhotoBottomDialogFragment.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                    }
                    if (pendingStep == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("fromvp3", true);
                        bundle.putBoolean("click2", true);
                        BottomSheetFragment addPhotoBottomDialogFragment = BottomSheetFragment.newInstance();
                        addPhotoBottomDialogFragment.setArguments(bundle);
                        addPhotoBottomDialogFragment.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                    }
                } else {

                    // Without Constants.show, a failed load still takes the pending step, so the
                    // user is not blocked by a missing ad.
                    switch (pendingStep) {
                        case 1:

                            onPrevious1();
                            break;
                        case 2:
                            onNext1();
                            break;
                        case 3:
                                Intent intent = new Intent(VideoPlayerActivity2.this, VideoPlayerActivity.class).putExtra("VIDEO", mExampleVideo)
                                        .putExtra("EXAMPLE_VIDEO", mExampleVideo);
                                startActivity(intent);
                            break;


                    }

                }


            }
        });
        // Polling starts right after the request is sent, so the wait is counted from the press
        // and not from the load.
        startTimer();
    }


    /**
     * The Handler is built on the calling main thread, so each tick's body, including dialog and
     * player work, runs there, while the Timer thread only posts. Ticks come at 0, 2000, 4000 ms
     * and so on.
     */
    private void startTimer() {
        timer = new Timer();
        // Reset for each wait, so each press gets its own eight ticks.
        timerCount = 0;
        final Handler handler = new Handler();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        timerCount++;


                        if (adLoaded) {
                            // Stop the timer
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }

                            try {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }

                            // adLoaded is cleared before show so that a tick already posted to the
                            // handler does not show the same ad twice.
                            adLoaded = false;
                            // The step itself runs from onAdDismissedFullScreenContent, or from
                            // takePendingStep if showing fails.
                            mInterstitialAd.show(VideoPlayerActivity2.this);
                        }
                        // The first tick runs at once, so timerCount reaches 8 on the tick at
                        // 14000 ms. After that the wait is dropped, the dialog closed and the step
                        // taken. An ad that loads later only sets adLoaded, since no tick remains
                        // to show it.
                        if (timerCount > 7) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }

                            adLoaded = false;
                            try {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                            takePendingStep();

                        }


                    }
                });
            }
        }, 0, 2000); // Schedule the task to run every 2 seconds
    }

    /**
     * Takes the step that was pressed once the wait for the interstitial ends without it: 1 steps
     * back, 2 steps forward.
     */
    private void takePendingStep() {
        // pendingStep 3 has no case here, so a wait for that action that times out or fails to
        // show takes no action.
        switch (pendingStep) {
            case 1:
                onPrevious1();
                break;
            case 2:
                onNext1();
                break;
        }
    }

    /**
     * Static counterpart of the offline branch of onPrevious, called from the ad callbacks and the
     * timer. It relies on editor, context and the views set in onCreate.
     */
    public static void onPrevious1() {
        if (pos > 0) {
            setLikesCount();
            pos -= 1;
            editor.putInt("age",pos);
            editor.apply();
            mExampleVideo = videoLists.get(pos);
            prepareMediaPlayerWithUri(videoLists.get(pos));

            previousSteps++;

        }
    }

    /**
     * Static counterpart of the offline branch of onNext. Example: with 10 URLs and pos 8 it plays
     * index 9. At pos 9 it does nothing.
     */
    public static void onNext1() {
        if (videoLists.size() > 0 && pos < videoLists.size() - 1) {
            setLikesCount();
            pos += 1;
            editor.putInt("age",pos);
            editor.apply();
            mExampleVideonext = videoLists.get(pos);
            mExampleVideo = videoLists.get(pos);
            prepareMediaPlayerWithUri(mExampleVideonext);
            nextSteps++;

        }
    }

    /**
     * Safe to call repeatedly: after the first call exoPlayer is null and later calls return at
     * once.
     */
    public static void release() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Only stops playback; the player and its loaded media stay in place.
     */
    private void pauseVideo() {
        if (exoPlayer == null) {
            return;
        }

        exoPlayer.setPlayWhenReady(false);
        exoPlayer.getPlaybackState();
    }

    @Override
    public void onPause() {
        super.onPause();

        pauseVideo();
    }

    @Override
    public void onDestroy() {
        // Releases the player, stops a wait for the interstitial and cancels any download still
        // running, by its id.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        release();
        PRDownloader.cancel(mDownload);
    }

    /**
     * Fills the header with rotating names, hashtags, a like count and a profile picture. nameIndex
     * walks 1 to 49. At 50 the else branch shows index 1 and stores the next nameIndex under
     * "your_int_key". The nameIndex, likeIndex and avatarIndex paths never read index 0 of their
     * arrays.
     */
    public static void setLikesCount() {
        // The outer catch also takes ArrayIndexOutOfBoundsException. If any array is shorter than
        // an index used, the remaining updates, the likes parse and the ns increment are all
        // skipped for that call.
        try {
            // Arrays.asList is backed by the array, so this reorders profileNames itself and
            // profileNames[nameIndex] picks a different name each call.
            Collections.shuffle(Arrays.asList(profileNames));

            if (nameIndex < 50) {


                try {
                    // After the shuffle, the same nameIndex shows a different name each time.
                    profileName.setText(profileNames[nameIndex]);
                    try {

                        // Each view draws on its own, so two views can show the same hashtag.
                        profileName2.setText(hashTags[new Random().nextInt(hashTags.length)]);
                        profileName3.setText(hashTags[new Random().nextInt(hashTags.length)]);
                        profileName4.setText(hashTags[new Random().nextInt(hashTags.length)]);
                        profileName5.setText(hashTags[new Random().nextInt(hashTags.length)]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // avatarIndex 1 to 12 reads one slot of a freshly shuffled list of 1 to 13.
                    // Example: shuffled [7,2,13,...] with avatarIndex 1 gives drawable dp2.
                    if (avatarIndex < 13) {


                        List<Integer> list = new ArrayList<>();
                        for (int i = 1; i < 14; i++) {
                            try {
                                // Add the numbers 1 to 13 to the list
                                list.add(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                        }

                        // Shuffle the list
                        Collections.shuffle(list);

                        // Pick a profile picture by the shuffled number
                        // Builds a drawable name dp1 to dp13 from the shuffled list. getIdentifier
                        // returns 0 when no drawable has that name.
                        int identifier = resources.getIdentifier("com.obrilia.bojpurihdvideosongs:drawable/dp" + list.get(avatarIndex), null, null);
                        profilePic.setImageResource(identifier);




                    } else {
                        // With avatarIndex at 13, this resets it to 1, reads slot 1, raises it to
                        // 2, and the increment further down leaves it at 3.
                        avatarIndex = 1;
                        List<Integer> list = new ArrayList<>();
                        for (int i = 1; i < 14; i++) {
                            try {
                                // Add the numbers 1 to 13 to the list
                                list.add(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                        }

                        // Shuffle the list
                        Collections.shuffle(list);

                        // Pick a profile picture by the shuffled number
                        int identifier = resources.getIdentifier("com.obrilia.bojpurihdvideosongs:drawable/dp" + list.get(avatarIndex), null, null);
                        profilePic.setImageResource(identifier);
                        avatarIndex++;

                    }

                    // likeIndex walks the like-count array through indices 1 to 13, restarting at 1
                    // once it reaches 14.
                    if (likeIndex < 14) {
                        likecount.setText(likeCounts[likeIndex]);
                    } else {
                        // As with avatarIndex, the increment here plus the one below leaves
                        // likeIndex at 3 after a restart.
                        likeIndex = 1;
                        likecount.setText(likeCounts[likeIndex]);
                        likeIndex++;
                    }



                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                // Worked: nameIndex 5 sets ncount to 4. When nameIndex is 1, ncount is left as it
                // was.
                if (nameIndex > 1) {
                    Constants.ncount = nameIndex - 1;
                }

                // Every call through this branch moves all three cursors on by one, so the header
                // changes with each step.
                nameIndex++;
                likeIndex++;
                avatarIndex++;
            } else {

                // Entered when nameIndex reaches 50. It shows the fixed entries at index 1 (dp1,
                // likeCounts[1], profileNames[1], hashTags[1]) and updates only two hashtag views.
                // likeIndex and avatarIndex are left as they are.
                nameIndex = 1;
                try {
                    int identifier =
                            resources.getIdentifier("com.obrilia.bojpurihdvideosongs:drawable/dp" + nameIndex, null, null);
                    profilePic.setImageResource(identifier);
                    likecount.setText(likeCounts[nameIndex]);
                    profileName.setText(profileNames[nameIndex]);
                    try {

                        profileName2.setText(hashTags[nameIndex]);
                        profileName3.setText(hashTags[new Random().nextInt(hashTags.length)]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }


                if (nameIndex > 1) {
                    Constants.ncount = nameIndex - 1;
                }
                // Example: a call with nameIndex 50 shows index 1 and leaves nameIndex at 2, which
                // is then stored.
                nameIndex += 1;

                editor.putInt("your_int_key", nameIndex);
                // commit writes synchronously, unlike the apply calls used elsewhere.
                editor.commit();
            }
            // The like buttons count from the figure this video shows.
            likes = Integer.parseInt(likecount.getText().toString());
            // Counts the calls that got this far without an index error.
            ns++;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

}
