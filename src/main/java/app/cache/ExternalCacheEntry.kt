/*
 * Cache entry backed by an ActionCallback, so asking for its size triggers that callback instead
 * of measuring anything.
 */
package app.cache

import callback.ActionCallback

class ExternalCacheEntry(
    val source: ActionCallback,
    label: String,
    flag: Boolean,
    key: String,
    isRoot: Boolean,
) : CacheEntry(key, isRoot) {

    // Runs the callback; always reports -1
    override fun computeSize(): Long {
        source.invoke()
        return -1L
    }
}
