// Stand-in for Google Analytics for Android (play-services-analytics; not the real library).
// Nothing is dispatched: hits wait in an in-memory local store (see zzbx/zzbq) that opting the app
// out clears.
package com.google.android.gms.analytics;

import android.content.Context;

import com.google.android.gms.internal.gtm.zzbx;
import com.google.android.gms.internal.gtm.zzfp;
import com.google.android.gms.internal.gtm.zzfq;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final zzbx analyticsContext;
    private volatile boolean appOptOut;

    private GoogleAnalytics(zzbx analyticsContext) {
        this.analyticsContext = analyticsContext;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(new zzbx(context));
        }
        return instance;
    }

    /** A tracker configured from the tracker XML resource configResId (0 or less: defaults). */
    public synchronized Tracker newTracker(int configResId) {
        Tracker tracker = new Tracker(analyticsContext, null, null);
        if (configResId > 0) {
            zzfp config = new zzfq(analyticsContext).zza(configResId);
            if (config != null) {
                tracker.zza(config);
            }
        }
        tracker.zzX();
        return tracker;
    }

    /** Opting out drops the hits still waiting locally; while opted out, sent hits are dropped. */
    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
        if (appOptOut) {
            analyticsContext.zzf().zzg();
        }
    }

    public boolean getAppOptOut() {
        return appOptOut;
    }

    /** The shared analytics context behind this instance and its trackers. */
    public zzbx zzb() {
        return analyticsContext;
    }
}
