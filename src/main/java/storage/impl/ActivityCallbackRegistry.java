package storage.impl;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One shared registry. It ties listener keys to each Activity's stop callback, so a listener's
 * runnable runs when its Activity stops.
 */
public class ActivityCallbackRegistry {
    public static final ActivityCallbackRegistry instance = new ActivityCallbackRegistry();

    public void unregister(Object listener) {
        synchronized (lock) {
            // Remove it from any callbacks to prevent it from being fired.
            ActivityRunnable runnable = listenersByKey.remove(listener);
            // An unknown key is a no-op. Otherwise the entry leaves its Activity's pending list,
            // so onStop will not run it.
            if (runnable != null) {
                StorageOnStopCallback callback = StorageOnStopCallback.getOrCreate(runnable.activity);
                // Locks are always taken in the order registry lock, then list lock. onStop holds
                // only the list lock and releases it before calling unregister, so the two paths
                // cannot deadlock.
                synchronized (callback.storedListenersAndActivities) {
                    callback.storedListenersAndActivities.remove(runnable);
                }
            }
        }
    }

    /**
     * The map keeps one entry per key, and a later registration with the same key replaces it.
     */
    public void register(Activity activity, Object listener, Runnable runnable) {
        synchronized (lock) {
            ActivityRunnable activityRunnable = new ActivityRunnable(activity, runnable, listener);

            // If an Activity is passed in try to have the listener cleared when the Activity is
            // stopped.
            StorageOnStopCallback callback = StorageOnStopCallback.getOrCreate(activity);
            synchronized (callback.storedListenersAndActivities) {
                callback.storedListenersAndActivities.add(activityRunnable);
            }

            // Store the listener in a normal Map so it can be unregistered later.
            listenersByKey.put(listener, activityRunnable);
        }
    }

    /**
     * Keeps track of which listeners should be unregistered automatically when the Activity being
     * listened to is stopped.
     */
    public final Map<Object, ActivityRunnable> listenersByKey = new HashMap<>();
    public final Object lock = new Object();

    /**
     * Holds the Activity a listener is registered to, the Runnable that should be run to unregister
     * the consumer should the Activity stop, and the Object that acts as a token to represent an
     * individual listener.
     */
    public static class ActivityRunnable {

        public final Activity activity;
        public final Runnable runnable;
        public final Object key;

        public ActivityRunnable(Activity activity, Runnable runnable, Object key) {
            this.activity = activity;
            this.runnable = runnable;
            this.key = key;
        }

        @Override
        public boolean equals(Object o) {
            // List.remove depends on this. The key is compared with equals, while the runnable and
            // Activity are compared by identity. hashCode uses only the key, which keeps it
            // consistent with equals.
            if (!(o instanceof ActivityRunnable)) {
                return false;
            }

            ActivityRunnable other = (ActivityRunnable) o;
            // The key must be non-null, or this throws NullPointerException.
            return other.key.equals(this.key)
                && other.runnable == this.runnable
                && other.activity == this.activity;
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }
    }

    public static class StorageOnStopCallback extends LifecycleCallback {
        public final List<ActivityRunnable> storedListenersAndActivities =
            new ArrayList<>();

        public StorageOnStopCallback(LifecycleFragment fragment) {
            super(fragment);
            // The fixed tag lets getOrCreate find this same instance later, so each Activity has
            // at most one such callback.
            fragment.addCallback("StorageOnStopCallback", this);
        }

        public static StorageOnStopCallback getOrCreate(Activity activity) {
            LifecycleFragment fragment = getFragment(new LifecycleActivity(activity));

            StorageOnStopCallback callback =
                fragment.getCallbackOrNull(
                    "StorageOnStopCallback",
                    StorageOnStopCallback.class);

            if (callback == null) {
                callback = new StorageOnStopCallback(fragment);
            }

            return callback;
        }

        @Override
        public void onStop() {
            List<ActivityRunnable> listenersOnThisActivity;
            synchronized (storedListenersAndActivities) {
                // Copy and clear under the lock, then run outside it. Runnables can then register
                // or unregister without deadlock or ConcurrentModificationException.
                listenersOnThisActivity = new ArrayList<>(storedListenersAndActivities);
                storedListenersAndActivities.clear();
            }

            for (ActivityRunnable next : listenersOnThisActivity) {
                if (next != null) {
                    // The runnable runs before unregister. Its list entry is already gone, so
                    // unregister only removes the map entry.
                    next.runnable.run();
                    instance.unregister(next.key);
                }
            }
        }
    }
}
