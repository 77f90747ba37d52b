package app.event

import com.velvenex.android.model.event.EventModel
import com.velvenex.android.module.main.event.detail.EventDetailActivity
import com.velvenex.android.utility.customview.view.ShareViewWidget
import app.dialog.ShareDialogFragment

class ShareEventAction(val activity:EventDetailActivity):
    Function3<EventModel, Int, ShareViewWidget, Unit> {
    override fun invoke(model: EventModel, position: Int, shareView: ShareViewWidget) {
        // link and id interpolate model.id directly, so a null id appears as the text null, while
        // page substitutes an empty string.
        ShareDialogFragment.newShareOnlyInstance(
        link = "https://www.shop.example/s/${model.id}",
        id = "${model.id}",
        type_event = true,
        name = model.title,
        page = "/s/" + (model.id ?: ""),
        brandName = model.brand?.name
        ).show(
            activity.supportFragmentManager,
            "dialog_other"
        )
    }
}
