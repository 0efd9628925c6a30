/*
 * Plays a list of video URLs one at a time in ExoPlayer, stepping forward and back and saving the
 * position in SharedPreferences under "age" so the next launch resumes there. Before each step,
 * setLikesCount fills an overlay of a name, hashtags, an avatar and a like count from string-array
 * resources, and likes is read back from that count. While online, every second step of each
 * direction goes through an interstitial. onNext or onPrevious records pendingStep, shows a wait
 * dialog and calls loadInterstitialAd. The ad callbacks and the two-second poll in startTimer then
 * call onNext1 or onPrevious1. Likes and bookmarks add the current URL to JSON lists in a second
 * preferences file, and share downloads the video to external storage before offering it to a
 * share chooser.
 */
package com.obrilia.bojpurihdvideosongs;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class VideoPlayerActivity extends AppCompatActivity {
    private boolean previouspo=false;
    /**
     * Set by onAdLoaded and polled by the startTimer task to decide when to show the ad. It is
     * cleared before showing, on any ad failure and when the poll gives up.
     */
    private boolean adLoaded=false;
    /**
     * Selects the step taken after the ad path ends: 1 runs onPrevious1 and 2 runs onNext1.
     * onPrevious or onNext sets it before each ad load.
     */
    private int pendingStep=1;
    /**
     * Created in onCreate before any click can reach onNext or onPrevious. Those methods use it to
     * decide whether the ad path applies.
     */
    private ConnectionDetector detect_connection;
    private boolean forshareprevious=false;
    private boolean forsharenext=false;
    private int mint=1;
    private int mint2=1;
    int i=1;
    int j=1;
    private String mExampleVideoprevious="";
    private String mExampleVideonext="";
    private boolean previous=false;
    private boolean next=false;
    private String url;
    private String mExampleVideo = "";
    /**
     * pos indexes this list. It either refers to the same list object as Constants.videolists or
     * holds the 300 URLs generated in onCreate.
     */
    private List<String> videoLists=new ArrayList<>();
    /**
     * A new instance is built for every video by prepareMediaPlayerWithUri and freed by release.
     * It stays null until the first nonempty URI is prepared.
     */
    private ExoPlayer exoPlayer;
    private ShimmerFrameLayout shimmer;
    private CircleImageView profilePic;
    private AlertDialog alertDialog;
    /**
     * The wait dialog shown while an interstitial loads. Only the timer task or the ad callbacks
     * dismiss it, because it is created as not cancelable.
     */
    private ProgressDialog dialog;
    private TextView nextButton,profileName, likecount, profileName2, profileName3, profileName4, profileName5;
    private TextView previousButton;
    private StyledPlayerView playerView;
    private ImageView report, book, share, heart;
    private LikeButton like;
    private String mExampleVideoPrevious="";
    private String mExampleVideoNext="";
    /**
     * Zero-based index of the playing entry in videoLists. It is written to "age" in your_prefs
     * after every effective step.
     */
    private int pos=0;
    private int previousPosition;
    private Vibrator myVib;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private int number;
    private File mThemeVideoFile;
    /**
     * The id returned by PRDownloader for the latest share download, which onDestroy cancels. Each
     * new share overwrites it.
     */
    private int mDownload = 0;
    private InterstitialAd mInterstitialAd;
    /**
     * Working list shared by saveData and saveData2. Each call replaces it with whatever list it
     * reads, so its contents reflect only the last call.
     */
    private ArrayList<String> savedVideos = new ArrayList<>();
    /**
     * Parity counters for the two directions. Each rises by one only when its direction actually
     * moves pos, and an even value while online routes the next press through the ad.
     */
    private int nextSteps=1;
    private int previousSteps=1;
    int ns=10;
    /**
     * Counts the poll ticks of the current startTimer run. It is reset to 0 at each start, and the
     * poll gives up once it passes 7.
     */
    private int tickCount;
    private Timer timer;
    /**
     * The unliked count for the current video. The like handlers show either this value or this
     * value plus one.
     */
    private int likes;
    /**
     * Cycling counters used by setLikesCount. nameIndex picks the name, likeIndex the like-count
     * entry and avatarIndex a slot in the shuffled avatar list; each is advanced once per call.
     */
    int nameIndex=1;
    int likeIndex=1;
    int avatarIndex=1;
    String[] profileNames, likeCounts, hashTags;
    /**
     * Builds the screen. It chooses the video list, restores the saved position, starts the first
     * video and wires the buttons, the like control and the double-tap gesture on the player.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list2);
        getWindow().setStatusBarColor(getResources().getColor(R.color.statusbarcolor));
        // The shared list is used only when it has more than one entry. An empty or single-entry
        // shared list is replaced by the generated one.
        if (Constants.videolists.size()>1){
            videoLists=Constants.videolists;
        }
        else {
            // Generates URLs numbered 1 to 300, so the list has 300 entries and the valid pos
            // values are 0 to 299.
            for (int i = 1; i <=300 ; i++) {
                if (!videoLists.contains("https://cdn.example/vds/"+i+".mp4")){
                    videoLists.add("https://cdn.example/vds/"+i+".mp4");
                }
            }
        }



        myVib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        profilePic = findViewById(R.id.profilePic);
        profileName = findViewById(R.id.profileName);
        profileName2 = findViewById(R.id.profileName2);
        profileName3 = findViewById(R.id.profileName3);
        profileName4 = findViewById(R.id.profileName4);
        profileName5 = findViewById(R.id.profileName5);
        nextButton = findViewById(R.id.next);
        previousButton = findViewById(R.id.previoous);
        shimmer=findViewById(R.id.shimmerLayout);
        playerView = findViewById(R.id.exo_PreviewStatusTresningVideo);
        report = findViewById(R.id.dotsImg);
        book = findViewById(R.id.report2);
        like = findViewById(R.id.loveImg);
        likecount = findViewById(R.id.likeCount);
        share = findViewById(R.id.share);
        heart = findViewById(R.id.heart_anim);
        // your_prefs holds "age" (the position), "index" (a share counter) and "your_int_key"
        // (written when setLikesCount wraps nameIndex).
        sp= getSharedPreferences("your_prefs", MODE_PRIVATE);
        editor = sp.edit();
        // A "VIDEO" extra takes precedence over the saved index for what plays first. pos still
        // comes from the saved index either way. mExampleVideo is the video playing, which the
        // like, bookmark and share buttons act on.
        url = getIntent().getStringExtra("VIDEO");
        // With a saved age of 350 and 300 entries, neither branch assigns, so mExampleVideo stays
        // empty. prepareMediaPlayerWithUri then returns without building a player.
        int age = sp.getInt("age", 0);
        pos=age;
        try {
            if (url != null) {
                mExampleVideo = url;
            } else if (age < videoLists.size()){
                mExampleVideo = videoLists.get(age);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        // The overlay is filled before playback starts, so likecount already holds a number when
        // likes is parsed below.
        setLikesCount();
        prepareMediaPlayerWithUri(mExampleVideo);
        // The shimmer placeholder is hidden right after the player is set up, without waiting for
        // the first frame.
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        detect_connection = new ConnectionDetector(this);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the click sound and the haptic tick before the step, even when the step
                // turns into an ad wait or is ignored at the end of the list.
                v.playSoundEffect(SoundEffectConstants.CLICK);
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                onNext();
            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.playSoundEffect(SoundEffectConstants.CLICK);
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                onPrevious();
            }
        });

        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportDialog();
            }
        });

        // Reads the figure setLikesCount placed in likecount again. Integer.parseInt throws
        // NumberFormatException if that text is not a whole number.
        likes = Integer.parseInt(likecount.getText().toString());
        // setLikesCount reads likes again for each video, so toggling the button switches the
        // shown count between that video's likes and likes + 1.
        like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // saveData keeps each URL once, so liking the same video again leaves the
                // "courses" list unchanged.
                like.setLiked(true);
                saveData(mExampleVideo);
                likecount.setText(String.valueOf(likes+1));
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                like.setLiked(false);
                // Unliking only restores the shown count. The URL stays in the "courses" list that
                // saveData wrote.
                likecount.setText(String.valueOf(likes));

            }
        });

        book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the current URL to the "bookmark" list. Unlike saveData, nothing is written
                // when the URL is already present.
                saveData2(mExampleVideo);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
                editor = sp.edit();
                // "index" counts share presses. It is read here, logged and written back one
                // higher, whether or not the download later succeeds.
                number = sp.getInt("index", 0);
                Log.d("hgduifg8oatsfia",number+"");
                // This name is only kept in mThemeVideoFile. startDownload gets its own name from
                // a second currentTimeMillis call, and the file that is shared is built from that
                // second name.
                String FileName = "Reels_" + System.currentTimeMillis() + ".mp4";
                mThemeVideoFile = new File(Environment.getExternalStorageDirectory() + "/Download/Reels/Video", FileName);
                startDownload(mExampleVideo, "Reels_" + System.currentTimeMillis() + ".mp4");
                editor.putInt("index", number + 1);
                editor.apply();
            }
        });

        // A double tap marks the video liked, adds it to "courses" and plays the heart animation.
        // onDown returns true so that the detector receives the rest of each gesture and can
        // recognise double taps.
        GestureDetector gd = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                like.setLiked(true);
                likecount.setText(String.valueOf(likes+1));
                saveData(mExampleVideo);
                // Grows the heart from nothing to full size around its centre. The listener shows
                // the heart for the animation and hides it when the animation ends.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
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
                // The fade from transparent to opaque is given one reverse repeat by
                // prepareAnimation before it joins the set.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                prepareAnimation(alphaAnimation);
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(alphaAnimation);
                animationSet.addAnimation(scaleAnimation);
                // The 500 ms duration set on the AnimationSet applies to both the fade and the
                // scale.
                animationSet.setDuration(500);
                animationSet.setFillAfter(true);
                heart.startAnimation(animationSet);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                // GestureDetector calls onDoubleTapEvent for each event inside the double tap
                // (down, moves and up), so these lines can run several times per gesture. saveData
                // still stores the URL once.
                like.setLiked(true);
                likecount.setText(String.valueOf(likes+1));
                saveData(mExampleVideo);
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown tells GestureDetector to keep tracking the gesture.
                // Without it, the double-tap callbacks would not fire.
                return true;
            }
        });

        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // Any touch resumes a paused video. If no player was ever built, as with an
                    // empty first URL, the exception from the null player is caught and printed.
                    if (!exoPlayer.isPlaying()){
                        exoPlayer.play();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The touch is then passed to the detector, and its result decides whether the
                // view consumes the event.
                return gd.onTouchEvent(event);
            }
        });

    }

    /**
     * Changes the given animation in place so that it plays once more in reverse, and returns the
     * same object.
     */
    private Animation prepareAnimation(Animation alphaAnimation) {
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        return alphaAnimation;
    }
    /**
     * Shows the custom_layout3 dialog on a transparent window. Its ok image closes the dialog
     * through the alertDialog field.
     */
    private void showReportDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(VideoPlayerActivity.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_layout3, null);
        alertDialogBuilder.setView(dialogView);
        ImageView ok = dialogView.findViewById(R.id.okayhh);

        // The listener reads the alertDialog field when clicked. The field is assigned below
        // before show, so a click finds this dialog.
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    alertDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Adds url to the JSON string list stored under "courses" in the "shared preferences" file,
     * keeping each URL once. The whole list is written back even when nothing was added.
     */
    private void saveData(String url) {

        SharedPreferences sharedPreferences = getSharedPreferences("shared preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        // If reading or parsing throws, as when nothing is stored yet, the list starts empty.
        try{
            String json = sharedPreferences.getString("courses", "hvvjghj");
            Type type = new TypeToken<ArrayList<String>>(){}.getType();
            savedVideos = gson.fromJson(json, type);
        }
        catch (Exception e){
            e.printStackTrace();
            savedVideos = new ArrayList<>();
        }
        if (!savedVideos.contains(url)) {
        savedVideos.add(url);
        }
        // apply writes asynchronously, so a second call right after this one reads the value apply
        // has already stored in memory.
        String json = gson.toJson(savedVideos);
        editor.putString("courses", json);
        editor.apply();

    }
    /**
     * Adds url to the JSON list under "bookmark" in the same file as saveData. It reads and parses
     * the list the same way, but writes only when the URL is new.
     */
    private void saveData2(String url) {

        SharedPreferences sharedPreferences = getSharedPreferences("shared preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        try{
            String json = sharedPreferences.getString("bookmark", "hvvjghj");
            Type type = new TypeToken<ArrayList<String>>(){}.getType();
            savedVideos = gson.fromJson(json, type);
        }
        catch (Exception e){
            e.printStackTrace();
            savedVideos = new ArrayList<>();
        }
        if (!savedVideos.contains(url)) {
            savedVideos.add(url);
            String json = gson.toJson(savedVideos);
            editor.putString("bookmark", json);
            editor.apply();

        }

    }
    /**
     * Asks for storage read and write through Dexter. Only when both are granted does it create
     * the folder and start the download that later opens the share chooser; otherwise nothing
     * happens.
     */
    private void startDownload(String link, String FileName) {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        //check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {

                            // The folder under the external storage root is created on first use.
                            // Its path must match the one rebuilt in onDownloadComplete so that
                            // the shared file is the one written.
                            File direct = new File(Environment.getExternalStorageDirectory() + "/Download/Reels/Video");
                            direct = direct.getAbsoluteFile();
                            if (!direct.exists()) {
                                direct.mkdirs();
                            }
                            // The returned id is kept so that onDestroy can cancel the transfer if
                            // the screen closes first.
                            mDownload = PRDownloader.download(link, direct.getPath(), FileName)
                                    .build()
                                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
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
                                            // Whole-number percent by integer division. For
                                            // example, 5,000,000 of 20,000,000 bytes gives
                                            // 500,000,000 / 20,000,000 = 25.
                                            long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                                        }
                                    }).start(new OnDownloadListener() {
                                        @Override
                                        public void onDownloadComplete() {
                                            // Rebuilds the path from the same FileName passed to
                                            // PRDownloader, so it names the file that was just
                                            // saved.
                                            File mThemeVideoFile = new File(Environment.getExternalStorageDirectory() + "/Download/Reels/Video", FileName);

                                            sharing(mThemeVideoFile.getAbsolutePath());
                                        }

                                        @Override
                                        public void onError(com.downloader.Error error) {
                                            Gson gson = new Gson();
                                            // Gson turns the library's error object into JSON text
                                            // so that all of its fields appear in the log.
                                            Log.e("ERROR==>",gson.toJson(error).toString());
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest>
                                                                           permissions, PermissionToken token) {
                        // Continues straight to the system permission prompt without showing any
                        // explanation first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }


    /**
     * Offers the downloaded file, through the app's FileProvider, to any app that accepts
     * video/mp4. A toast is shown if none does.
     */
    private void sharing(String filePath){
        // The authority must match a FileProvider declared as the package name plus ".provider".
        // getUriForFile throws IllegalArgumentException if the file lies outside that provider's
        // configured paths.
        Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(filePath));
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("video/mp4");
        sharingIntent.putExtra(Intent.EXTRA_STREAM,fileUri);
        // Lets the receiving app read the content URI without needing storage permission of its
        // own.
        sharingIntent.addFlags (Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(Intent.createChooser(sharingIntent, "Share Video using"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "No application found to open this file.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Replaces the current player with a new one that streams uri and loops it. A null or empty
     * uri returns at once and leaves the existing player playing.
     */
    private void prepareMediaPlayerWithUri(String uri) {
        if(StringUtils.isEmpty(uri)) return;
        // The old player is released before the new one is built, so only one player holds
        // decoders and network connections at a time.
        release();
        exoPlayer = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(exoPlayer);
        // Streams the URL as a single progressive file over HTTP through DefaultHttpDataSource.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(Uri.parse(uri)));
        exoPlayer.setMediaSource(mediaSource);
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
        // REPEAT_MODE_ONE loops the current video, so playback never moves on by itself; only the
        // buttons change videos.
        exoPlayer.setRepeatMode(ExoPlayer.REPEAT_MODE_ONE);
    }



    /**
     * Goes back one video. When online and previousSteps is even, an interstitial comes first, and
     * the step is left to onPrevious1 from the ad callbacks or timer.
     */
    public void onPrevious() {

        // The parity check comes first, so on an ad press nothing moves until onPrevious1 runs.
        // For example, with previousSteps 2 and online, pos stays put; once the ad ends,
        // onPrevious1 moves back and previousSteps becomes 3.
        previouspo=true;
        // previousSteps advances only when the position actually moves. While online, that puts
        // every second effective press through the ad path.
        if (detect_connection.isConnectingToInternet() && (previousSteps % 2 == 0)){
            pendingStep=1;
            // The last two arguments make the dialog non-indeterminate and not cancelable, so the
            // user cannot close it while the ad is awaited.
            dialog = ProgressDialog.show(VideoPlayerActivity.this, null, "please wait Loading AD...", false, false);
            loadInterstitialAd();

        } else {
            // At index 0 there is nothing before, so the press is ignored and previousSteps is
            // unchanged.
            if (pos > 0){
                // The overlay is refreshed for the incoming video before pos changes, and likes
                // then holds that video's base count.
                setLikesCount();
                pos--;
                sp= getSharedPreferences("your_prefs", MODE_PRIVATE);
                editor = sp.edit();
                // The new position is stored right away, so leaving the screen keeps it for the
                // next launch.
                editor.putInt("age", pos);
                editor.apply();
                mExampleVideo = videoLists.get(pos);
                prepareMediaPlayerWithUri(videoLists.get(pos));
                previousSteps++;

            }
        }

    }

    /**
     * Forward counterpart of onPrevious. It uses nextSteps for the ad parity and pendingStep 2 for
     * the deferred step.
     */
    public void onNext() {
        // Constants.nxt is set on every press, even when the press waits for an ad or changes
        // nothing at the end of the list.
        Constants.nxt =true;
        if (detect_connection.isConnectingToInternet() && (nextSteps % 2 == 0)){
            pendingStep=2;
            dialog = ProgressDialog.show(VideoPlayerActivity.this, null, "please wait Loading AD...", false, false);
            loadInterstitialAd();
        } else {
            if (videoLists.size()>0) {
                // At the last index the press is ignored and nextSteps stays the same. For
                // example, with 300 entries, pressing at pos 299 does nothing.
                if (pos < videoLists.size() - 1) {
                    setLikesCount();
                    pos++;
                    mExampleVideonext = videoLists.get(pos);
                    mExampleVideo = mExampleVideonext;
                    prepareMediaPlayerWithUri(mExampleVideonext);
                    // For example, nextSteps 1 offline becomes 2. The next online press then loads
                    // an ad, and onNext1 raises it to 3 after the wait.
                    nextSteps++;
                    sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
                    editor = sp.edit();
                    editor.putInt("age", pos);
                    editor.apply();
                }
            }

        }

    }

    /**
     * Returns the URL i places after pos and records that index and URL in previousPosition and
     * mExampleVideoNext. It throws IndexOutOfBoundsException when pos + i falls outside the list.
     */
    private String nextvideos(int i) {
        previousPosition=pos+i;
        mExampleVideoNext = videoLists.get(pos+i);
        return mExampleVideoNext;

    }


    /**
     * Loads an interstitial. startTimer shows it once adLoaded is set, or continues to the pending
     * step if it does not arrive in time.
     */
    private void loadInterstitialAd() {
        // The SDK is initialised on every load with an empty completion callback. The load request
        // below is made without waiting for initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the AdmobInterstitial string resource.
        InterstitialAd.load(this, getResources().getString(R.string.AdmobInterstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The ad is stored before adLoaded is set, so the timer never sees adLoaded
                        // true with no ad to show.
                        mInterstitialAd = interstitialAd;
                        adLoaded = true;
                        // The content callback is attached at load time, so it is in place before
                        // the timer tick calls show.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            // After the ad closes, pendingStep selects the deferred step: 1 goes
                            // back, 2 goes forward.
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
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

                                }
                            }

                            // A failed show cancels the timer and takes the deferred step.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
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
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // Usually already null, because the tick that called show
                                // cancelled the timer first.
                                if (timer != null) {

                                    timer.cancel();
                                    timer = null;

                                }
                                adLoaded = false;
                                switch (pendingStep) {

                                    case 1:
                                        onPrevious1();
                                        break;

                                    case 2:
                                        onNext1();
                                        break;

                                }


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

                    // A failed load dismisses the wait dialog, stops the timer so that it does
                    // not take the step again when it gives up, and goes straight to the
                    // deferred step.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                        adLoaded = false;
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
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                        switch (pendingStep) {

                            case 1:
                                onPrevious1();
                                break;

                            case 2:
                                onNext1();
                                break;

                        }



                    }
                });
        // Polling starts as soon as the request is made. The load callbacks and the ticks both run
        // on the main thread, so they never run at the same time.
        startTimer();

    }
    /**
     * Polls every 2000 ms, starting at once. It shows the ad when adLoaded is set, or gives up and
     * takes the pending step on the tick where tickCount reaches 8, at about 14 seconds after the
     * start.
     */
    private void startTimer() {

        // Each call creates a new Timer and stores it in the field that the ad callbacks and
        // onDestroy cancel.
        timer = new Timer();

        tickCount = 0;

        // Handler() binds to the looper of the calling thread. Here that is the main thread,
        // because loadInterstitialAd runs from a click.
        final Handler handler = new Handler();

        TimerTask doAsynchronousTask = new TimerTask() {

            @Override

            public void run() {

                // Timer runs its task on a background thread. Posting to the handler moves the
                // body to the main thread, where the dialog, the views and the ad show must run.
                handler.post(new Runnable() {

                    @Override

                    public void run() {

                        tickCount++;
                        // The ad is shown only after the timer is cancelled and the dialog is
                        // closed, so no later tick can act while the ad is on screen.
                        if (adLoaded) {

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
                            // adLoaded is cleared before show so a later tick cannot show the same
                            // ad again.
                            adLoaded = false;
                            mInterstitialAd.show(VideoPlayerActivity.this);
                        }
                        // Ticks run at 0, 2, 4 and so on seconds, with tickCount 1, 2, 3 and so
                        // on. So tickCount first exceeds 7 on the eighth tick, at about 14 s.
                        if (tickCount > 7) {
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
                            switch (pendingStep) {

                                case 1:
                                    onPrevious1();
                                    break;

                                case 2:
                                    onNext1();
                                    break;

                            }


                        }
                    }

                });

            }

        };
        // A delay of 0 and a period of 2000 ms make the first tick immediate.
        timer.schedule(doAsynchronousTask, 0, 2000);

    }

    /**
     * The deferred back step, run from the ad callbacks or when the timer gives up. It skips the
     * connection and parity checks but still stops at index 0 and advances previousSteps, so the
     * next press takes the direct path.
     */
    private void onPrevious1() {

        if (pos > 0){
            setLikesCount();
            pos--;
            mExampleVideo = videoLists.get(pos);
            sp= getSharedPreferences("your_prefs", MODE_PRIVATE);
            editor = sp.edit();
            editor.putInt("age", pos);
            editor.apply();
            prepareMediaPlayerWithUri(videoLists.get(pos));
            previousSteps++;

        }


    }

    /**
     * The deferred forward step. It does not check the connection or parity, stops at the last
     * index, and advances nextSteps so that the next press goes straight through.
     */
    private void onNext1() {

        if (videoLists.size()>0) {
            if (pos < videoLists.size() - 1) {
                setLikesCount();
                pos++;
                sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
                editor = sp.edit();
                editor.putInt("age", pos);
                editor.apply();
                mExampleVideonext = videoLists.get(pos);
                mExampleVideo = mExampleVideonext;
                prepareMediaPlayerWithUri(mExampleVideonext);
                nextSteps++;
            }
        }

    }
    /**
     * Does nothing when no player exists, so it can run before the first video and again in
     * onDestroy.
     */
    public void release() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Stops playback but keeps the player and its position. A touch on the player view calls play
     * again.
     */
    private void pauseVideo() {
        if (exoPlayer==null){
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
    /**
     * Stops a pending ad wait, frees the player and cancels the latest share download by its id.
     */
    protected void onDestroy() {
        super.onDestroy();
        // A wait for the interstitial ends with the screen, so the timer cannot step later.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        release();
        PRDownloader.cancel(mDownload);
    }
    /**
     * Fills the overlay for the next video and advances the three cycling counters. The outer
     * catch takes any IndexOutOfBoundsException, including array index errors when a resource
     * array is shorter than an index, leaving the overlay partly updated.
     */
    private void   setLikesCount(){
            try {


                profileNames = getResources().getStringArray(R.array.profileNames_array);
                likeCounts = getResources().getStringArray(R.array.likeCount_array);
                hashTags = getResources().getStringArray(R.array.hashTags_array);
                // Arrays.asList is backed by the array, so this shuffles profileNames in place and
                // profileNames[nameIndex] is a random name.
                Collections.shuffle(Arrays.asList(profileNames));
                // nameIndex runs from 1 to 49, so profileNames_array needs at least 50 entries.
                // Index 0 is never read here.
                if (nameIndex < 50) {
                    try {
                        profileName.setText(profileNames[nameIndex]);
                        try {
                            // Each hashtag is drawn independently, so two fields can show the same
                            // tag.
                            profileName2.setText(hashTags[new Random().nextInt(hashTags.length)]);
                            profileName3.setText(hashTags[new Random().nextInt(hashTags.length)]);
                            profileName4.setText(hashTags[new Random().nextInt(hashTags.length)]);
                            profileName5.setText(hashTags[new Random().nextInt(hashTags.length)]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // picks one of the avatars dp1..dp13 at random
                        if (avatarIndex < 13) {
                            // Holds the numbers 1 to 13, one per avatar drawable dp1 to dp13, in
                            // shuffled order.
                            ArrayList<Integer> list = new ArrayList<Integer>();
                            try {
                                for (int i = 1; i < 14; i++)
                                    list.add(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Collections.shuffle(list);
                            // avatarIndex stays within 1 to 12, so list.get(avatarIndex) is one of
                            // dp1 to dp13. getIdentifier returns 0 when no such drawable exists.
                            int resID = getResources().getIdentifier("com.obrilia.bojpurihdvideosongs:drawable/dp" + list.get(avatarIndex), null, null);
                            profilePic.setImageResource(resID);

                        } else {
                            // After the reset, avatarIndex is incremented again below, so the next
                            // call starts at 3.
                            avatarIndex = 1;
                            ArrayList<Integer> list = new ArrayList<Integer>();
                            try {
                                for (int i = 1; i < 14; i++)
                                    list.add(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Collections.shuffle(list);
                            int resID = getResources().getIdentifier("com.obrilia.bojpurihdvideosongs:drawable/dp" + list.get(avatarIndex), null, null);
                            profilePic.setImageResource(resID);


                            avatarIndex++;
                        }
                        // likeIndex runs from 1 to 13, so likeCount_array needs at least 14
                        // entries. After a reset the next value is 3, because likeIndex is
                        // incremented twice.
                        if (likeIndex < 14) {
                            // For example, the first call shows likeCounts[1]; the increments here
                            // and below then bring likeIndex to 2 for the next call.
                            likecount.setText(likeCounts[likeIndex]);

                        } else {
                            likeIndex = 1;
                            likecount.setText(likeCounts[likeIndex]);
                            likeIndex++;

                        }


                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // ncount gets the nameIndex used for this call, minus one.
                    if (nameIndex > 1) {
                        Constants.ncount = nameIndex - 1;
                    }
                    nameIndex++;
                    likeIndex++;
                    avatarIndex++;

                } else {
                    // On wrap, the overlay uses fixed entries: dp1 and index 1 of each array, with
                    // one hashtag still random. nameIndex becomes 2.
                    nameIndex = 1;
                    try {
                        int resID = getResources().getIdentifier("com.obrilia.bojpurihdvideosongs:drawable/dp" + nameIndex, null, null);
                        profilePic.setImageResource(resID);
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

                    // nameIndex was just reset to 1, so this test is false here and ncount keeps
                    // the value set by the previous call, 48 when that call used nameIndex 49.
                    if (nameIndex > 1) {
                        Constants.ncount = nameIndex - 1;
                    }
                    nameIndex++;
                    SharedPreferences settings = getSharedPreferences("your_prefs", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    // commit writes synchronously, storing 2 under "your_int_key", the nameIndex
                    // that the next call will use.
                    editor.putInt("your_int_key", nameIndex);
                    editor.commit();

                }
                // The like buttons count from the figure this video shows.
                likes = Integer.parseInt(likecount.getText().toString());
                // ns starts at 10 and goes up by one on each call that reaches this line.
                ns++;
            }catch (IndexOutOfBoundsException e){
                e.printStackTrace();
            }

    }
}
