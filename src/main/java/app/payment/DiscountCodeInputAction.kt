/*
 * Handles typed discount-code text. A non-empty code hides the total, shows a loading view and
 * asks checkViewModel to check it for itemId. Empty text recomputes the price from the loaded
 * order.
 */
package app.payment

import app.ui.widget.hide
import app.ui.widget.show
import app.order.checkDiscountCode
import com.velvenex.android.module.payment.CheckBeforePaymentActivity

class DiscountCodeInputAction(
    private val activity: CheckBeforePaymentActivity
) : (String) -> Unit {

    override fun invoke(text: String) {
        if (text.isNotEmpty()) {
            activity.binding.totalPrice.hide()
            activity.binding.loadingPrice.show()
            activity.checkViewModel.checkDiscountCode(activity.itemId, text)
        } else {
            // With no order loaded yet, clearing the field changes nothing.
            activity.order?.let { activity.updatePrice(it) }
        }
    }
}
