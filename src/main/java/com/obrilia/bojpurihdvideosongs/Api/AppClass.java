/*
 * Application subclass that sets up, at process start, the shared services the rest of the app
 * reaches through static fields: the ad SDK, the notification channel, preferences, the snackbar
 * helper, the connectivity checker, the Retrofit client, the downloader and the Realm database.
 * getApi reads the static retrofit field, so API calls work only after onCreate has run. Android
 * runs onCreate before any activity starts. The static fields hold these objects for the life of
 * the process.
 */
package com.obrilia.bojpurihdvideosongs.Api;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.obrilia.bojpurihdvideosongs.AppOpenManager;
import com.obrilia.bojpurihdvideosongs.Preferences;
import com.obrilia.bojpurihdvideosongs.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppClass extends Application {

    /**
     * Built once in onCreate; getApi derives a new proxy from it on each call.
     */
    private static Retrofit retrofit;
    public static AppClass instance;
    public static Preferences preferences;
    public static SnackBarView snackBarView;
    public static SimpleExoPlayer exoPlayer;
    public static NetworkConnectivity networkConnectivity;
    public AppOpenManager appOpenManager;
    private int activityReferences = 0;
    private boolean isActivityChangingConfigurations = false;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this,getString(R.string.AdmobAppID));
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        appOpenManager = new AppOpenManager(this);
        initChannels(this);
        instance = this;
        preferences = new Preferences(this);
        snackBarView = new SnackBarView();
        networkConnectivity  = new NetworkConnectivity(this);
        // All four timeouts are five minutes, so a stalled request can keep the progress indicator
        // up for that long before ServiceCall reports a failure.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .callTimeout(5, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5,TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Api.baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // With its database enabled, PRDownloader persists download progress, so interrupted
        // downloads can be resumed.
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .build();
        PRDownloader.initialize(getApplicationContext(), config);
        Realm.init(getApplicationContext());
        // Schema version 1 with deleteRealmIfMigrationNeeded means any model change that needs a
        // migration wipes the stored data instead of migrating it.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .name("default.realm")
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);
    }

    /**
     * Creates a fresh Api proxy on every call; retrofit is still null before onCreate has run.
     */
    public static Api getApi() {
        return retrofit.create(Api.class);
    }

    public void initChannels(Context context) {
        // Notification channels exist only from Android 8.0 (API 26); older versions need no
        // channel, so the method returns without creating one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications must be posted with the channel id default to use this channel. Creating a
        // channel that already exists on a later start does not duplicate it.
        NotificationChannel channel = new NotificationChannel("default",
                "Ignite",
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Channel description");
        notificationManager.createNotificationChannel(channel);
    }
}
