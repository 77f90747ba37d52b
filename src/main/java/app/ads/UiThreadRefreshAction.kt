package app.ads

import androidx.appcompat.widget.b1_2

/**
 * Refreshes the fragment on the UI thread, so it can be invoked from any thread.
 */
class UiThreadRefreshAction(private val fragment: AdsListFragment) :
    Function0<Unit> {
    override operator fun invoke() {
        fragment.requireActivity()
            .runOnUiThread(b1_2(fragment))
    }
}
