/*
 * Declares the Retrofit endpoints the app calls, each returning the raw ResponseBody so that
 * callers parse the JSON themselves. Methods with a path annotation resolve against baseUrl.
 * Methods that take an @Url parameter go to the full address passed in, which NetworkModal fills
 * from the constants below. Form-encoded POSTs send each parameter as a named form field, and
 * AppClass.getApi builds the implementation from the shared Retrofit instance.
 */
package com.obrilia.bojpurihdvideosongs.Api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface Api {

    /**
     * Retrofit requires a base URL ending in a slash so that relative paths such as
     * update-device-token append to it; the other constants are absolute and bypass it.
     */
    String baseUrl = "https://backend.example/statusapp/ws/v1/api/";
    String ffmpeg_url ="https://links.example/ffmpeg_videoList";
    String video_url = "https://cdn.example/ws/v1/api/videoList";
    String language_url = "https://links.example/languageList";
    String category_url ="https://links.example/categoryList";

    @FormUrlEncoded
    @POST("update-device-token")
    Call<ResponseBody> updateDeviceToken(@Field("username") String username,
                                         @Field("device_token") String device_token,
                                         @Field("device_id") String device_id,
                                         @Field("device_name") String device_name,
                                         @Field("device_type") String device_type);

    @GET
    Call<ResponseBody>ffmpegList(@Url String url);

    @GET
    Call<ResponseBody>categoryList(@Url String url);

    /**
     * Offset is sent as a string field; videoList2 posts to the same address but pages with an
     * integer page field instead.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> videoList(
            @Url String url,
            @Field("category_id") String category_id,
            @Field("language") String language,
            @Field("search") String search,
            @Field("offset") String offset,
            @Field("tags") String tags,
            @Field("category") String category
            );



    @FormUrlEncoded
    @POST
    Call<ResponseBody> videoList2(
            @Url String url,
            @Field("page") int page,
            @Field("category_id") String category_id,
            @Field("language") String language,
            @Field("search") String search,
            @Field("tags") String tags,
            @Field("category") String category
    );


    @FormUrlEncoded
    @POST("readyvideoList")
    Call<ResponseBody> readyvideoList(
            @Field("language") String language,
            @Field("search") String search,
            @Field("filter_type") String filter_type,
            @Field("mode") String mode,
            @Field("offset") String offset
    );


    @GET
    Call<ResponseBody> getLanguage(@Url String url);

}
