/*
 * Takes the item, position, shopper and description that submitListener passes. It shows the
 * loading view, stores the shopper's carry detail (empty when null) and the description text in
 * formViewModel, then has it create a chat room for the shopper's id.
 */
package app.event2

import app.ui.widget.show
import com.velvenex.android.model.event.EventItem
import com.velvenex.android.model.event.EventShoppers
import com.velvenex.android.module.main.event.form.EventFormActivity

class ShopperPickedAction(private val activity: EventFormActivity) :
    Function4<EventItem, Int, EventShoppers, String, Unit> {

    override fun invoke(item: EventItem, pos: Int, shopper: EventShoppers, des: String) {
        activity.apply {
            binding.loading.show()
            formViewModel.lastMessage = shopper.carry_detail ?: ""
            formViewModel.currentShopperId = des
            formViewModel.createChatRoom(shopper.id!!)
        }
    }

}
