/*
 * Reads and writes strings in one private preferences file named by NAME. getString returns null
 * for a missing key, and putString writes synchronously with commit, so the value is on disk when
 * it returns.
 */
package com.briteza.hfjf.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {
    private static final String NAME = "hfjf";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    /**
     * A null value removes the key.
     */
    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }
}
