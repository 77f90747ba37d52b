/*
 * Opens a share-only dialog for an event, marked with type_event, linking to its /s/ page and
 * carrying its title and brand.
 */
package app.shopper.event

import app.dialog.ShareDialogFragment
import com.velvenex.android.model.event.EventModel
import com.velvenex.android.utility.customview.view.ShareViewWidget

internal class EventShareAction(
    private val fragment: EventFragment,
) : Function3<EventModel, Int, ShareViewWidget, Unit> {

    override fun invoke(value: EventModel, position: Int, share: ShareViewWidget) {
        val shareDialog = ShareDialogFragment.newShareOnlyInstance(
            link = "https://www.app.example/s/${value.id}",
            id = "${value.id}",
            type_event = true,
            name = value.title,
            page = "/shopper_events",
            brandName = value.brand?.name,
        )
        // Uses the same dialog tag as ad sharing.
        shareDialog.show(fragment.childFragmentManager, "dialog_other")
    }
}
