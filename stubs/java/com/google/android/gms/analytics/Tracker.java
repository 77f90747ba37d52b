// Stand-in for Google Analytics' Tracker (not the real library): keeps the values set on it and
// merges them into every hit it sends; hits go to the local store of its analytics context.
package com.google.android.gms.analytics;

import com.google.android.gms.internal.gtm.zzbx;
import com.google.android.gms.internal.gtm.zzfp;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final zzbx analyticsContext;
    private final Map<String, String> values = new HashMap<>();
    private boolean initialized;

    /** trackingId and initialValues may be null; initialValues are copied in as if set(). */
    public Tracker(zzbx analyticsContext, String trackingId, Map<String, String> initialValues) {
        this.analyticsContext = analyticsContext;
        if (initialValues != null) {
            values.putAll(initialValues);
        }
        if (trackingId != null) {
            values.put("&tid", trackingId);
        }
    }

    public void set(String key, String value) {
        if (key == null) {
            throw new NullPointerException("Key should be non-null");
        }
        synchronized (values) {
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
        }
    }

    /** Queues the hit: the tracker's values overlaid with the hit's own parameters. */
    public void send(Map<String, String> params) {
        if (!initialized) {
            throw new IllegalStateException("Tracker is not initialized");
        }
        Map<String, String> hit;
        synchronized (values) {
            hit = new HashMap<>(values);
        }
        if (params != null) {
            hit.putAll(params);
        }
        if (!GoogleAnalytics.getInstance(analyticsContext.getContext()).getAppOptOut()) {
            analyticsContext.zzf().add(hit);
        }
    }

    /** Applies a tracker configuration read by zzfq. */
    public void zza(zzfp config) {
        if (config.getTrackingId() != null) {
            set("&tid", config.getTrackingId());
        }
        if (config.getAnonymizeIp() != null) {
            set("&aip", config.getAnonymizeIp() ? "1" : "0");
        }
        if (config.getSampleRate() != null) {
            set("&sf", config.getSampleRate());
        }
    }

    /** Finishes setup; send() is refused before this. */
    public void zzX() {
        initialized = true;
    }
}
