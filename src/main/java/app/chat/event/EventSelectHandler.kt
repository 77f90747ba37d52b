/*
 * Runs when an event is tapped. It opens the product-selection activity for a result and passes it
 * the shopper id, this shopper's carry detail for the event, the event's id, title, cover, items
 * and brand, and the chat room and last message id.
 */
package app.chat.event

import android.content.Intent
import com.velvenex.android.model.event.EventModel
import com.velvenex.android.module.main.chat.sendOther.ChatSelectEventActivity
import com.velvenex.android.module.main.chat.sendOther.ChatSelectProductNewActivity
import kotlin.Function2

class EventSelectHandler(
    private val activity: ChatSelectEventActivity
) : Function2<EventModel, Int, Unit> {

    override fun invoke(eventModel: EventModel, position: Int) {
        var carryDetail: String? = null
        // Takes the first shopper entry whose id matches the activity's shopper. If shoppers is
        // null or nothing matches, carryDetail stays null and is sent as null.
        val shopper = eventModel.shoppers?.filter { it.id == activity.idShopper }
        if (!shopper.isNullOrEmpty()) {
            carryDetail = shopper[0].carry_detail
        }

        activity.startActivityForResult(
            Intent(activity, ChatSelectProductNewActivity::class.java).apply {
                putExtra("id_shopper", activity.idShopper)
                putExtra("carry_detail", carryDetail)
                // A missing id, title or cover is sent as an empty string, so the receiving screen
                // always gets a non-null String.
                putExtra("id_event", eventModel.id ?: "")
                putExtra("name_event", eventModel.title ?: "")
                putExtra("url_cover", eventModel.cover_image ?: "")
                putExtra("room_id", activity.roomId)
                putExtra("last_message", activity.lastMessageId)
                // The items are copied into a new ArrayList, which is the type
                // putParcelableArrayListExtra needs. Null items become an empty list.
                putParcelableArrayListExtra("list_product", ArrayList(eventModel.items ?: ArrayList()))
                putExtra("brand", eventModel.brand)
            },
            106
        )
    }
}
