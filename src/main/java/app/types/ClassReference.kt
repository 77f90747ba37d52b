/*
 * Wraps a Java class as a Kotlin declaration container for use when Kotlin reflection is not
 * available. Equality and hashing depend only on the wrapped class, and reading the members always
 * throws.
 */
package app.types

import kotlin.reflect.KCallable

class ClassReference(
    private val jClass: Class<*>,
    moduleName: String
) : JClassContainer {
    override fun getJClass(): Class<*>? {
        return jClass
    }

    override val members: Collection<KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean {
        return other is ClassReference && this.jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return this.jClass.toString() + " (Kotlin reflection is not available)"
    }
}
