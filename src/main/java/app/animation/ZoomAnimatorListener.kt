/*
 * Hides the given view in onAnimationEnd, which Android also calls after a cancel, so a cancelled
 * zoom hides it too.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.widget.hide

/**
 * Hides the animated overlay once its zoom animation ends.
 */
class ZoomAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.hide()
    }
}
