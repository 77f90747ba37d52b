/*
 * Clears the shared events value when the fragment is attached, and otherwise shows the retry
 * toast.
 */
package app.flashsale

import com.velvenex.android.R
import app.ext.showToast
import appstate.AppContext

class RetryAction(val flashSaleFragment: FlashSaleFragment) :
    Function0<Unit> {

    override fun invoke() {
        if (flashSaleFragment.isAdded &&
            flashSaleFragment.activity != null
        ) {
            flashSaleFragment.sharedViewModel.events.value = null
        } else {
            AppContext.context.getString(R.string.retry)
                .showToast()
        }
    }
}
