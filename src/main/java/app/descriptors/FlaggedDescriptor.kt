/*
 * AnnotationDescriptor, imported here as Element, extended with one boolean flag query.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor as Element

interface FlaggedDescriptor : Element {
    fun hasFlag(): Boolean
}
