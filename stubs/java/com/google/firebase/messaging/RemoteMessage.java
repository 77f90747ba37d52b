// Stand-in for Firebase Cloud Messaging's RemoteMessage (not the real library): a message built
// from an intent's extras. String extras are the data payload, except "gcm.n.title" and
// "gcm.n.body", which make up the notification part.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    static final String KEY_TITLE = "gcm.n.title";
    static final String KEY_BODY = "gcm.n.body";

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        Map<String, String> values = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only the title and body keys are left out here, while Firebase's getData also drops
            // reserved keys such as "from", "collapse_key" and keys starting with "google." or
            // "gcm.".
            if (value instanceof String && !key.equals(KEY_TITLE) && !key.equals(KEY_BODY)) {
                values.put(key, (String) value);
            }
        }
        this.data = Collections.unmodifiableMap(values);
        String title = bundle.getString(KEY_TITLE);
        String body = bundle.getString(KEY_BODY);
        this.notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
