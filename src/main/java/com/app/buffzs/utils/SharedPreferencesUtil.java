/*
 * Wraps one private preferences file. add writes a batch of values as text in a single apply; get
 * reads text, with "" for a missing key; getLong parses stored text back to a number. The public
 * constants are the key names that App.spu's callers share when reading and writing, so the same
 * key in two screens refers to the same stored value.
 */
package com.app.buffzs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The app's preference store (App.spu) and the names of its keys. Values of any type are kept as
 * their text and read back as String, or as long through getLong.
 */
public class SharedPreferencesUtil {

    public static final String ID = "id";
    public static final String MODUL_ID = "modul_id";
    public static final String ICON = "icon";
    public static final String PHONE = "phone";
    public static final String USERNAME = "username";
    public static final String SIGNATURE = "signature";
    public static final String SEX = "sex";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String REALNAME = "realname";
    public static final String QQ = "qq";
    public static final String IDCARD = "idCard";
    public static final String PRAISE = "praise";
    public static final String IMEI = "imei";
    public static final String IMSI = "imsi";
    public static final String IP = "ip";
    public static final String PMODEL = "pmodel";
    public static final String VERSION = "version";
    public static final String IS_GUIDE = "is_guide";
    public static final String GUIDE_VERSION = "guide_version";
    public static final String POST_DEVICE_ID_TIME = "post_device_id_time";

    /**
     * The file's name on disk; values stored under another name would no longer be found.
     */
    private static final String FILE_NAME = "buffzs";

    private final SharedPreferences preferences;

    public SharedPreferencesUtil(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void add(Map<String, ?> values) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            // String.valueOf stores the Integer 1 as "1". A null value goes to putString as null,
            // which removes the key.
            editor.putString(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        // apply writes to disk in the background, but reads through this object see the new values
        // at once.
        editor.apply();
    }

    public String get(String key) {
        // A missing key reads as "", never null.
        return preferences.getString(key, "");
    }

    public long getLong(String key, long defValue) {
        try {
            // A missing key parses the default's own text back. Stored "1700" gives 1700, while
            // stored "" or "abc" throws NumberFormatException and returns defValue.
            return Long.parseLong(preferences.getString(key, String.valueOf(defValue)));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public void delete(String key) {
        // Removes the key, so a later get returns "".
        preferences.edit().remove(key).apply();
    }
}
