// Stand-in for the Adjust attribution SDK (not the real library). No package is ever sent: once
// onCreate has a valid config, tracked events, the push token and opened deep links are kept in
// memory, and the activity state follows onResume/onPause. No tracking callback ever fires,
// because there is no server to answer.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Adjust {

    private static final int MAX_PENDING = 1000;

    private static AdjustConfig config;
    private static boolean resumed;
    private static String pushToken;
    private static Uri lastOpenedUrl;
    private static final List<AdjustEvent> pendingEvents = new ArrayList<>();

    private Adjust() {
    }

    /** Starts the SDK; a config without app token or environment is refused, as is a second start. */
    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        if (adjustConfig == null || !adjustConfig.isValid() || config != null) {
            return;
        }
        config = adjustConfig;
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    /** Queues the event; events without a token, or before onCreate, are dropped. */
    public static synchronized void trackEvent(AdjustEvent event) {
        if (config == null || event == null || !event.isValid()) {
            return;
        }
        if (pendingEvents.size() == MAX_PENDING) {
            pendingEvents.remove(0);
        }
        pendingEvents.add(event);
    }

    /**
     * In this stub the context is ignored and the token is kept only in memory, unlike the
     * library, which can store a token that is set before onCreate.
     */
    public static synchronized void setPushToken(String token, Context context) {
        pushToken = token;
    }

    public static synchronized void appWillOpenUrl(Uri url, Context context) {
        lastOpenedUrl = url;
    }
}
