/*
 * Receives fused location results for a LocationLiveData and forwards only the first fix as a
 * CustomLocationResult, caching it in LastLocation.
 */
package app.location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.velvenex.android.model.location.CustomLocationResult

class LocationUpdateCallback(private val owner: LocationLiveData): LocationCallback(){
    override fun onLocationResult(report: LocationResult) {
        // Performing null check on the result
        if (report==null){
            return
        }
        for (it in report.locations) {
            if (owner.awaitingFirstFix) {
                owner.updateLocation(
                    CustomLocationResult(it.latitude, it.longitude))
                owner.awaitingFirstFix = false
                LastLocation.lastLocation = owner.value
            }
            // Runs for every location in the batch, so updates are cancelled even when no fix was
            // pushed.
            owner.removeLocationUpdates()
        }
    }
}
