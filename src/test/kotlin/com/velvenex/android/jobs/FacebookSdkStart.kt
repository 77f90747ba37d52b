/*
 * Starts the Facebook SDK for the tests that use it, at most once per process.
 */
package com.velvenex.android.jobs

import com.facebook.FacebookSdk
import org.robolectric.RuntimeEnvironment

/**
 * On a device the Facebook SDK starts itself through the init provider that its AAR's manifest
 * adds to the app's (this app's manifest names it), and Robolectric creates no providers. The
 * Facebook tests start it as that provider would, with its background work (the app-settings
 * fetch, event logging) dropped, so nothing leaves the machine.
 */
internal fun facebookSdkStarted() {
    // Later calls return at once, so the executor and logging flag are set only before the first
    // start.
    if (FacebookSdk.isInitialized()) return
    // This executor drops every task it is given.
    FacebookSdk.setExecutor { }
    FacebookSdk.setAutoLogAppEventsEnabled(false)
    FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
}
