// Stand-in for Firebase Analytics (not the real library). Nothing is sent anywhere: events, the
// user id and user properties are kept in memory for the life of the process.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseAnalytics {

    private static final int MAX_KEPT_EVENTS = 500;

    private static FirebaseAnalytics instance;

    private final Deque<Bundle> events = new ArrayDeque<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Records the event with a copy of its parameters; the oldest records are dropped first. */
    public void logEvent(String name, Bundle params) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("_event_name", name);
        synchronized (events) {
            if (events.size() == MAX_KEPT_EVENTS) {
                events.removeFirst();
            }
            events.addLast(event);
        }
    }

    public void setUserId(String id) {
        synchronized (userProperties) {
            // The id is only stored, and no logged event carries it, unlike the library, which
            // attaches the user id to the events logged after it is set.
            userId = id;
        }
    }

    /** A null value removes the property. */
    public void setUserProperty(String name, String value) {
        synchronized (userProperties) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value);
            }
        }
    }

    public static class Param {
        public static final String CURRENCY = "currency";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";

        protected Param() {
        }
    }
}
