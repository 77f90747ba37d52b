/*
 * Contract for mapping Kotlin types and class ids to names, descriptors of type T and metadata;
 * the nullable returns let an implementation answer nothing, as NoOpTypeMapper does.
 */
package typemapping

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.name.ClassId

interface TypeSystemMapper<T : Any> {

    fun getPredefinedName(classId: ClassId): String?

    fun isEnabled(): Boolean

    fun createTypeDescriptor(classId: ClassId): T?

    fun preprocessType(kotlinType: KotlinType): KotlinType?

    fun getInternalName(resultType: ClassId): String?

    fun getIntersectionType(types: Collection<KotlinType?>): KotlinType?

    fun writeTypeMetadata(kotlinType: KotlinType, classId: ClassId?)
}
