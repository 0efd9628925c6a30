/*
 * One page of MovieService's top-rated list as Gson reads it: the page number, that page's Result
 * items, and the totals of pages and results.
 */
package com.obrilia.bojpurihdvideosongs.models;

import java.util.List;

/**
 * One page of top-rated movies from MovieService.
 */
public class TopRatedMovies {
    private int page;
    private List<Result> results;
    private int total_pages;
    private int total_results;

    public int getPage() {
        return page;
    }

    public List<Result> getResults() {
        return results;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public int getTotal_results() {
        return total_results;
    }
}
