/*
 * Keyed cache entry holding a mutable timestamp and owner; subclasses compute size.
 */
package app.cache

abstract class CacheEntry(
    val key: String,
    val isRoot: Boolean,
) {
    var timestamp = -1L

    var owner: CacheOwner? = null

    override fun toString(): String = key

    abstract fun computeSize(): Long
}
