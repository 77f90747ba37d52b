/*
 * Deferred task that, when invoked, passes its captured items and the owner's enabled flag, read
 * at that moment, to the owner's binding.
 */
package app.sync

import app.model.SyncItem
import kotlin.jvm.internal.Lambda

class ListSyncTask(
    val owner: SyncState,
    val items: List<SyncItem>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        owner.binding.update(items, owner.enabled)
    }
}
