/*
 * Retrofit interface whose single call POSTs a form-encoded body to the video list endpoint and
 * returns a Video. The body holds the page number plus the category id, language, search, tags and
 * category fields.
 */
package com.obrilia.bojpurihdvideosongs.api2;

import com.obrilia.bojpurihdvideosongs.models.Video;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VideoService {

    @FormUrlEncoded
    @POST("ws/v1/api/videoList")
    Call<Video> getdata(
            @Field("page") int page,
            @Field("category_id") String category_id,
            @Field("language") String language,
            @Field("search") String search,
            @Field("tags") String tags,
            @Field("category") String category
    );
}
