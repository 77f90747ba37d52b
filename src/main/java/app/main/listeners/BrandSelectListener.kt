/*
 * Invoked with the checked brand models; their ids go to the view model in the order given, and an
 * empty selection sends an empty list.
 */
package app.main.listeners

import brand.picker.BrandTagDialogFragment
import com.velvenex.android.model.view.CheckBoxModel
import com.velvenex.android.module.main.MainActivity

/**
 * Confirm action of the favourite-brand dialog: the chosen brand ids are saved for the member.
 */
class BrandSelectListener(
    private val dialog: BrandTagDialogFragment,
    private val activity: MainActivity,
) : (List<CheckBoxModel>) -> Unit {
    override fun invoke(selected: List<CheckBoxModel>) {
        activity.mainViewModel.tagUserBrand(selected.map { it.id })
    }
}
