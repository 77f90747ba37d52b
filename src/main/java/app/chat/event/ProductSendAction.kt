/*
 * Opens SelectProductDialog for a tapped item and passes as arguments the item, the room, the
 * event id and title, the last message id, the brand and the carry detail. The dialog's callback
 * is a ProductResultAction, which finishes this activity with RESULT_OK.
 */
package app.chat.event

import android.os.Bundle
import com.velvenex.android.model.event.EventBrand
import com.velvenex.android.model.event.EventItem
import com.velvenex.android.module.main.chat.sendOther.ChatSelectProductNewActivity
import app.dialog.SelectProductDialog
import kotlin.Function2

class ProductSendAction(private val activity: ChatSelectProductNewActivity) : Function2<EventItem, Int, Unit>  {
    override fun invoke(eventItem: EventItem, position: Int) {
        val roomId = activity.roomId
        val eventId = activity.eventId
        val eventName = activity.nameEvent
        val lastMessage = activity.lastMessageId
        // The brand is read from the "brand" extra of the Intent that launched the activity, and
        // is null if that extra is absent.
        val brand = activity.intent.getParcelableExtra<EventBrand>("brand")
        val carryDetail = activity.carryDetail

        SelectProductDialog().apply {
            arguments = Bundle().apply {
                putParcelable("key_item", eventItem)
                putString("key_room_id", roomId)
                putString("key_event_id", eventId)
                putString("key_event_title", eventName)
                putLong("key_last_message", lastMessage)
                putParcelable("key_event_brand", brand)
                putString("key_carry_detail", carryDetail)
            }
            // The qualified this@ProductSendAction is needed because inside apply a plain this
            // refers to the dialog.
            callback = ProductResultAction(this@ProductSendAction.activity)
        }.show(activity.supportFragmentManager, "send_product")
    }

}
