/*
 * Reads the page from storeFour's state on every call; a null page leaves the current tab
 * unchanged.
 */
package mainscreen

import com.velvenex.android.module.main.MainActivity
import descriptors.SerializerRegistry

/**
 * Subscriber of the main-state store: an opened page selects that tab.
 */
class ListenerFactory(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val page = SerializerRegistry.storeFour.state.page ?: return
        activity.selectTab(page)
    }
}
