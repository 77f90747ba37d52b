/*
 * Descriptor built on DeserializedDescriptorBase from a ClassId owner, an original g_2 and a
 * NamedMember. Annotations are always empty and the kind is DECLARATION, and the fifth base
 * argument is true only when pairedFunction is non-null.
 */
package app.descriptors

import meta.Annotations
import model.ClassId
import model.NamedMember

class ClassConstructorDescriptorImpl(
    ownerDescriptor: ClassId,
    original: kotlin.reflect.jvm.internal.impl.descriptors.g_2,
    pairedFunction: kotlin.reflect.jvm.internal.impl.descriptors.g_2?,
    typeTable: NamedMember,
) : DeserializedDescriptorBase(
    ownerDescriptor,
    Annotations.EMPTY,
    original.o(),
    original.h(),
    pairedFunction != null,
    typeTable.name,
    original.i(),
    null,
    kotlin.reflect.jvm.internal.impl.descriptors.b_2.a_2.DECLARATION,
    false,
    null
)
