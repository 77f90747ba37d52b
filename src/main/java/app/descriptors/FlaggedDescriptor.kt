package app.descriptors

import meta.Element

interface FlaggedDescriptor : Element {
    /**
     * Each implementation decides what the flag means.
     */
    fun hasFlag(): Boolean
}
