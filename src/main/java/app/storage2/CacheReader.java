/*
 * Reads cached data out of an AsyncCache synchronously: readCache returns a finished load at once
 * and otherwise waits up to five seconds, and readKeys lists the stored keys on top of it.
 */
package app.storage2;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class CacheReader {

    /**
     * ConfigValue.d matches these against the whole trimmed value, ignoring case, so " YES "
     * becomes "YES" and counts as true.
     */
    public final static Pattern TRUE_VALUES = Pattern.compile(
            "^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public final static Pattern FALSE_VALUES = Pattern.compile(
            "^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    static {
        // Ensures the UTF-8 charset is available
        Charset.forName("UTF-8");
    }

    public final Executor executor;
    public final AsyncCache primary;
    public final AsyncCache secondary;
    public final Set<z5.b_2<String, CacheData>> listeners = new HashSet<>();

    public CacheReader(
            Executor executor,
            AsyncCache primary,
            AsyncCache secondary) {
        this.executor = executor;
        this.primary = primary;
        this.secondary = secondary;
    }

    public static CacheData readCache(AsyncCache cache) {
        CacheData data = null;

        // Holding the cache's monitor keeps loadTask from being replaced between the check and n()
        // by ensureLoaded or CacheUpdater.
        synchronized (cache) {
            if (cache.loadTask != null && cache.loadTask.r()) {
                return cache.loadTask.n();
            }
        }

        // A timeout, an interrupt and a failed load all leave data null, so callers see the same
        // result for each.
        try {
            data = AsyncCache.awaitTask(
                    cache.ensureLoaded(), 5, TimeUnit.SECONDS);
        } catch (
                java.lang.InterruptedException
                        | java.util.concurrent.ExecutionException
                        | java.util.concurrent.TimeoutException ignored) {
        }
        return data;
    }

    public static Set<String> readKeys(AsyncCache cache) {
        Set<String> keys = new HashSet<>();
        CacheData data = CacheReader.readCache(cache);
        if (data == null) {
            return keys;
        }
        for (
                Iterator<String> i = data.values.keys();
                i.hasNext(); ) {
            keys.add(i.next());
        }
        return keys;
    }
}
