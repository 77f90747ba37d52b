// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (not served).
package com.google.firebase.crashlytics.internal.common;

public abstract class CrashlyticsReportWithSessionId {
    public abstract String getSessionId();
}
