/*
 * Defines a Realm-persisted record for one downloaded video: an integer id plus path, thumbnail,
 * title, language and type strings, each read and written through a getter and setter. The id is
 * the primary key, so every stored record needs a distinct id.
 */
package com.obrilia.bojpurihdvideosongs;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmMyDownloads  extends RealmObject {

    /**
     * Realm refuses a second object with the same id through copyToRealm; copyToRealmOrUpdate
     * replaces the stored one instead.
     */
    @PrimaryKey
    int id;


    private String mVideoPath;
    private String mVideoThumb;
    private String mTitle;
    private String mlanguage;
    private String type;

    /**
     * Realm needs a public no-argument constructor; strings start as "" so a fresh object has no
     * null fields.
     */
    public RealmMyDownloads() {
        this.mVideoPath = "";
        this.mVideoThumb = "";
        this.mTitle = "";
        this.mlanguage = "";
        this.type = "";
    }

    /**
     * The "" defaults are overwritten straight away, so passing null for any string still leaves
     * that field null.
     */
    public RealmMyDownloads(int id,String mVideoPath, String mVideoThumb, String mTitle,String mlanguage,String type) {
        this.mVideoPath = "";
        this.mVideoThumb = "";
        this.mTitle = "";
        this.mlanguage = "";
        this.type = "";
        this.id=id;
        this.mVideoPath = mVideoPath;
        this.mVideoThumb = mVideoThumb;
        this.mTitle = mTitle;
        this.mlanguage=mlanguage;
        this.type=type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

        public String getmVideoPath() {
        return mVideoPath;
    }

    public void setmVideoPath(String mVideoPath) {
        this.mVideoPath = mVideoPath;
    }

    public String getmVideoThumb() {
        return mVideoThumb;
    }

    public void setmVideoThumb(String mVideoThumb) {
        this.mVideoThumb = mVideoThumb;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getMlanguage() {
        return mlanguage;
    }

    public void setMlanguage(String mlanguage) {
        this.mlanguage = mlanguage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
