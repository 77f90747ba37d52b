/*
 * Handles a product-row tap. It flips that item's selection, redraws only that row, and updates
 * the send button with the selected count and the total count.
 */
package app.chat.event

import com.velvenex.android.R
import com.velvenex.android.model.event.EventItem
import com.velvenex.android.module.main.chat.sendOther.ChatSelectProductActivity
import kotlin.Function2

class ProductCountUpdater(
    private val activity: ChatSelectProductActivity
) : Function2<List<EventItem>, Int, Unit> {

    override fun invoke(eventItems: List<EventItem>, position: Int) {
        // The tapped row's selection flips; the label takes the selected count and the total.
        eventItems[position].select = !eventItems[position].select
        activity.productAdapter?.notifyItemChanged(position)
        // The format string gets the selected count first and then the total. With 2 of 5 items
        // selected, the arguments are 2 and 5.
        activity.binding.send.setText(
            String.format(activity.getString(R.string.chat_select_product_btn), eventItems.count { it.select }, eventItems.size))
    }
}
