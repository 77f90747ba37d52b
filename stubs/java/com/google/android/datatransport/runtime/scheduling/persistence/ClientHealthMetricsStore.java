// Stand-in for datatransport-runtime's ClientHealthMetricsStore (not served).
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    void resetClientMetrics();
}
