/*
 * Two-argument callback for a chosen branch that ignores the position and passes the branch's
 * latitude and longitude as strings, plus its name, to MapLauncher.launch with the activity.
 */
package app.branch

import app.maps.MapLauncher
import com.velvenex.android.model.promotion.BrandBranche
import com.velvenex.android.module.main.promotion.branch.BranchActivity
import kotlin.jvm.internal.Lambda

class BranchLocationAction(
    val activity: BranchActivity,
) : Lambda<Unit>(2), (BrandBranche, Int) -> Unit {
    override fun invoke(value: BrandBranche, position: Int) {
        MapLauncher.launch(activity,
        value.lat.toString(),
            value.lng.toString(),
            value.name
        )
    }
}
