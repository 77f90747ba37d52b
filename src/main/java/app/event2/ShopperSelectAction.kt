/*
 * ShowCreditDialogAction sets this as the credit dialog's idListener. When invoked, it shows
 * loading, clears currentShopperId, stores the shopper's carry detail (empty when null) and
 * creates a chat room for that shopper.
 */
package app.event2

import app.ui.widget.show
import com.velvenex.android.model.event.EventShoppers
import com.velvenex.android.module.main.event.form.EventFormActivity

class ShopperSelectAction(private val activity: EventFormActivity, private val shoppers: EventShoppers) :
    Function1<String, Unit> {

    override fun invoke(it: String) {
        activity.apply {
            activity.binding.loading.show()
            formViewModel.currentShopperId = ""
            formViewModel.lastMessage = shoppers.carry_detail ?: ""
            formViewModel.createChatRoom(shoppers.id!!)
        }
    }

}
