// Stand-in for datatransport-runtime's SynchronizationException (not the real library): thrown
// when the event store cannot take its lock or open its database in time.
package com.google.android.datatransport.runtime.synchronization;

public final class SynchronizationException extends RuntimeException {

    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
