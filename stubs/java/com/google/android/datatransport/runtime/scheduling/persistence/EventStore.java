// Stand-in for datatransport-runtime's EventStore (not served): the calls the app's merged
// callback makes.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    /** Deletes expired events; returns how many went. */
    int cleanUp();

    Iterable<TransportContext> loadActiveContexts();
}
