package app.descriptors

/**
 * Descriptor containing [name].
 */
class NamedDescriptor(val name: String?) : ClassDescriptorBase()
