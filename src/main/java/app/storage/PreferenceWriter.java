/*
 * Writes one long into the given preferences through its own edit, saved asynchronously by apply.
 */
package app.storage;

import android.content.SharedPreferences;

public final class PreferenceWriter {
    public static void putLong(SharedPreferences sharedPreferences, String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }
}
