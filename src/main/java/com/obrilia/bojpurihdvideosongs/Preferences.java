/*
 * Wraps one private SharedPreferences file named PREF_NAME and stores, reads and wipes string
 * values by key. Each write creates a fresh editor and commits with apply, and a missing key reads
 * back as an empty string.
 */
package com.obrilia.bojpurihdvideosongs;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    public static final String PREF_NAME = "Ignite";
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * Unlike the other keys this one is not final, so any class can reassign the key name.
     */
    public static String KEY_LOGIN = "saveLogin";

    public static final String USER_NAME = "USER_NAME";
    public static final String EMAIL = "EMAIL";
    public static final String PHONE_NUMBER = "PHONE_NUMBER";
    public static final String COUNTRY_CODE = "COUNTRY_CODE";
    public static final String TOKEN = "TOKEN";

    public static final String PROFILE_PIC = "PROFILE_PIC";
    public static final String PROFILE_PIC_PLAIN = "PROFILE_PIC_PLAIN";
    public static final String FIRST_NAME = "FIRST_NAME";
    public static final String LAST_NAME = "LAST_NAME";
    public static final String ROOM = "ROOM";
    public static final String FCM_DEVICE_TOKEN = "FCM_DEVICE_TOKEN";
    public static final String PASSWORD = "PASSWORD";
    public static final String PRIVATE_ROOM = "PRIVATE_ROOM";
    public static final String ROSTER = "ROSTER";
    public static final String ROSTER_GLOBAL = "ROSTER_GLOBAL";
    public static final String USERID = "USERID";

    public Preferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void clearPrefs() {
        editor = prefs.edit();
        // Removes every key in the file, not only the ones named in this class.
        editor.clear();
        editor.apply();
    }

    public void storeDataIntoPreFerance(String key, String value) {
        editor = prefs.edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failure.
        editor.apply();
    }

    public String getValueFromPreferance(String key) {
        // Returns "" both for an absent key and for a stored empty string, so callers cannot tell
        // the two apart.
        return prefs.getString(key, "");
    }

}
