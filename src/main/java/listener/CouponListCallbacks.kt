/*
 * The widget's listener is read on each change, so one set later still gets the text; while it is
 * null, changes are dropped.
 */
package listener

import com.velvenex.android.utility.customview.payment.DiscountWidget

/**
 * Passes each change of the discount code text on to the widget's text listener.
 */
class CouponListCallbacks(private val widget: DiscountWidget) : (String) -> Unit {
    override fun invoke(text: String) {
        widget.textChangeListener?.invoke(text)
    }
}
