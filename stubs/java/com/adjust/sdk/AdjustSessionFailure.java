// Stand-in for the Adjust SDK's AdjustSessionFailure (not the real library): the report of a session that the server refused.
// The stand-in has no server, so it never makes one.
package com.adjust.sdk;

/**
 * No fields here, unlike Adjust's class, whose report carries message, timestamp and adid.
 */
public class AdjustSessionFailure {

    AdjustSessionFailure() {
    }
}
