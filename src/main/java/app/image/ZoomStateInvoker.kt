/*
 * Shared two-argument callback taking a position and a progress value; it does nothing.
 */
package app.image

import kotlin.jvm.internal.Lambda

object ZoomStateInvoker : Lambda<Unit>(2), (Int, Float) -> Unit {
    override fun invoke(position: Int, progress: Float) {
        // no-op
    }
}
