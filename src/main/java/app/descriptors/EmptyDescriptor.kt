/*
 * Single shared ClassDescriptorBase instance that carries no data at all.
 */
package app.descriptors

object EmptyDescriptor : ClassDescriptorBase()
