// Stand-in for the Adjust SDK's AdjustEventFailure (not the real library): the report of a tracked event that the server refused.
// The stand-in has no server, so it never makes one.
package com.adjust.sdk;

/**
 * No fields here, unlike Adjust's class, whose report carries message, timestamp and adid.
 */
public class AdjustEventFailure {

    AdjustEventFailure() {
    }
}
