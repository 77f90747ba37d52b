/*
 * Holds a lazily created load task for one CacheFile and runs loads and writes on a given
 * ExecutorService. ensureLoaded starts or reuses the load, awaitTask blocks a caller on such a
 * task with a timeout, and saveAsync writes data to the file and then hands data to CacheUpdater.
 * loadTask is shared with CacheReader and CacheUpdater, which guard it with this object's monitor,
 * the same lock that ensureLoaded takes.
 */
package app.storage2;

import a7.g_2;
import a7.j_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import wa.p_2;
import xa.e_2;

public class AsyncCache {

    public final static Map<String, AsyncCache> instances = new HashMap<>();
    public final static Executor executor = e_2.s;

    public final ExecutorService service;
    public final CacheFile file;
    public g_2<CacheData> loadTask;

    public AsyncCache(ExecutorService service, CacheFile file) {
        this.service = service;
        this.file = file;
        this.loadTask = null;
    }

    /**
     * awaitTask registers one instance three times; whichever of c, a or d runs first brings the
     * one-count latch to zero, and any later call changes nothing.
     */
    public static class LatchCallback<TResult> implements a7.e_2<TResult>, a7.d_2, a7.b_2 {
        public final CountDownLatch latch;

        public LatchCallback() {
            this.latch = new CountDownLatch(1);
        }

        @Override
        public void c() {
            this.latch.countDown();
        }

        @Override
        public void a(TResult result) {
            this.latch.countDown();
        }

        @Override
        public void d(Exception e) {
            this.latch.countDown();
        }
    }

    public static <TResult> TResult awaitTask(g_2<TResult> task, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        LatchCallback latchCallback = new LatchCallback();
        Executor executor = AsyncCache.executor;
        task.i(executor, latchCallback);
        task.g(executor, latchCallback);
        task.b(executor, latchCallback);
        // await returns false only when the timeout passes first; otherwise r() decides between
        // returning n() and wrapping m() in an ExecutionException.
        if (!latchCallback.latch.await(timeout, unit)) {
            throw new TimeoutException("Task await timed out.");
        } else if (task.r()) {
            return task.n();
        } else {
            throw new ExecutionException(task.m());
        }
    }

    public synchronized g_2<CacheData> ensureLoaded() {
        // Reload when nothing was loaded yet or the last load completed without success
        g_2<CacheData> current = loadTask;
        if (current == null || current.q() && !current.r()) {
            Objects.requireNonNull(file);
            loadTask = j_2.c(service, new p_2(file));
        }
        return loadTask;
    }

    public g_2<CacheData> saveAsync(CacheData data) {
        return j_2.c(service, new CacheWriteTask(this, data))
                .t(service, new CacheUpdater(this, /* updateCache */true, data));
    }
}
