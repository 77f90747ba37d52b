/*
 * Reports whether an unwrapped type's constructor is declared by a type parameter whose containing
 * declaration is a type alias, and returns false when the constructor has no declaration.
 */
package app.filter

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as h1_2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor as k0_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as l0_2

object ClassDescriptorFilter : Lambda<Boolean>(1), (h1_2) -> Boolean {

    override fun invoke(it: h1_2): Boolean
    {
        with(it.constructor.declarationDescriptor) {
            return if (this != null) {
                this is l0_2 && this.containingDeclaration is k0_2
            } else {
                false
            }
        }
    }
}
