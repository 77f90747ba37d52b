/*
 * Packs a smooth vertical scroll into a Runnable; x stays 0, so only the vertical position
 * changes.
 */
package app.ui.widget

import androidx.core.widget.NestedScrollView

/**
 * Smoothly scrolls the view so that its top edge shows the content at y = value.
 */
class ScrollViewRunnable(private val value: Int, private val scrollView: NestedScrollView) : Runnable {
    override fun run() {
        scrollView.smoothScrollTo(0, value)
    }
}
