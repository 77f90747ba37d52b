/*
 * Declares a factory method that builds a function from a receiver type, a parameter list, a
 * return type and a user-data map.
 */
package app.descriptors;

import pairs.PairHolder;
import types.KotlinType;

import java.util.List;

public interface FunctionDescriptorFactory extends kotlin.reflect.jvm.internal.impl.descriptors.b_2 {
  FunctionDescriptorFactory createFunction(KotlinType receiverType, List<ParameterInfo> parameterTypes, KotlinType returnType, PairHolder<kotlin.reflect.jvm.internal.impl.descriptors.a_2.a_3<?>, ?> userDataMap);
}
