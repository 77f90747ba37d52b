// Stand-in for Firebase Cloud Messaging (not the real library). No server is contacted: the
// registration token is a random string made once per install and kept in the app's
// SharedPreferences until deleteToken() drops it.
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.standin.AppContexts;

import java.security.SecureRandom;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class FirebaseMessaging {

    private static final String PREFERENCES = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";

    private static FirebaseMessaging instance;

    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String EXTRA_NEW_TOKEN = "com.google.firebase.messaging.standin.NEW_TOKEN";

    private final Context context;
    private final SharedPreferences preferences;
    private final Executor executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "firebase-messaging");
            thread.setDaemon(true);
            return thread;
        }
    });

    FirebaseMessaging(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Takes its context from AppContexts, which falls back to the running Application, while
     * Firebase's getInstance throws IllegalStateException if the default FirebaseApp is not
     * initialized.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(AppContexts.get());
        }
        return instance;
    }

    public Task<String> getToken() {
        return onWorker(new Callable<String>() {
            @Override
            public String call() {
                // The FCM server never learns this token, so a message sent to it never arrives,
                // while a real FCM token is registered there.
                String token = preferences.getString(KEY_TOKEN, null);
                if (token == null) {
                    byte[] bytes = new byte[32];
                    new SecureRandom().nextBytes(bytes);
                    token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                    preferences.edit().putString(KEY_TOKEN, token).commit();
                    announceNewToken(token);
                }
                return token;
            }
        });
    }

    /** Hands a newly made token to the app's messaging service (its onNewToken), if it has one. */
    private void announceNewToken(String token) {
        Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        ResolveInfo service = context.getPackageManager().resolveService(intent, 0);
        if (service == null || service.serviceInfo == null) {
            return;
        }
        intent.setComponent(new ComponentName(service.serviceInfo.packageName, service.serviceInfo.name));
        intent.putExtra(EXTRA_NEW_TOKEN, token);
        try {
            context.startService(intent);
        } catch (IllegalStateException | SecurityException notAllowedNow) {
            // the service will not hear of it; the token is still returned to the caller
        }
    }

    public Task<Void> deleteToken() {
        return onWorker(new Callable<Void>() {
            @Override
            public Void call() {
                // Only the stored string is dropped, while Firebase also invalidates the token on
                // the FCM server.
                preferences.edit().remove(KEY_TOKEN).commit();
                return null;
            }
        });
    }

    private <T> Task<T> onWorker(final Callable<T> work) {
        final TaskCompletionSource<T> result = new TaskCompletionSource<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    result.setResult(work.call());
                } catch (Exception e) {
                    result.setException(e);
                }
            }
        });
        return result.getTask();
    }
}
