/*
 * Shows promotion cards in a RecyclerView, binding the title, like and bookmark state, and a cover
 * image. It forwards card, like, bookmark and share taps to optional lambdas that the caller sets.
 * onCreateViewHolder caps each card's width at a share of the screen, and onBindViewHolder uses
 * the mockImg text as a record of the image URL it loaded. updateItems diffs the new list against
 * the old one before storing copies.
 */
package app.promotion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.velvenex.android.R
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.utility.customview.view.ShareViewWidget
import app.address.ui.ListDiffCallback
import display.DisplayMetricsHolder
import ui.binding.CouponBranchBinding
import appstate.AppContext
import utils.ShareUtils
import app.glide.DimenUtils
import java.util.ArrayList
import com.bumptech.glide.load.resource.gif.GifOptions

/**
 * For example, a maxWidthRatio of 0.8 on a 1080-pixel-wide screen caps each card at 864 pixels.
 */
class PromotionAdapter( var items: List<Data>, val maxWidthRatio: Float) : RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder>() {

    /**
     * A tap does nothing while its callback is still null.
     */
    var onItemClick: ((Data, position: Int) -> Unit)? = null
    var onLikeClick: ((Data, isLiked: Boolean, position: Int) -> Unit)? = null
    var onBookmarkClick: ((Data, isBookmarked: Boolean, position: Int) -> Unit)? = null
    var onShareClick: ((Data, position: Int, shareViewWidget: ShareViewWidget) -> Unit)? = null

    inner class PromotionViewHolder( val binding: CouponBranchBinding) : RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
        /**
         * Kept per holder so that the spinner of an earlier load is stopped before a new one
         * replaces it.
         */
        var progressDrawable: CircularProgressDrawable? = null
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        val item = items[position]

        // Set click listeners
        holder.binding.card.setOnClickListener { onItemClick?.invoke(item, position) }
        // Listeners capture the item and position at bind time and pass the current state, with a
        // null flag sent as false.
        holder.binding.likeBtn.setOnClickListener { onLikeClick?.invoke(item, (item.like ?: false), position) }
        holder.binding.bookmarkBtn.setOnClickListener { onBookmarkClick?.invoke(item, (item.bookmark ?: false), position) }
        holder.binding.shareBtn.setOnClickListener { onShareClick?.invoke(item, position, holder.binding.shareBtn) }

        // Bind data
        holder.binding.title.text = item.name
        holder.binding.likeBtn.isChecked = (item.like ?: false)
        holder.binding.likeText.text = ShareUtils.formatCount(item.countLoved.toString())
        holder.binding.likeBtn.text = when (holder.binding.likeBtn.isChecked) {
            true -> holder.context.getString(R.string.untitled_favorite_fill)
            else -> holder.context.getString(R.string.untitled_favorite_outline)
        }
        holder.binding.bookmarkBtn.isChecked = (item.bookmark ?: false)
        holder.binding.bookmarkBtn.text = when (holder.binding.bookmarkBtn.isChecked) {
            true -> holder.context.getString(R.string.untitled_bookmark_fill)
            else -> holder.context.getString(R.string.untitled_bookmark_outline)
        }

        // Reload the cover image only when its URL changed
        if (holder.binding.mockImg.text != item.coverPhotoUrl) {
            val thumbnailRequest = DimenUtils.glideWith(holder.binding.root.context).load(item.coverPhotoUrl).centerCrop()
            // Turning off animation shows a GIF cover as a still image.
            val fallback = thumbnailRequest.set(GifOptions.DISABLE_ANIMATION, true)

            holder.progressDrawable?.stop()
            val shimmer = CircularProgressDrawable( AppContext.context)
            holder.progressDrawable = shimmer
            shimmer.strokeWidth = 5F
            shimmer.centerRadius = 30F
            shimmer.setColorSchemeColors(
                ContextCompat.getColor(
                    AppContext.context, R.color.velvenex_red_main
                )
            )
            shimmer.start()

            fallback
                .placeholder(shimmer)
                .error(R.drawable.img_load_error)
                .into(holder.binding.img)

            // Recording the URL lets a rebind with the same URL keep the current image instead of
            // reloading it.
            holder.binding.mockImg.text = item.coverPhotoUrl
        }
    }

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_promotion, parent, false)
        val binding = CouponBranchBinding.bind(view)

        // The display metrics must be set before the first holder is created, or the non-null
        // assertion throws.
        binding.root.maxWidth = (DisplayMetricsHolder.displayMetrics!!.widthPixels * maxWidthRatio).toInt()

        return PromotionViewHolder( binding)
    }

    /**
     * Copies let callers edit the items without changing the adapter's own list, which updateItems
     * diffs against.
     */
    fun copyItems(): List<Data> = items.map { it.copy() }.toList()

    fun updateItems( updatedItems: List<Data>) {
        // Both lists are copied into the callback, new first and old second, and the diff runs
        // before items is replaced.
        val diffCallback = ListDiffCallback( updatedItems.toMutableList(), items.toMutableList(), 4)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        this.items =  ArrayList( updatedItems.map { it.copy() })
        diffResult.dispatchUpdatesTo(this)
    }
}
