/*
 * Binds each Data in the caller's list to one inflated card that shows its cover image and name.
 * It also gives the card a ClickDispatcher built from the adapter, the item and the holder. The
 * adapter reads that list in place, so its count and rows follow the list, and the caller has to
 * notify the adapter after changing it.
 */
package promotion.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import address.select.ClickDispatcher
import app.glide.DimenUtils
import com.velvenex.android.R
import com.velvenex.android.databinding.AdapterHomeArticleItemBinding
import com.velvenex.android.model.promotion.Data

/**
 * The latest articles row of the home feed: cover and title; a tap reports the article.
 */
class HighlightArticleAdapter(private val items: MutableList<Data>) :
    RecyclerView.Adapter<HighlightArticleAdapter.HighlightViewHolder>() {

    /**
     * This field can be set directly or through setOnItemClickListener; both write the same field.
     */
    @JvmField
    var onItemClickListener: ((Data, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: ((Data, Int) -> Unit)?) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightViewHolder =
        HighlightViewHolder(AdapterHomeArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HighlightViewHolder, position: Int) {
        val item = items[position]
        // Loading into a reused ImageView replaces any earlier request for it, so an image still
        // loading for a previous item does not land on this card.
        DimenUtils.glideWith(holder.binding.root.context).load(item.coverPhotoUrl).centerCrop()
            .placeholder(R.drawable.img_load_error).error(R.drawable.img_load_error).into(holder.binding.coverImage)
        holder.binding.name.text = item.name
        // A new dispatcher is made on every bind because the holder is recycled, and the card must
        // report the item bound now rather than an earlier one.
        holder.binding.card.setOnClickListener(ClickDispatcher(this, item, holder))
    }

    class HighlightViewHolder(val binding: AdapterHomeArticleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
