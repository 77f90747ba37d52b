// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy (not served): the slot that
// receives the native component once it is available (private in the library).
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<CrashlyticsNativeComponent> availableNativeComponent = new AtomicReference<>(null);
}
