/*
 * Listener set on the brand adapter that forwards each toggled brand to the screen's
 * addSelectedBrand; the grid position is ignored.
 */
package app.auth

import com.velvenex.android.model.view.CheckBoxModel
import com.velvenex.android.module.auth.login.SelectBrandAfterLoginActivity

/**
 * Selection callback of the brand grid: a toggled brand is recorded in the screen's chosen list.
 */
class BrandSelectionUpdateAction(private val activity: SelectBrandAfterLoginActivity) : (CheckBoxModel, Int) -> Unit {
    override fun invoke(brand: CheckBoxModel, position: Int) {
        activity.addSelectedBrand(brand)
    }
}
