/*
 * The widget's listener is looked up at every tap, so it may be set or changed later; with none
 * set, the tap is dropped.
 */
package pf

import com.velvenex.android.model.payment.PaymentMethodModel
import com.velvenex.android.utility.customview.payment.PaymentMethodWidget

/**
 * Forwards a tapped payment method to the widget's item listener.
 */
class PaymentMethodClickListener(private val widget: PaymentMethodWidget) : (PaymentMethodModel, Int) -> Unit {
    override fun invoke(model: PaymentMethodModel, position: Int) {
        widget.onItemClickListener?.invoke(model, position)
    }
}
