/*
 * TypeSystemMapper that reports itself enabled yet supplies nothing. Every lookup returns null,
 * writeTypeMetadata does nothing, and getIntersectionType throws an AssertionError that lists the
 * types it received.
 */
package typemapping

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.name.ClassId

object NoOpTypeMapper : TypeSystemMapper<Any> {

    override fun isEnabled(): Boolean = true

    override fun getIntersectionType(types: Collection<KotlinType?>): KotlinType? {
        // Throwing here, rather than returning null, makes any intersection type a hard failure.
        throw AssertionError(
            "There should be no intersection type in existing descriptors, " +
                    "but found: ${types.joinToString()}"
        )
    }

    override fun getPredefinedName(classId: ClassId): String? = null

    override fun createTypeDescriptor(classId: ClassId): Any? = null

    override fun preprocessType(kotlinType: KotlinType): KotlinType? = null

    override fun getInternalName(resultType: ClassId): String? = null

    override fun writeTypeMetadata(kotlinType: KotlinType, classId: ClassId?) {
    }
}
