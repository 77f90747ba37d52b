/*
 * Pairs a file name with the Android Context whose openFileOutput CacheWriteTask uses to write it;
 * CacheWriteTask also locks on the instance.
 */
package app.storage2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CacheFile {

    public final static Map<String, CacheFile> instances = new HashMap<>();

    public final String name;
    public final Context context;

    public CacheFile(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
