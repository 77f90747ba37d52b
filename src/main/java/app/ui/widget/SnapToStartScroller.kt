/*
 * Smooth scroller that ends on both axes with the target item aligned to the RecyclerView's start
 * edge, rather than whichever edge is nearest.
 */
package app.ui.widget

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapToStartScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
