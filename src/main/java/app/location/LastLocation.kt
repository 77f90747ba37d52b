/*
 * Holds the first location fix for the whole process; LocationUpdateCallback writes it and
 * LocationLiveData reads it.
 */
package app.location

import com.velvenex.android.model.location.CustomLocationResult

object LastLocation {
    var lastLocation: CustomLocationResult? = null
}
