// Stand-in for datatransport-runtime's SynchronizationGuard (not served): only the nested
// CriticalSection type the app's merged callback implements.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
