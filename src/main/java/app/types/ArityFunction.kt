/*
 * Marks a Kotlin function type that can report how many parameters it takes.
 */
package app.types

import kotlin.Function as a_2

interface ArityFunction<R> : a_2<R> {
    fun getArity(): Int
}
