/*
 * Delivers one device location to observers. When observing starts, it checks location permissions
 * and chooses high accuracy if fine location is granted. It then either emits the cached fix from
 * LastLocation or requests updates from the fused provider. LocationUpdateCallback handles those
 * updates: it pushes the first fix through updateLocation, caches it in LastLocation and cancels
 * further updates. If GPS is off and pendingSettings is set, it checks the location settings and
 * passes the result to FirebaseTaskCallback.
 */
package app.location

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.velvenex.android.model.location.CustomLocationResult
import app.auth.FirebaseTaskCallback
import java.lang.ref.WeakReference
import permission.PermissionHelper

/*
 * LocationLiveData is the custom implementation of LiveData,
 * Subscription to this observable will fetch location data only once. On Subscription.
 */
class LocationLiveData(val activity: Activity): LiveData<CustomLocationResult>(){
    /**
     * Rebuilt on each onActive that has all location permissions; settingBuilder wraps it for the
     * settings check.
     */
    private lateinit var locationRequest: LocationRequest
    private lateinit var settingBuilder: LocationSettingsRequest.Builder

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * One listener instance is reused so removeLocationUpdates cancels the same registration that
     * requestLocationUpdates made.
     */
    private val locationListener= LocationUpdateCallback(this)
    /**
     * Raised to high accuracy when fine location is granted and never lowered again afterwards.
     */
    private var priority=LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    /**
     * Only read here: when GPS is off and this is true, onActive runs a location settings check
     * instead of requesting updates.
     */
    var pendingSettings=false
    /**
     * Cleared after the first emitted fix, whether cached or from the callback, so later callback
     * results are not pushed.
     */
    var awaitingFirstFix=true
    companion object {
        const val UNSET_VALUE = 0
    }

    override fun onActive() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
        val permission=PermissionHelper
        if (permission.hasPermission(
                WeakReference(activity),
                PermissionHelper.FINE_LOCATION
            )
        ){
            priority=LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        if (permission.hasAllPermissions(WeakReference(activity),
                PermissionHelper.LOCATION_PERMISSIONS
            )
        ) {
            // Asks for a fix every 5000 ms, accepts one as often as every 1000 ms, and waits for
            // an accurate location first.
            locationRequest= LocationRequest.create()
                .setWaitForAccurateLocation(true)
                .setPriority(priority)
                .setInterval(5000)
                .setFastestInterval(1000)

            settingBuilder= LocationSettingsRequest
                .Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
            val context: Context? = WeakReference<Context>(activity).get()
            var isGpsEnabled=false
            if (context != null) {
                try {
                    // Any exception here leaves isGpsEnabled false, which sends control to the
                    // settings-check branch.
                    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    isGpsEnabled=locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                }catch (e: Exception){}
            }
            //If GPS is enabled
            if (isGpsEnabled){
                // With a cached fix no request is made; otherwise updates go to
                // LocationUpdateCallback on the main looper.
                when (val lastLocation=LastLocation.lastLocation){
                    //if lastLocation isn't nil
                    is CustomLocationResult -> {
                        // Emits the cached fix at once and cancels any registration this listener
                        // still holds.
                        value= lastLocation
                        awaitingFirstFix=false
                        removeLocationUpdates()
                    }
                    //else fetching current location
                    else -> fusedLocationClient.requestLocationUpdates(
                        locationRequest,
                        locationListener,
                        Looper.getMainLooper()
                    )
                }
            } else if (pendingSettings) {
                val client: SettingsClient = LocationServices.getSettingsClient(activity)
                val task: Task<LocationSettingsResponse> =
                    client.checkLocationSettings(settingBuilder.build())
                // FirebaseTaskCallback gets this instance so it can act on the settings result.
                task.addOnCompleteListener(FirebaseTaskCallback(this))
            }

        }
    }

    override fun onInactive() {
        // Stops updates once no observers remain.
        removeLocationUpdates()
    }

    fun fetchLocation() {
        // Re-runs the onActive flow on demand; with no active observers the call does nothing.
        if (hasActiveObservers()) {
            onActive()
        }
    }

    fun updateLocation(location: CustomLocationResult) {
        // Uses the value setter, so it must run on the main thread; callback results arrive on the
        // main looper.
        value = location
    }

    fun removeLocationUpdates() {
        // Uses the lateinit client, so calling it before the first onActive throws
        // UninitializedPropertyAccessException.
        fusedLocationClient.removeLocationUpdates(locationListener)
    }
}
