/*
 * Reports whether an unwrapped type's constructor is declared by a type alias or by a type
 * parameter.
 */
package app.filter

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as h1_2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor as k0_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as l0_2

object ClassOrTypeAliasFilter : Lambda<Boolean>(1), (h1_2) -> Boolean {
    override fun invoke(it: h1_2): Boolean {
        val result = it.constructor.declarationDescriptor

        // `&&` binds tighter than `||`, and a null declaration fails both `is` checks, so null
        // yields false.
        return result != null && result is k0_2 || result is l0_2
    }
}
