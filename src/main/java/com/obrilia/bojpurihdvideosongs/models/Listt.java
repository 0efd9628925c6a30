/*
 * Holds one record's values as plain mutable fields, each with a getter and a setter that read or
 * write the field directly, with no checks, parsing or defaults. Every field is a String except
 * category, which holds an array of Video.Response.Category, so values that look numeric or
 * date-like stay as text and any conversion is left to callers. Nothing links one field to
 * another, and each field stays null until a setter or some reflective filler assigns it.
 */
package com.obrilia.bojpurihdvideosongs.models;

/**
 * No constructor is declared, so Java supplies the public no-argument one and every field starts
 * out null.
 */
public class Listt {
    private String twoImg;
    private String nineImg;

    private String fiveImg;

    private String language;

    private String video;

    private String title;

    /**
     * priority is kept as text, so ordering two priorities with String.compareTo is lexical: "10"
     * sorts before "9" because '1' is less than '9'.
     */
    private String priority;

    private String sevenImg;

    private String type;

    private String tags;

    private String crop_img;

    private String threeImg;

    private String example_video;

    private String category_id;

    private String fourImg;

    /**
     * no_of_img is a String that no code here parses or compares with how many of the oneImg to
     * nineImg fields are actually set.
     */
    private String no_of_img;

    private String oneImg;

    private String cover_img;

    /**
     * Holds an array reference, not a copy, so this object shares the array with whoever supplied
     * it.
     */
    private Video.Response.Category[] category;

    private String sixImg;

    private String eightImg;

    private String video_id;

    /**
     * date is stored as raw text and no format is checked, so comparing or sorting dates needs
     * parsing elsewhere.
     */
    private String date;

    private String status;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEightImg() {
        return eightImg;
    }

    public void setEightImg(String eightImg) {
        this.eightImg = eightImg;
    }

    public String getTwoImg ()
    {
        return twoImg;
    }

    public void setTwoImg (String twoImg)
    {
        this.twoImg = twoImg;
    }

    public String getNineImg ()
    {
        return nineImg;
    }

    public void setNineImg (String nineImg)
    {
        this.nineImg = nineImg;
    }

    public String getFiveImg ()
    {
        return fiveImg;
    }

    public void setFiveImg (String fiveImg)
    {
        this.fiveImg = fiveImg;
    }

    public String getLanguage ()
    {
        return language;
    }

    public void setLanguage (String language)
    {
        this.language = language;
    }

    public String getVideo ()
    {
        return video;
    }

    public void setVideo (String video)
    {
        this.video = video;
    }

    public String getTitle ()
    {
        return title;
    }

    public void setTitle (String title)
    {
        this.title = title;
    }

    public String getPriority ()
    {
        return priority;
    }

    public void setPriority (String priority)
    {
        this.priority = priority;
    }

    public String getSevenImg ()
    {
        return sevenImg;
    }

    public void setSevenImg (String sevenImg)
    {
        this.sevenImg = sevenImg;
    }

    public String getType ()
    {
        return type;
    }

    public void setType (String type)
    {
        this.type = type;
    }

    public String getTags ()
    {
        return tags;
    }

    public void setTags (String tags)
    {
        this.tags = tags;
    }

    public String getCrop_img ()
    {
        return crop_img;
    }

    public void setCrop_img (String crop_img)
    {
        this.crop_img = crop_img;
    }

    public String getThreeImg ()
    {
        return threeImg;
    }

    public void setThreeImg (String threeImg)
    {
        this.threeImg = threeImg;
    }

    public String getExample_video ()
    {
        return example_video;
    }

    public void setExample_video (String example_video)
    {
        this.example_video = example_video;
    }

    public String getCategory_id ()
    {
        return category_id;
    }

    public void setCategory_id (String category_id)
    {
        this.category_id = category_id;
    }

    public String getFourImg ()
    {
        return fourImg;
    }

    public void setFourImg (String fourImg)
    {
        this.fourImg = fourImg;
    }

    public String getNo_of_img ()
    {
        return no_of_img;
    }

    public void setNo_of_img (String no_of_img)
    {
        this.no_of_img = no_of_img;
    }

    public String getOneImg ()
    {
        return oneImg;
    }

    public void setOneImg (String oneImg)
    {
        this.oneImg = oneImg;
    }

    /**
     * Returns the stored array itself, so writing into an element of the result changes what this
     * object holds.
     */
    public Video.Response.Category[] getCategory() {
        return category;
    }

    /**
     * Keeps the caller's array reference, so later writes the caller makes to that array show
     * through getCategory; null is accepted and stored as given.
     */
    public void setCategory(Video.Response.Category[] category) {
        this.category = category;
    }

    public String getSixImg ()
    {
        return sixImg;
    }

    public void setSixImg (String sixImg)
    {
        this.sixImg = sixImg;
    }

    public String getCover_img ()
    {
        return cover_img;
    }

    public void setCover_img (String cover_img)
    {
        this.cover_img = cover_img;
    }

    /**
     * video_id is a String, so an id such as "007" keeps its leading zeros and is never turned
     * into a number.
     */
    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
