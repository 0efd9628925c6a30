/*
 * Calls MovieService through VideoApi's shared Retrofit against the backend at Api.video_url's
 * host and checks its answers. The 25 top-rated movies come as 20 and then 5 over two pages, in
 * falling vote order. One movie is fetched by its id, and a blank key or an unknown id is refused
 * with the matching HTTP code.
 */
package com.obrilia.bojpurihdvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrilia.bojpurihdvideosongs.api2.MovieService;
import com.obrilia.bojpurihdvideosongs.api2.VideoApi;
import com.obrilia.bojpurihdvideosongs.models.Result;
import com.obrilia.bojpurihdvideosongs.models.TopRatedMovies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Api2Test {
    private final MovieService movies = VideoApi.getClient().create(MovieService.class);

    @Test
    public void topRatedMoviesComeByPageBestFirst() throws Exception {
        TopRatedMovies first = movies.getTopRatedMovies("key", "en-US", 1).execute().body();
        List<Result> results = first.getResults();
        assertEquals(1, first.getPage());
        assertEquals(20, results.size());
        assertEquals(25, first.getTotal_results());
        assertEquals(2, first.getTotal_pages());
        // Each neighbouring pair must fall or stay equal, so 20 results mean 19 checks.
        for (int i = 1; i < results.size(); i++) {
            assertTrue(results.get(i - 1).getVote_average() >= results.get(i).getVote_average());
        }
        // 25 in total minus the first page's 20 leaves 5 on page 2.
        assertEquals(5, movies.getTopRatedMovies("key", "en-US", 2).execute().body().getResults().size());
    }

    @Test
    public void aMovieByItsId() throws Exception {
        Result movie = movies.getDetailsById(101, "key").execute().body();
        assertEquals(101, movie.getId());
        assertEquals("Nirahua Hindustani", movie.getTitle());
        assertEquals("2005-02-15", movie.getRelease_date());
    }

    @Test
    public void noApiKeyOrAnUnknownIdIsRefused() throws Exception {
        // execute() still returns a Response for an error status, but its body is null, so only
        // code() is read.
        assertEquals(401, movies.getTopRatedMovies("", "en-US", 1).execute().code());
        assertEquals(404, movies.getDetailsById(999, "key").execute().code());
    }
}
