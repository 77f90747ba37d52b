/*
 * Computes each item's offsets from its adapter position alone: in a grid the column sets left and
 * right and the row sets top or bottom; in a single line only the gap before the item is set,
 * along the list's axis.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts space pixels between a list's items. With spanCount above 1 the items form a grid and the
 * space also separates the columns. includeEdge adds the space before the first row (or column)
 * and, in a grid, on the outer sides.
 */
class SpacingItemDecoration @JvmOverloads constructor(
    private val space: Int,
    private val includeEdge: Boolean = false,
    private val spanCount: Int = 1
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (spanCount > 1) {
            // With space 30 and 3 columns and edges on, the columns get left/right 30/10, 20/20
            // and 10/30; with edges off they get 0/20, 10/10 and 20/0, so every inner gap is 30.
            val column = position % spanCount
            if (includeEdge) {
                outRect.left = space - column * space / spanCount
                outRect.right = (column + 1) * space / spanCount
                if (position < spanCount) outRect.top = space
                outRect.bottom = space
            } else {
                outRect.left = column * space / spanCount
                outRect.right = space - (column + 1) * space / spanCount
                if (position >= spanCount) outRect.top = space
            }
            return
        }
        val layoutManager = parent.layoutManager
        // Any other layout manager is treated as vertical.
        val horizontal = layoutManager is LinearLayoutManager && layoutManager.orientation == RecyclerView.HORIZONTAL
        if (position > 0 || includeEdge) {
            if (horizontal) outRect.left = space else outRect.top = space
        }
    }
}
