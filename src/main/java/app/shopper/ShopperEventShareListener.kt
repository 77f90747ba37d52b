/*
 * Opens a share-only dialog for an event, linking by the event's id and passing a shopper path
 * built from the fragment's shopperId.
 */
package app.shopper

import com.velvenex.android.model.event.EventModel
import com.velvenex.android.utility.customview.view.ShareViewWidget
import app.dialog.ShareDialogFragment

class ShopperEventShareListener(val fragment: ShopperEventFragment) :  (EventModel, Int, ShareViewWidget) -> Unit {
    override fun invoke(model: EventModel, position: Int, shareView: ShareViewWidget) {
        val url = "https://www.shopapp.example/s/" + model.id
        val dialogFragment = ShareDialogFragment.newShareOnlyInstance(
                url, model.id.toString(), true, model.title,
                "/shopper/" + fragment.shopperId.toInt(), model.brand?.name)
        // Uses the child fragment manager, so the dialog belongs to this fragment.
        dialogFragment.show(fragment.childFragmentManager, "dialog_other")
    }
}
