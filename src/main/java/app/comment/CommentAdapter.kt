/*
 * Binds PromotionComment rows and keeps a private copy of whatever list it is given, with nulls
 * removed; assigning items through its setter redraws every row. Like and long-press actions are
 * passed to two optional callbacks that the screen sets, and each action does nothing while its
 * callback is null.
 */
package app.comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.glide.DimenUtils
import app.glide.formatDate
import com.velvenex.android.R
import com.velvenex.android.model.promotion.comment.PromotionComment
import ui.binding.AdapterCommentItemBinding

/**
 * Comment rows: author avatar and name, date and text. The like button is shown only when
 * showLike is true; a long press on a row reports that comment to the ignore listener.
 */
class CommentAdapter @JvmOverloads constructor(
    items: List<PromotionComment?>,
    private val showLike: Boolean = false
) : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    /**
     * Nulls in the constructor list are dropped. This initial value bypasses the setter, so
     * construction triggers no redraw.
     */
    var items: MutableList<PromotionComment> = items.filterNotNull().toMutableList()
        set(value) {
            // Copies the new list, so the adapter owns its contents and does not see later changes
            // by the caller until the next assignment.
            field = value.toMutableList()
            notifyDataSetChanged()
        }

    private var onLikeCmtClick: ((PromotionComment) -> Unit)? = null
    private var onIgnoreListener: ((PromotionComment, Int) -> Unit)? = null

    fun updateItems(list: List<PromotionComment>) {
        // Goes through the setter, so this also redraws all rows.
        items = list.toMutableList()
    }

    fun setOnLikeCmtClick(listener: (PromotionComment) -> Unit) {
        onLikeCmtClick = listener
    }

    fun setOnIgnoreListener(listener: (PromotionComment, Int) -> Unit) {
        onIgnoreListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(AdapterCommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = items[position]
        val binding = holder.binding
        DimenUtils.glideWith(binding.root.context).loadString(comment.author?.avatarUrl)
            .placeholder(R.drawable.ic_avatar_11)
            .error(R.drawable.ic_avatar_11)
            .into(binding.avatar)
        binding.name.text = comment.author?.displayName
        binding.date.text = comment.createdAt.formatDate(outputFormat = "dd MMM yyyy")
        binding.comment.text = comment.commentText
        binding.like.visibility = if (showLike) View.VISIBLE else View.GONE
        binding.like.setOnClickListener { onLikeCmtClick?.invoke(comment) }
        binding.root.setOnLongClickListener {
            // The position is read at press time rather than captured at bind time, so it stays
            // right after rows move; it is RecyclerView.NO_POSITION if the row is no longer bound.
            onIgnoreListener?.invoke(comment, holder.bindingAdapterPosition)
            // Returning true consumes the long press, so no other long-click handling follows.
            true
        }
    }

    class CommentViewHolder(val binding: AdapterCommentItemBinding) : RecyclerView.ViewHolder(binding.root)
}
