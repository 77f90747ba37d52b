/*
 * Chosen by kind, one class serves both the how-to-pay stream and the error stream of the payment
 * dialog.
 */
package payment

import androidx.lifecycle.Observer
import app.base.BaseActivity
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.order.howtopay.HowToPayItem

/**
 * Kind 0 receives the banks' how-to-pay steps and any other kind an error; both hide the loading
 * view first.
 */
class PaymentObserver(private val fragment: PaymentDialogFragment, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        fragment.hideLoading()
        if (kind == 0) {
            fragment.adapter?.run {
                // The value is cast unchecked; when the adapter is missing the steps are dropped,
                // and otherwise the whole list is redrawn.
                items = value as List<HowToPayItem>
                notifyDataSetChanged()
            }
        } else {
            (fragment.activity as? BaseActivity)?.showError(value as ErrorModel)
        }
    }
}
