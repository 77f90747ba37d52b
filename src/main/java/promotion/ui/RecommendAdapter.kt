/*
 * Fills one card per Data with its cover, its name and a bookmark toggle. The card, the toggle and
 * the share button each get their own PromotionClickListener, and these differ only in a final
 * code of 0, 1 or 2. Three nullable callback fields, for item taps, bookmark taps and share taps,
 * can be set directly or through their setters. The adapter reads the caller's list in place, so
 * changes to that list only show after a notify call.
 */
package promotion.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.glide.DimenUtils
import com.velvenex.android.R
import com.velvenex.android.databinding.AdapterHomeRecommendItemBinding
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.utility.customview.view.ShareViewWidget

/**
 * The recommended grid of the home feed. Its toggle shows the bookmark state and reports the state
 * the tap produced; PromotionClickListener handles the three buttons of each card.
 */
class RecommendAdapter(private val items: MutableList<Data>) :
    RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder>() {

    @JvmField
    var onItemClickListener: ((Data, Int) -> Unit)? = null
    @JvmField
    var onLikeClickListener: ((Data, Boolean, Int) -> Unit)? = null
    @JvmField
    var onShareClickListener: ((Data, Int, ShareViewWidget) -> Unit)? = null

    fun setOnItemClickListener(listener: ((Data, Int) -> Unit)?) {
        onItemClickListener = listener
    }

    fun setLikeClickListener(listener: ((Data, Boolean, Int) -> Unit)?) {
        onLikeClickListener = listener
    }

    fun setShareClickListener(listener: ((Data, Int, ShareViewWidget) -> Unit)?) {
        onShareClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder =
        RecommendViewHolder(AdapterHomeRecommendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        val item = items[position]
        val context = holder.binding.root.context
        DimenUtils.glideWith(context).load(item.coverPhotoUrl).centerCrop()
            .placeholder(R.drawable.img_load_error).error(R.drawable.img_load_error).into(holder.binding.coverImage)
        holder.binding.name.text = item.name
        // bookmark is nullable, and null counts as false here: the toggle is unchecked and the
        // outline label is shown.
        holder.binding.likeBtn.isChecked = item.bookmark ?: false
        // The label is set on every bind because a recycled holder may last have shown an item
        // with the opposite bookmark state.
        holder.binding.likeBtn.text = context.getString(
            if (item.bookmark == true) R.string.untitled_bookmark_fill else R.string.untitled_bookmark_outline
        )
        // The listeners are made anew on each bind, so a reused holder reports the item it holds
        // now; the codes 0, 1 and 2 tell the three views apart.
        holder.binding.card.setOnClickListener(PromotionClickListener(this, item, holder, 0))
        holder.binding.likeBtn.setOnClickListener(PromotionClickListener(this, item, holder, 1))
        holder.binding.shareBtn.setOnClickListener(PromotionClickListener(this, item, holder, 2))
    }

    class RecommendViewHolder(@JvmField val binding: AdapterHomeRecommendItemBinding) : RecyclerView.ViewHolder(binding.root)
}
