package app.types

import ki.d_2

interface JClassContainer : d_2 {
    /**
     * May return null.
     */
    fun getJClass(): Class<*>?
}
