/*
 * A declaration container that can expose the Java class it describes, or null.
 */
package app.types

import kotlin.reflect.KDeclarationContainer as d_2

interface JClassContainer : d_2 {
    fun getJClass(): Class<*>?
}
