/*
 * Copies a collection into arrays without trusting its reported size. Elements are taken from the
 * iterator, the array grows by about half when more elements remain, and the result is trimmed or
 * null-marked when the elements end early.
 */
package app.types

public fun <T> Collection<T>.toArray(): Array<out Any?> {
    val size = size
    if (size == 0) return EMPTY

    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // With i = 10, (10 * 3 + 1) ushr 1 gives 15; ushr keeps the result non-negative even
            // if i * 3 overflows.
            val newSize = (i * 3 + 1).ushr(1)
            val increased = if (newSize > i) newSize else {
                // Reached when the size stopped growing: the array is capped just below
                // Int.MAX_VALUE, or this throws if it is already at that cap.
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                Int.MAX_VALUE - 2 // MAX_ARRAY_SIZE
            }
            result = result.copyOf(increased)
        } else {
            if (!iterator.hasNext()) return result.copyOf(i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
public fun <T> Collection<T>.toArray(array: Array<T?>): Array<T?> {
    val size = size
    if (size == 0) {
        if (array.isNotEmpty()) { // mark the end of the empty collection
            array[0] = null
        }
        return array
    }

    val iterator = iterator()
    if (!iterator.hasNext()) return array.also { if (it.isNotEmpty()) it[0] = null }
    // A caller array that is too small is replaced by a new array of the same runtime component
    // type.
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            val newSize = (i * 3 + 1).ushr(1)
            val increased = if (newSize > i) newSize else {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                Int.MAX_VALUE - 2 // MAX_ARRAY_SIZE
            }
            result = result.copyOf(increased)
        } else {
            if (!iterator.hasNext()) {
                // When the caller's array was filled, a null written after the last element marks
                // the end; a newly made array is trimmed instead.
                return if (result !== array) result.copyOf(i) else result.also { it[i] = null } as Array<T?>
            }
        }
    }
}

@PublishedApi
internal val EMPTY = arrayOfNulls<Any>(0)
