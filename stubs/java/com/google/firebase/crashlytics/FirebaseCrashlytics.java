/*
 * Stand-in for Firebase Crashlytics (not the real library): the served crashlytics AAR can't start
 * here without firebase-installations, which no registry serves. It writes each recorded exception
 * to the log; nothing is sent anywhere.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "recorded", throwable);
    }
}
