// Stand-in for Firebase Authentication's internal JSON-parse exception (not the real library):
// thrown when a response body cannot be parsed.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzpz extends Exception {

    public zzpz(String message, Throwable cause) {
        super(message, cause);
    }
}
