/*
 * Pairs a KotlinType with a nullability flag that is kept separately from it.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeInfo(val type: KotlinType, val nullable: Boolean)
