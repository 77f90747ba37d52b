/*
 * Runs after a cache write: when updateCache is set it replaces the cache's loadTask with
 * j_2.e(data) while holding the cache's monitor, the same lock ensureLoaded and readCache take,
 * and in either case it returns j_2.e(data).
 */
package app.storage2;

import a7.j_2;

import java.util.Objects;

public final class CacheUpdater implements a7.f_2 {

    public final AsyncCache cache;
    public final boolean updateCache;
    public final CacheData data;

    public CacheUpdater(AsyncCache cache, boolean updateCache, CacheData data) {
        this.cache = cache;
        this.updateCache = updateCache;
        this.data = data;
    }

    @Override
    public final a7.g_2 h(Object obj) {
        AsyncCache asyncCache = this.cache;
        boolean update = this.updateCache;
        CacheData data = this.data;
        Void unused = (Void) obj;
        Objects.requireNonNull(asyncCache);
        if (update) {
            synchronized (asyncCache) {
                asyncCache.loadTask = j_2.e(data);
            }
        }
        return j_2.e(data);
    }
}
