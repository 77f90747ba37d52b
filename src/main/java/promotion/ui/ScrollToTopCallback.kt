/*
 * Scrolls the ProAff holder's inner list back to the first item whenever its adapter reports a
 * full data change.
 */
package promotion.ui

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopCallback(private val itUi: HomeAdapter.ProAffViewHolder) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        (itUi.binding.recyclerView as RecyclerView).scrollToPosition(0)
    }
}
