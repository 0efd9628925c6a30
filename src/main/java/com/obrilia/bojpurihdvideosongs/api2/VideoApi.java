package com.obrilia.bojpurihdvideosongs.api2;

import com.obrilia.bojpurihdvideosongs.Api.Api;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the api2 services, based at the host of Api.video_url and built on first use.
 */
public class VideoApi {
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(HttpUrl.get(Api.video_url).resolve("/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
