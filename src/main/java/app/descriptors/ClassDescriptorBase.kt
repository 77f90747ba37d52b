/*
 * Sealed root, so every subclass must live in this package and module.
 */
package app.descriptors

sealed class ClassDescriptorBase
