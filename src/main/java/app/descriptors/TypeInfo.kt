package app.descriptors

import types.KotlinType

/**
 * Nullability is held as its own flag beside the type.
 */
class TypeInfo(val type: KotlinType, val nullable: Boolean)
