/*
 * One listener instance, exposed as a Java field, serves every view it is set on.
 */
package app.coupon

import android.view.View

/**
 * Consumes long presses, so a view shows no context menu or text selection.
 */
object LongClickBlocker {
    @JvmField
    val listener = View.OnLongClickListener { true }
}
