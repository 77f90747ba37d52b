/*
 * Extends LinearSnapHelper to line up the snapped item's start with the list's padded start edge,
 * or its end with the padded end edge when gravity is Gravity.END. findSnapView picks which item
 * to settle on, and calculateDistanceToFinalSnap turns that choice into a scroll offset. Both get
 * their OrientationHelper from helperFor, which caches one per axis and rebuilds it when the
 * layout manager changes.
 */
package app.ui.widget

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Snap helper that settles a fling with an item's start edge on the list's start edge; once the
 * last item is fully shown it no longer snaps, so the end of the list stays reachable.
 */
class StartGravityHelper(private val gravity: Int = Gravity.START) : LinearSnapHelper() {

    private var horizontalHelper: OrientationHelper? = null
    private var verticalHelper: OrientationHelper? = null

    /** A row bound again gets a new helper: the one it had lets go of the list first. */
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        (recyclerView?.onFlingListener as? SnapHelper)?.attachToRecyclerView(null)
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = IntArray(2)
        // Only a scrollable axis gets a non-zero offset, so a horizontal list yields [distance,
        // 0].
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, helperFor(layoutManager))
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, helperFor(layoutManager))
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Layout managers other than LinearLayoutManager keep the default LinearSnapHelper choice.
        if (layoutManager !is LinearLayoutManager) return super.findSnapView(layoutManager)
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) return null
        val child = layoutManager.findViewByPosition(first) ?: return null
        val helper = helperFor(layoutManager)
        // The first item wins while at least half of it is shown, otherwise the next one does.
        return if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2) {
            child
        } else {
            layoutManager.findViewByPosition(first + 1)
        }
    }

    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        // With Gravity.END the item's end is measured against the end padding, so the list scrolls
        // until the two meet.
        return if (gravity == Gravity.END) {
            helper.getDecoratedEnd(targetView) - helper.endAfterPadding
        } else {
            // An item starting at 30px with 10px of start padding gives 20, a forward scroll of
            // 20px; a negative value scrolls back.
            helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
    }

    private fun helperFor(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        return if (layoutManager.canScrollHorizontally()) {
            // The identity check means a helper built for a previous layout manager is never
            // reused with a new one.
            horizontalHelper?.takeIf { it.layoutManager === layoutManager }
                ?: OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }
        } else {
            verticalHelper?.takeIf { it.layoutManager === layoutManager }
                ?: OrientationHelper.createVerticalHelper(layoutManager).also { verticalHelper = it }
        }
    }
}
