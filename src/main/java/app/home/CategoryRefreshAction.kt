/*
 * Posts a home refresh to the UI thread; nothing runs while detached.
 */
package app.home

class CategoryRefreshAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.runOnUiThread(HomeRefreshRunnable(fragment, 0))
    }
}
