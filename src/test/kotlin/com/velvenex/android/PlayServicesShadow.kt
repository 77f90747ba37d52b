/*
 * Replaces GoogleApiAvailability's availability check in tests that use this shadow, so every
 * check reports ConnectionResult.SUCCESS whatever the context or minimum version.
 */
package com.velvenex.android

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device has Google Play services, as the phones the app runs on do. */
@Implements(GoogleApiAvailability::class)
class PlayServicesShadow {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
}
