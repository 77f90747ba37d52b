/*
 * Passes the nearest branch's latitude, longitude and name to the map launcher; the name may be
 * null.
 */
package nearby

import app.maps.MapLauncher
import com.velvenex.android.model.nearby.NearbyModel
import com.velvenex.android.module.main.nearby.NearbyActivity

/**
 * Shows the nearest branch of the tapped promotion in a map app; nothing happens without a
 * location.
 */
class NearbyMapClickListener(private val activity: NearbyActivity) : Function2<NearbyModel, Int, Unit> {
    override fun invoke(item: NearbyModel, position: Int) {
        val location = item.nearest?.location ?: return
        // Empty coordinates also stop here, so both are present text past this check.
        if (location.lat.isNullOrEmpty() || location.lon.isNullOrEmpty()) return
        MapLauncher.launch(activity, location.lat!!, location.lon!!, item.nearest?.name)
    }
}
