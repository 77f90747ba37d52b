/*
 * A scroll listener that ignores every scroll-state change.
 */
package ads

import androidx.recyclerview.widget.RecyclerView

class EmptyScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = Unit
}
