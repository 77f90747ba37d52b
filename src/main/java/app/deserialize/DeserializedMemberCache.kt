/*
 * Bundles an ExtensionRegistry with GeneratedExtension handles for reading extra data attached to
 * metadata protos, and holds no logic of its own. In protobuf an extension is only parsed when its
 * handle is registered in the registry used for parsing, and its value is then read back through
 * that same handle. Most handles map a proto message to a list of AnnotationProto, but
 * annotationIndex yields a single argument value.
 */
package app.deserialize

import metadata.AnnotationProto
import metadata.ClassProto
import metadata.ConstructorProto
import metadata.EnumEntryProto
import metadata.FunctionProto
import metadata.PackageProto
import metadata.PropertyProto
import metadata.TypeParameterProto
import metadata.TypeProto
import metadata.ValueParameterProto
import protobuf.ExtensionRegistry
import protobuf.GeneratedMessage

/**
 * nameResolver is a plain parameter rather than a property, so it is not kept after construction.
 * Each handle's first type argument, not its property name, tells which proto message it extends;
 * for example, functions extends ClassProto.
 */
open class DeserializedMemberCache(
    val storage: ExtensionRegistry,
    nameResolver: GeneratedMessage.GeneratedExtension<PackageProto, Int>,
    val constructors: GeneratedMessage.GeneratedExtension<ConstructorProto, List<AnnotationProto>>,
    val functions: GeneratedMessage.GeneratedExtension<ClassProto, List<AnnotationProto>>,
    val properties: GeneratedMessage.GeneratedExtension<FunctionProto, List<AnnotationProto>>,
    val nestedClasses: GeneratedMessage.GeneratedExtension<PropertyProto, List<AnnotationProto>>,
    val companionObjects: GeneratedMessage.GeneratedExtension<PropertyProto, List<AnnotationProto>>,
    val enumEntries: GeneratedMessage.GeneratedExtension<PropertyProto, List<AnnotationProto>>,
    val propertyIndex: GeneratedMessage.GeneratedExtension<EnumEntryProto, List<AnnotationProto>>,
    val annotationIndex: GeneratedMessage.GeneratedExtension<PropertyProto, AnnotationProto.Argument.Value>,
    val typeAliases: GeneratedMessage.GeneratedExtension<ValueParameterProto, List<AnnotationProto>>,
    val constructorIndex: GeneratedMessage.GeneratedExtension<TypeProto, List<AnnotationProto>>,
    val functionIndex: GeneratedMessage.GeneratedExtension<TypeParameterProto, List<AnnotationProto>>,
)
