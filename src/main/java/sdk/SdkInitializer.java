/*
 * Wraps one preferences file, named after the package, in static boolean getters and setters.
 * Until initialize runs, prefs is null and any put or get throws a NullPointerException.
 */
package sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A small key-value store of its own, apart from PrefsStore. initialize must run first (AppClass
 * calls it at start); the static put and get then use that one preferences file.
 */
public class SdkInitializer {
    public static SharedPreferences prefs;

    public static void initialize(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a get that follows
        // already sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}
