// Stand-in for datatransport-runtime's Logging (not served): d() as in the library; tag() is the
// stand-in name of the library's private log-tag helper.
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    public static String tag(String tag) {
        return "TRuntime." + tag;
    }

    public static void d(String tag, String message, Object arg1) {
        String logTag = tag(tag);
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(message, arg1));
        }
    }
}
