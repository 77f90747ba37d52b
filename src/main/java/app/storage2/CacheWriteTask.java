/*
 * Writes the UTF-8 bytes of data.toString() into the cache's file through the file's Context, and
 * returns null as the result passed to the chained CacheUpdater.
 */
package app.storage2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class CacheWriteTask implements Callable {

    public final AsyncCache cache;
    public final CacheData data;

    public CacheWriteTask(AsyncCache cache, CacheData data) {
        this.cache = cache;
        this.data = data;
    }

    @Override
    public final Object call() throws IOException {
        AsyncCache cache = this.cache;
        CacheData data = this.data;
        CacheFile cacheFile = cache.file;
        // Locking on the CacheFile keeps two writes to the same file from interleaving.
        synchronized (cacheFile) {
            FileOutputStream openFileOutput = cacheFile.context.openFileOutput(cacheFile.name, 0);
            try {
                openFileOutput.write(data.toString().getBytes("UTF-8"));
                openFileOutput.close();
            } catch (Throwable error) {
                openFileOutput.close();
                throw error;
            }
        }
        return null;
    }
}
