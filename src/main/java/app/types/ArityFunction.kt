package app.types

import sh.a_2

interface ArityFunction<R> : a_2<R> {
    /**
     * Returns the arity.
     */
    fun getArity(): Int
}
