/*
 * Static helpers that pair each Api endpoint with its address and hand the resulting Retrofit Call
 * to ServiceCall, which checks connectivity, sends the request and reports to the given listener.
 * The helpers return nothing, and results arrive only through the ServiceCallListner callbacks.
 * Each helper gets a new Api proxy from AppClass, so AppClass.onCreate must have run first.
 */
package com.obrilia.bojpurihdvideosongs.Api;

import android.app.Activity;

public class NetworkModal {

    public static void updateDeviceToken(Activity activity,
                                         String username,
                                         String device_token,
                                         String device_id,
                                         String device_name,
                                         String device_type,
                                         ServiceCallListner serviceCallListner) {
        // Posts to update-device-token on baseUrl, with the arguments passed through in the same
        // order.
        new ServiceCall(activity, AppClass.getApi().updateDeviceToken(
                username,device_token,device_id,device_name,device_type
        ), serviceCallListner);
    }

    public static void getCategoryList(Activity activity, ServiceCallListner serviceCallListner) {
        new ServiceCall(activity, AppClass.getApi().categoryList(
               Api.category_url
        ), serviceCallListner);
    }


    public static void getFfmpegList(Activity activity, ServiceCallListner serviceCallListner) {
        new ServiceCall(activity, AppClass.getApi().ffmpegList(
                Api.ffmpeg_url
        ), serviceCallListner);
    }

    /**
     * This signature takes search before language, while Api.videoList takes language before
     * search. The call swaps them, so callers must follow this order, not the interface's.
     */
    public static void getVideoList(Activity activity,
                                    String category_id,
                                    String search,
                                    String language,
                                    String offset,
                                    String tags,
                                    String category,
                                    ServiceCallListner serviceCallListner) {
        new ServiceCall(activity, AppClass.getApi().videoList(
                Api.video_url,category_id,language,search,offset,tags,category
        ), serviceCallListner);
    }

    /**
     * Same swap of search and language as getVideoList, with an integer page in place of the
     * string offset; both post to video_url.
     */
    public static void getVideoList2(Activity activity,
                                    int page,
                                    String category_id,
                                    String search,
                                    String language,
                                    String tags,
                                    String category,
                                    ServiceCallListner serviceCallListner) {
        new ServiceCall(activity, AppClass.getApi().videoList2(
                Api.video_url,page,category_id,language,search,tags,category
        ), serviceCallListner);
    }

    /**
     * Posts to readyvideoList relative to baseUrl, not to a full address; search and language are
     * again swapped to match the interface order.
     */
    public static void getReadyVideoList(Activity activity,
                                    String search,
                                    String language,
                                    String filter_type,
                                    String mode,
                                    String offset,
                                    ServiceCallListner serviceCallListner) {
        new ServiceCall(activity, AppClass.getApi().readyvideoList(
                language,search,filter_type,mode,offset
        ), serviceCallListner);
    }

    /**
     * Like getCategoryList and getFfmpegList, this is a GET to a fixed absolute address with no
     * parameters.
     */
    public static void getLanguage(Activity activity, ServiceCallListner serviceCallListner) {
        new ServiceCall(activity, AppClass.getApi().getLanguage(
                Api.language_url
        ), serviceCallListner);
    }
}
