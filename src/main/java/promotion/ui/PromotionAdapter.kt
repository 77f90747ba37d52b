/*
 * Shows a list of promotion Data items in HomeAdapter.PromotionViewHolder rows, each capped at a
 * share of the screen width. Callers register click listeners through the setters, and every
 * holder created afterwards receives them. The list then changes through appending with duplicate
 * filtering, full replacement, in-place like and bookmark updates, or removal by id, and each
 * change sends the matching RecyclerView notification.
 */
package promotion.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.model.promotion.redux.PromotionReduxModel
import com.velvenex.android.utility.customview.view.ShareViewWidget
import display.DisplayMetricsHolder
import ui.binding.PromotionItemBinding

/**
 * maxWidthRatio scales the screen width into each row's maximum width; the default of 1 allows the
 * full width.
 */
class PromotionAdapter(
    items: MutableList<Data>,
    private val maxWidthRatio: Float = 1f
) : RecyclerView.Adapter<HomeAdapter.PromotionViewHolder>() {

    private var items: MutableList<Data> = items

    /**
     * The four listeners stay null until their setters run; each holder receives whatever value
     * they have when it is created.
     */
    private var onItemClick: ((Data, Int) -> Unit)? = null
    private var onLikeClick: ((Data, Boolean, Int, String) -> Unit)? = null
    private var onBookmarkClick: ((Data, Boolean, Int) -> Unit)? = null
    private var onShareClick: ((Data, Int, String, ShareViewWidget) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: HomeAdapter.PromotionViewHolder, position: Int) {
        holder.bindPromotion(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeAdapter.PromotionViewHolder {
        val binding = PromotionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding.container as ConstraintLayout).setMaxWidth((DisplayMetricsHolder.displayMetrics!!.widthPixels * maxWidthRatio).toInt())
        // Listeners are copied into the holder here, so setters called after rows exist do not
        // reach those rows.
        return HomeAdapter.PromotionViewHolder(false, binding, onItemClick, onLikeClick, onBookmarkClick, onShareClick)
    }

    fun addItems(items: List<Data>?) {
        val filteredItems = mutableListOf<Data>()

        // A null list returns before any change or notification.
        if (items == null) return

        // Remove duplicate between existing items and new items
        for (nItem in items) {
            // An id is skipped when it is already shown or earlier in this batch: existing ids [1,
            // 2] plus new [2, 3, 3] append only 3.
            if (this.items.map { it.id }.contains(nItem.id)) continue
            if (filteredItems.map { it.id }.contains(nItem.id)) continue
            filteredItems.add(nItem)
        }

        val old = this.items.size
        this.items.addAll(filteredItems)
        // Notifies only the appended range, starting at the old size; when everything was a
        // duplicate the count is 0.
        notifyItemRangeInserted(old, this.items.size - old)
    }

    fun setItems(items: List<Data>) {
        // Copies the given list, so later changes by the caller do not reach the adapter, then
        // redraws every row.
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    fun updateItem(model: PromotionReduxModel) {
        var i = 0
        val count = items.size
        if (count > 0) {
            do {
                // Compares the item id as text with the model id and updates only the first match;
                // when nothing matches, the list is unchanged.
                if (items[i].id.toString() == model.id) {
                    items[i].like = model.like
                    items[i].bookmark = model.bookmark
                    // The model's countLike is stored in countLoved, and only that row is redrawn.
                    items[i].countLoved = model.countLike
                    notifyItemChanged(i)
                    return
                }
                i++
            } while (i < count)
        }
    }

    /**
     * Drops the item whose id text equals the given id; no match changes nothing.
     */
    fun removeItem(id: String?) {
        val index = items.indexOfFirst { it.id.toString() == id }
        if (index < 0) return
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Set listeners before the list is shown, because holders keep the values they were given at
     * creation.
     */
    fun setOnBookmarkClick(listener: ((Data, Boolean, Int) -> Unit)?) { onBookmarkClick = listener }
    fun setOnLikeClick(listener: ((Data, Boolean, Int, String) -> Unit)?) { onLikeClick = listener }
    fun setOnItemClick(listener: ((Data, Int) -> Unit)?) { onItemClick = listener }
    fun setOnShareClick(listener: ((Data, Int, String, ShareViewWidget) -> Unit)?) { onShareClick = listener }
}
