/*
 * Retrofit interface with two GET calls: one page of top-rated movies for a language, and one
 * movie's details by path id. Both send the API key as a query parameter.
 */
package com.obrilia.bojpurihdvideosongs.api2;

import com.obrilia.bojpurihdvideosongs.models.Result;
import com.obrilia.bojpurihdvideosongs.models.TopRatedMovies;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MovieService {

    @GET("movie/top_rated")
    Call<TopRatedMovies> getTopRatedMovies(@Query("api_key") String apiKey, @Query("language") String language, @Query("page") int pageIndex);

    @GET("movie/{id}")
    Call<Result> getDetailsById(@Path("id") int id, @Query("api_key") String apiKey);
}
