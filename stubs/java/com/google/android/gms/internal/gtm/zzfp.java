// Stand-in for Google Analytics' internal tracker configuration (not the real library): the
// values read from a tracker XML resource; null where the resource has no such entry.
package com.google.android.gms.internal.gtm;

public final class zzfp {

    private final String trackingId;
    private final Boolean anonymizeIp;
    private final String sampleRate;

    zzfp(String trackingId, Boolean anonymizeIp, String sampleRate) {
        this.trackingId = trackingId;
        this.anonymizeIp = anonymizeIp;
        this.sampleRate = sampleRate;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public Boolean getAnonymizeIp() {
        return anonymizeIp;
    }

    public String getSampleRate() {
        return sampleRate;
    }
}
