/*
 * Collects string and list constants that every class shares as fixed names, so separate parts of
 * the app use identical text for the same key or filter value. As interface fields, all of them
 * are implicitly public static final.
 */
package com.obrilia.bojpurihdvideosongs;

import java.util.ArrayList;

public interface IntentString {
    /**
     * Most values equal their constant's name, but some do not (LOGIN is "login", OPEN_FROM is
     * "openfrom", EFFECT_TYPE is "effect_type"), so any code comparing against stored text must
     * use the value, not the name.
     */
    String OPEN_FOR = "OPEN_FOR", VIDEO = "VIDEO", CATEGORY_NAME = "CATEGORY_NAME", CATEGORY_ID = "CATEGORY_ID", EFFECT_TYPE = "effect_type", IS_FROM_DASH = "IS_FROM_DASH", IS_FROM_HOME = "IS_FROM_HOME", IMAGE_VIDEO_PATH = "IMAGE_VIDEO_PATH",
            VIDEO_PATH = "VIDEO_PATH", COMMAND = "COMMAND", COMMAND1 = "COMMAND1", COMMAND2 = "COMMAND2", IMAGE_PATH = "IMAGE_PATH", SONG_NAME = "SONG_NAME", CROPED_IMG_PATH = "CROPED_IMG_PATH",
            NO_OF_IMG = "NO_OF_IMG", ALLVIDEO = "ALLVIDEO", VIDEO_PATH_THEME = "VIDEO_PATH_THEME", VIDEO_PATH_MYCRETION = "VIDEO_PATH_MYCRETION", MODEL_ROOM = "MODEL_ROOM", MODEL_ROOM_PRIVATE = "MODEL_ROOM_PRIVATE",
            COUNTRY_CODE = "COUNTRY_CODE", LATITUDE = "LATITUDE", LONGITUDE = "LONGITUDE", CATEGORY = "CATEGORY", LANGUAGE = "LANGUAGE", TYPE = "TYPE", COMMAND3 = "COMMAND3", COMMAND4 = "COMMAND4", COMMAND5 = "COMMAND5", COMMAND6 = "COMMAND6",
            COMMAND7 = "COMMAND7", COMMAND8 = "COMMAND8", COMMAND9 = "COMMAND9", DISPLAY_STATUS_FILE = "DISPLAY_STATUS_FILE", EXAMPLE_VIDEO_NEXT = "EXAMPLE_VIDEO_NEXT", EXAMPLE_VIDEO_PREVIOUS = "EXAMPLE_VIDEO_PREVIOUS",
            LOGIN = "login", SIGN_UP = "sign_up", SETTING = "setting", OTP = "OTP", FORGOT_PASSWORD = "FORGOT_PASSWORD", PHONE_NUMBER = "PHONE_NUMBER", LOGIN_MODAL = "LOGIN_MODAL", TERMS_AND_CONDITIONS = "TERMS_AND_CONDITIONS", PRIVACY_POLICY = "PRIVACY_POLICY",
            ENTRY_WITH_SOCIAL = "ENTRY_WITH_SOCIAL", ABOUT_US = "ABOUT_US", FAQS = "FAQS", SET_300 = "SET_300", IS_TRENDING = "IS_TRENDING", OPEN_FROM = "openfrom", EXAMPLE_VIDEO = "EXAMPLE_VIDEO", MUC = "MUC", UC = "UC",
            MODEL_CHAT_USER = "MODEL_CHAT_USER", ROOM = "ROOM", PRIVATE_ROOM = "PRIVATE_ROOM", MEMBERS_JIDS = "MEMBERS_JIDS", ROSTER = "ROSTER", USER_ID = "USER_ID", CROP_IMG = "CROP_IMG", FFMPEG_ID = "FFMPEG_ID", SELECTED_IDS = "SELECTED_IDS",
            SELECTED_POSITION = "SELECTED_POSITION", TUTORIAL = "TUTORIAL", IS_MY_STORY = "IS_MY_STORY", IMAGE_THUMB = "IMAGE_THUMB", SELECTED_IMAGES_STRING = "SELECTED_IMAGES_STRING", STORY_LIST_STRING = "STORY_LIST_STRING";
    /**
     * Only the reference is final; the single list is shared by every class and its contents can
     * be added to or cleared by any caller.
     */
    ArrayList<String> IMAGE_PATHs = new ArrayList<>();
    /**
     * These filter values differ in case ("new" and "trending" versus "Portrait" and "Landscape"),
     * which matters wherever they are compared with equals.
     */
    String READY_VIDEO_FILTER_NEW="new";
    String READY_VIDEO_FILTER_OLD="old";
    String READY_VIDEO_FILTER_PORTAIT="Portrait";
    String READY_VIDEO_FILTER_TRENDING="trending";
    String READY_VIDEO_FILTER_LANDSCAPE="Landscape";

    String IS_IMAGE= "IS_IMAGE";

    String ISREADY_VIDEO ="ISREADY_VIDEO" ;

    /**
     * Always 0, since interface fields are constants; it cannot track state.
     */
    int WHICH_ACTIVITY = 0;
}
