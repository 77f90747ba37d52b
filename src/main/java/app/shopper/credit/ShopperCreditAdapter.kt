/*
 * Adapts a shopper's credit summary and their reviews into one RecyclerView list. Position 0 is a
 * head row with the profile, a badge, up to three shop images and star, order and chat stats.
 * Position 1 is a description row with the score and review count, and every later position is one
 * review. updateShopper stores the summary and redraws the two fixed rows, while updateList
 * appends a page of reviews after them. The head row tracks a loading spinner per shop image, and
 * these spinners are stopped and dropped when the row is recycled.
 */
package app.shopper.credit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.velvenex.android.R
import com.velvenex.android.model.shopper.ReviewShopperModel
import com.velvenex.android.model.shopper.ShopperCreditModel
import app.glide.DimenUtils
import app.ui.widget.hide
import app.ui.widget.show
import ui.binding.CouponItemBinding
import ui.binding.CreditDialogHeadBinding
import ui.binding.SettingItemBinding
import utils.ShareUtils
import appstate.AppContext

/**
 * showSubmitButton is fixed at construction and only controls the head row's submit button;
 * reviews is replaced with a new list on each append rather than changed in place.
 */
class ShopperCreditAdapter(
    val showSubmitButton: Boolean,
    var reviews: List<ReviewShopperModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until updateShopper runs; until then the head binds only its static icons and
     * labels, and the description row binds nothing.
     */
    var shopperCredit: ShopperCreditModel? = null
    /**
     * Called from the head row's submit button with the summary that was bound when the row was
     * last drawn.
     */
    @JvmField
    var onCreditClickListener: ((ShopperCreditModel) -> Unit)? = null

    /**
     * View types depend only on position, never on the data, so the two fixed rows exist even
     * before a summary arrives.
     */
    companion object {
        private const val TYPE_HEAD = 0
        private const val TYPE_DESCRIPTION = 1
        private const val TYPE_ITEM = 2
    }

    /**
     * Receives the clicked review together with the image index reported by the review widget.
     */
    var onImageClickListener: ((ReviewShopperModel, Int) -> Unit)? = null
    /**
     * Passed unchanged to every review's bind call; it defaults to empty.
     */
    var currentUserName: String = ""

    /**
     * Shows the loaded credit summary in the head and description rows.
     */
    fun updateShopper(credit: ShopperCreditModel) {
        shopperCredit = credit
        // Only rows 0 and 1 read shopperCredit, so just that range of two is refreshed and the
        // review rows are left alone.
        notifyItemRangeChanged(0, 2)
    }

    /**
     * Appends one page of reviews after those already shown.
     */
    fun updateList(list: List<ReviewShopperModel>) {
        // The start index skips the two fixed rows: with 3 reviews shown, a page of 4 is inserted
        // at positions 5 to 8.
        val start = reviews.size + 2
        reviews = reviews + list
        notifyItemRangeInserted(start, list.size)
    }

    class HeadViewHolder(val binding: CreditDialogHeadBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
        /**
         * Keyed by ImageView so that loading into the same view again can stop the spinner it was
         * showing before.
         */
        val progressDrawables = mutableMapOf<ImageView, CircularProgressDrawable>()
        companion object {
            const val DEFAULT_INDEX = 0
        }
        fun loadImage(url: String, imageView: ImageView) {
            val multi =
                DimenUtils.glideWith(binding.root.context).asBitmap().load(url).centerCrop()
            val appContext = AppContext
            // Loading spinner shown while the shop image is fetched
            progressDrawables[imageView]?.stop()
            // Built from the app-wide context instead of the holder's context.
            val progress = CircularProgressDrawable(appContext.context)
            progressDrawables[imageView] = progress
            progress.strokeWidth = 5f
            progress.centerRadius = 30f
            progress.setColorSchemeColors(
                ContextCompat.getColor(appContext.context, R.color.velvenex_red_main)
            )
            progress.start()
            // The running spinner serves as the placeholder until the bitmap arrives; a failed
            // load shows the error drawable instead.
            multi.placeholder(progress)
                .error(R.drawable.img_load_error).into(imageView)
            imageView.show()
        }
    }

    inner class DescriptionViewHolder(val binding: SettingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
    }

    inner class ReviewViewHolder(val binding: CouponItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
    }

    /**
     * Must agree with getItemCount and with the offset of 2 used when a review is looked up by
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                TYPE_HEAD
            }

            1 -> {
                TYPE_DESCRIPTION
            }

            else -> {
                TYPE_ITEM
            }
        }
    }

    override fun getItemCount(): Int {
        // The two fixed rows are always counted, so an empty review list still gives 2 items.
        return 2 + reviews.size
    }

    /**
     * Each cast depends on onCreateViewHolder having built the holder class that matches the same
     * view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEAD -> {
                holder as HeadViewHolder
                holder.binding.star.icon.text =
                    holder.context.getString(R.string.untitled_star_fill)
                holder.binding.star.description.text =
                    holder.context.getString(R.string.credit_dialog_credit_star_des)
                holder.binding.order.icon.text =
                    holder.context.getString(R.string.untitled_shopping_fill)
                holder.binding.order.description.text =
                    holder.context.getString(R.string.credit_dialog_credit_order_des)
                holder.binding.chat.icon.text =
                    holder.context.getString(R.string.untitled_chat_fill)
                holder.binding.chat.description.text =
                    holder.context.getString(R.string.credit_dialog_credit_chat_des)
                if (showSubmitButton) holder.binding.submit.show()
                else holder.binding.submit.hide()
                // Everything that depends on the summary is skipped while it is null.
                shopperCredit?.let { credit ->
                    DimenUtils.glideWith(holder.context).load(credit.profile_image_url)
                        .placeholder(R.drawable.ic_avatar_11).error(R.drawable.ic_avatar_11)
                        .into(holder.binding.img)
                    if (credit.badge?.recommend == true) holder.binding.imgBadgeProfile.show()
                    else holder.binding.imgBadgeProfile.hide()
                    // Each image slot is filled only when enough images exist: two images fill
                    // img1 and img2 and leave img3 as it was; a null url is passed on as an empty
                    // string.
                    if (credit.shop_images!!.isEmpty()) holder.binding.layoutImg.hide()
                    if (credit.shop_images.size >= 1) holder.loadImage(
                        credit.shop_images[0].url ?: "",
                        holder.binding.img1
                    )
                    if (credit.shop_images.size >= 2) holder.loadImage(
                        credit.shop_images[1].url ?: "",
                        holder.binding.img2
                    )
                    if (credit.shop_images.size >= 3) holder.loadImage(
                        credit.shop_images[2].url ?: "",
                        holder.binding.img3
                    )
                    holder.binding.name.text = credit.display_name
                    holder.binding.id.text =
                        holder.context.getString(R.string.credit_dialog_id).format(credit.id)
                    holder.binding.des2.text = credit.shop_description
                    holder.binding.order.value.text =
                        ShareUtils.formatCount(credit.completed_orders.toString())
                    holder.binding.chat.value.text = holder.context.getString(
                        R.string.event_form_item_item_chat
                    ).format(ShareUtils.formatNumber(credit.average_response_chat))
                    // A missing score and a score of zero both show as a dash here.
                    if (credit.score == null || credit.score == 0f) {
                        holder.binding.star.value.text = "-"
                    } else {
                        holder.binding.star.value.text =
                            ShareUtils.formatNumber(credit.score.toString())
                    }
                    // The listener is reset on every bind, so it always reports the summary from
                    // the latest bind.
                    holder.binding.submit.setOnClickListener {
                        onCreditClickListener?.invoke(credit)
                    }
                }
            }

            TYPE_DESCRIPTION -> {
                holder as DescriptionViewHolder
                shopperCredit?.let { credit ->
                    if ((credit.reviews_count ?: 0L) == 0L) {
                        holder.binding.layout.hide()
                    } else {
                        holder.binding.layout.show()
                        // Unlike the head row, a missing or zero score is shown here as "0.0"
                        // inside the point text.
                        if (credit.score == null || credit.score == 0f) {
                            holder.binding.point.text = holder.context.getString(
                                R.string.review_shopper_des_point
                            ).format("0.0")
                        } else {
                            holder.binding.point.text = holder.context.getString(
                                R.string.review_shopper_des_point
                            ).format(ShareUtils.formatNumber(credit.score.toString()))
                        }
                        holder.binding.comment.text = holder.context.getString(
                            R.string.review_shopper_des_comment
                        ).format(ShareUtils.formatCount(credit.reviews_count.toString()))
                    }
                }
            }

            TYPE_ITEM -> {
                holder as ReviewViewHolder
                // Subtracting the two fixed rows maps position 2 to the first review.
                val review = reviews[position - 2]
                holder.binding.review.bind(review, currentUserName, true)
                // The lambda captures this review, so a click always reports the review that is
                // currently bound to this holder.
                holder.binding.review.setOnImageClickListener { _, imagePosition ->
                    onImageClickListener?.invoke(review, imagePosition)
                }
            }
        }
    }

    /**
     * Stops every spinner started by loadImage for this head row and empties the map so recycled
     * views keep no old entries.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is HeadViewHolder) {
            holder.progressDrawables.values.forEach { it.stop() }
            holder.progressDrawables.clear()
        }
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // The else branch builds a review holder for TYPE_ITEM and for any other view type value.
        when (viewType) {
            TYPE_HEAD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_credit_dialog_head, parent, false)
                val binding = CreditDialogHeadBinding.bind(view)
                return HeadViewHolder(binding)
            }

            TYPE_DESCRIPTION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_credit_dialog_des, parent, false)
                val binding = SettingItemBinding.bind(view)
                return DescriptionViewHolder(binding)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_credit_dialog_item, parent, false)
                val binding = CouponItemBinding.bind(view)
                return ReviewViewHolder(binding)
            }
        }
    }

}
