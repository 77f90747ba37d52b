// Stand-in for Crashlytics' CrashlyticsNativeComponent (not served): only the type is named.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
