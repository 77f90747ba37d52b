/*
 * Matches the shopperClickListener signature and ignores the position. It opens
 * ShopperCreditDialog for the tapped shopper and sets ShopperSelectAction as the dialog's
 * idListener, so a choice made there starts the chat flow.
 */
package app.event2

import app.shopper.credit.ShopperCreditDialog
import com.velvenex.android.model.event.EventShoppers
import com.velvenex.android.module.main.event.form.EventFormActivity

class ShowCreditDialogAction(private val activity: EventFormActivity) : Function2<EventShoppers, Int, Unit> {

    override fun invoke(value: EventShoppers, pos: Int) {
        val dialog = ShopperCreditDialog.newInstance(value.id!!, true)
        dialog.idListener = ShopperSelectAction(activity, value)
        dialog.show(activity.supportFragmentManager, "show_credit")
    }

}
