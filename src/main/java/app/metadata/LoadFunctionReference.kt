/*
 * Describes a callable reference to MemberDeserializer.loadFunction. Invoking it with a
 * deserializer and a protobuf function calls loadFunction. getOwner, getSignature and name
 * describe that target to Kotlin reflection.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer as t_2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as i_2

internal object LoadFunctionReference : FunctionReference(2), Function2<t_2, i_2, Any?> {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(t_2::class.java)
    }

    override fun getSignature(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    override val name: String
        get() = "loadFunction"

    override fun invoke(p1: t_2, p2: i_2): Any? {
        // The receiver and the single parameter are the two arguments, matching the arity 2 passed
        // to FunctionReference.
        return p1.loadFunction(p2);
    }


}
