/*
 * Runs the fragment's onRefreshDone on the UI thread; nothing happens when it is detached.
 */
package app.flashsale

class UiThreadRefreshAction(val flashSaleFragment: FlashSaleFragment) : Function0<Unit> {
    override fun invoke() {
        flashSaleFragment.activity?.runOnUiThread {
            flashSaleFragment.onRefreshDone()
        }
    }
}
