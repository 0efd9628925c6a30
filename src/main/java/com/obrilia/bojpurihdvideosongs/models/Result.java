/*
 * Holds one movie as Gson fills it from JSON by field name, so release_date and vote_average must
 * keep the spelling of the JSON keys; the class has only getters.
 */
package com.obrilia.bojpurihdvideosongs.models;

/**
 * One movie from MovieService.
 */
public class Result {
    private int id;
    private String title;
    private String overview;
    private String release_date;
    private double vote_average;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOverview() {
        return overview;
    }

    public String getRelease_date() {
        return release_date;
    }

    public double getVote_average() {
        return vote_average;
    }
}
