// Stand-in for the Adjust SDK's LogLevel (not the real library): SUPRESS silences the SDK; the
// stand-in writes no log at any level.
package com.adjust.sdk;

public enum LogLevel {
    /**
     * Only SUPRESS here; Adjust's LogLevel also has VERBOSE through ASSERT.
     */
    SUPRESS
}
