// Stand-in helper for the Firebase SDK stand-ins (not part of the real library): finds the
// application Context for the context-free entry points (FirebaseMessaging.getInstance(),
// FirebaseStorage.getInstance(), Firebase.analytics).
package com.google.firebase.standin;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class AppContexts {

    private AppContexts() {
    }

    /** The initialized default FirebaseApp's context, else the running Application. */
    public static Context get() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException notInitialized) {
            // fall through to the process' Application
        }
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
            if (app != null) {
                return ((Context) app).getApplicationContext() != null
                        ? ((Context) app).getApplicationContext() : (Context) app;
            }
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("No application context is available", e);
        }
        throw new IllegalStateException("No application context is available");
    }
}
