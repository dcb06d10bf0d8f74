/*
 * Thin static wrapper over one SharedPreferences, and every call throws until preferences has been
 * assigned. Writes use apply, so they reach disk asynchronously but later reads see them at once.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Static access to the app's default SharedPreferences, set by MyApplication.onCreate.
 */
public class AppConfig {
    public static SharedPreferences preferences;

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
