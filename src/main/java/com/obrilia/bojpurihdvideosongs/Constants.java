/*
 * Holds mutable static fields that any class in the process can read and overwrite, serving as
 * shared global state for strings, flags, counters and lists. Nothing here resets them, so a value
 * lasts until another class assigns it or the process ends.
 */
package com.obrilia.bojpurihdvideosongs;

import java.util.ArrayList;

public class Constants {

    /**
     * Every string starts empty except PageCount, which starts as the text "0", so
     * Integer.parseInt on it succeeds before any assignment while the empty ones would throw
     * NumberFormatException.
     */
    public static String category = "", tags = "", mVideoName = "", mThemeVideoPath = "",command="",command1="",command2="",mImageThumb="",mask_img="",ffmpeg_id="",
            crop_img="",onlyShare="",shareffmpegid="",ffmpegcommand="",PageCount="0",CurrentPage="",TotalCount="",category_url="",language_url="",video_url="",ffmpeg_url="";
    /**
     * Each list is created once and shared, so clearing or adding through any reference changes it
     * for every user.
     */
    public static ArrayList<String> alpath = new ArrayList<>(),mListVideoStatus=new ArrayList<>() ;
    public static boolean showcase=true,watermark=false,ad=false,languageclicked=false,SecondTime=false,oneSignal=false,only20=false,firstImage=false, secondImage=false, thirdImage=false, fourthImage=false,
            fifthImage=false, sixthImage=false, seventhImage=false, eighthImage=false, ninthImage=false, tenthImage=false,firstposition=false,ShowAd=false,bottomscroll=false,nextposition=false,refresh=false,
            secondActAd=false,thirdActAd=false,landscape=false,potrait=false,square=false,adapterpositions=false,lastscroll=false,intro=false,usenow=false,trending=false,loaded =false,nxt=false,show=false,contactPicked=false;

    /**
     * Fields without an initializer start at 0; no_of_images, video_position and ncount start at 1
     * instead.
     */
    public static int no_of_images = 1, Increase = 0, Increase2 = 0,selectedpposition,adapterposition,mposition,start,secondItemno,which_activity, video_position = 1,firstItemno, lastItemno,ncount=1,currentPageAct;
    public static ArrayList<String> videolists =new ArrayList<String>();

    public static ArrayList<String> mListLanuage=new ArrayList<>();
}
