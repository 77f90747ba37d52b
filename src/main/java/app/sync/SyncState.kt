/*
 * Holds a binding built with the argument 24 and an enabled flag that starts true.
 */
package app.sync

import app.history.AdapterMyHistoryOrderBinding

class SyncState {
    val binding: AdapterMyHistoryOrderBinding = AdapterMyHistoryOrderBinding(24)
    var enabled: Boolean = true
}
