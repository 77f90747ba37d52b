/*
 * Renders an ad's detail page as a RecyclerView of three row kinds. onCreateViewHolder turns each
 * item's viewType into a binding and holder, and onBindViewHolder then switches on the holder's
 * class and reads the item's payload as an AdsListResponse. The image row builds a pager and its
 * indicator, the info row loads the platform logo and fills name, date, rating, sales and the like
 * and share buttons, and the description row fills prices, the flash-sale countdown and a
 * notification toggle. The host owns items, currentTime and the callback fields; listener objects
 * built during binding receive this adapter with the model and holder.
 */
package ads

import address.select.ClickDispatcher
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.ObjectType as ViewTypeItem
import app.glide.DimenUtils
import app.glide.GlideRequest
import app.glide.formatDate
import app.ui.widget.gone
import app.ui.widget.invisible
import app.ui.widget.show
import appstate.AppContext
import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.utility.customview.view.ShareViewWidget
import androidx.swiperefreshlayout.widget.CircularProgressDrawable as AnimatedDrawable
import ui.binding.AdapterInfoAdsBinding
import ui.layout.AdapterDescriptionAdsBinding
import ads.TextJoiner.joinAndSet
import utils.ShareUtils
import databinding.AdsListBinding

/**
 * Shows a mixed list of image pager, item info and description rows; each item's viewType picks
 * the holder and its payload must be an AdsListResponse.
 */
class DetailAdsAdapter(
    @JvmField var items: List<ViewTypeItem>,
    @JvmField var currentTime: Long
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These callbacks are public hooks for the host screen; each may stay null.
     */
    @JvmField var onShareClick: ((AdsListResponse, ShareViewWidget) -> Unit)? = null
    @JvmField var onLikeChanged: ((AdsListResponse, Boolean) -> Unit)? = null
    @JvmField var onDescriptionClick: ((String) -> Unit)? = null
    @JvmField var onNotificationChanged: ((AdsListResponse, Boolean) -> Unit)? = null

    /**
     * Counts items as the field holds it now; after replacing items or currentTime, the host must
     * notify the adapter before rows redraw.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Values 0, 1 and 2 select a dedicated holder; any other value falls back to the info row.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * Every branch inflates with attachToParent false, since RecyclerView attaches the row itself,
     * and wraps the binding in the holder class that onBindViewHolder later dispatches on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = AdsListBinding.inflateShowImages(inflater, parent, false)
                // ShowImagesViewHolder and AdsItemViewHolder are inner classes, so each keeps a
                // reference to this adapter.
                ShowImagesViewHolder(binding)
            }
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = AdapterInfoAdsBinding.inflate(inflater, parent, false)
                AdsItemViewHolder(binding)
            }
            2 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = AdapterDescriptionAdsBinding.inflate(inflater, parent, false)
                DescriptionViewHolder(binding)
            }
            else -> {
                // Unknown view types reuse the info layout, so binding checks the payload type
                // before using it.
                val inflater = LayoutInflater.from(parent.context)
                val binding = AdapterInfoAdsBinding.inflate(inflater, parent, false)
                AdsItemViewHolder(binding)
            }
        }
    }

    /**
     * Dispatch is by holder class, not by getItemViewType, so a row of unknown type reaches the
     * AdsItemViewHolder branch and its payload check.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShowImagesViewHolder -> {
                // The cast and the non-null image URL are required here; a row of type 0 with
                // other data throws.
                val model = items[position].any as AdsListResponse
                // A new pager adapter is made on every bind, so a recycled row never shows the
                // previous ad's images; it receives the row's context, the image URL value and the
                // whole ad.
                val customPagerAdapter = DiscountTagPagerAdapter(
                    holder.u.root.context,
                    model.imageUrl!!,
                    model,
                    true
                )
                holder.u.highlightPager.adapter = customPagerAdapter
                // The indicator is shown first and then hidden when there is at most one page,
                // keeping its space in the layout.
                holder.u.highlightIndicator.count = holder.u.highlightPager.indicatorCount
                holder.u.highlightIndicator.show()
                if (holder.u.highlightPager.indicatorCount <= 1) {
                    holder.u.highlightIndicator.invisible()
                }
                // The indicator listener is attached after the count is set and receives this
                // row's holder.
                holder.u.highlightPager.setOnIndicatorProgress(PageScrollListener(holder))
            }

            is AdsItemViewHolder -> {
                // Only an AdsListResponse payload is bound; any other payload leaves the recycled
                // views unchanged.
                if(items[position].any is AdsListResponse){
                    val model = items[position].any as AdsListResponse
                    val context = holder.u.root.context
                    // A null platform gives a null URL and name; the logo request is still made,
                    // and the name falls back to empty text.
                    val imageUrl = model.platform?.imageUrl
                    // skipMemoryCache(false) leaves Glide's memory cache in use, so rebinding the
                    // same row can reuse the decoded logo.
                    val drawableRequest: GlideRequest<Drawable> = DimenUtils.glideWith(context)
                        .loadString(imageUrl)
                        .centerCrop().skipMemoryCache(false)
                    // The spinner is built from the application context rather than the row's
                    // context.
                    val progressDrawable = AnimatedDrawable(AppContext.context)
                    // Stroke width 5 and center radius 30 are pixel values for
                    // CircularProgressDrawable, so the spinner keeps the same pixel size on every
                    // screen density.
                    progressDrawable.strokeWidth = 5.0f
                    progressDrawable.centerRadius = 30.0f
                    progressDrawable.setColorSchemeColors(ContextCompat.getColor(AppContext.context,R.color.velvenex_red_main))
                    // The same spinner drawable fills three argument slots of ItemSelector.select,
                    // and img_load_error is shown when the logo fails to load.
                    ItemSelector.select(progressDrawable,0,progressDrawable,drawableRequest,progressDrawable)
                        .error(R.drawable.img_load_error)
                        .into(holder.u.iconAffiliate)

                    holder.u.nameAffiliate.text = model.platform?.name ?: ""
                    // Example: the label reads "<updated_data> : 05 Mar 24" with the "dd MMM yy"
                    // format.
                    holder.u.updatedData.text = context.resources.getString(R.string.updated_data)+" : "+model.latest_at.formatDate(outputFormat = "dd MMM yy")
                    model.latest_at.formatDate(outputFormat = "dd MMM yy")
                    holder.u.title.text = model.title ?: ""

                    // Missing rating or sold count is treated as zero, which hides that part of
                    // the row.
                    val rating = model.rating ?: 0.0
                    val sold = model.sold ?: 0
                    // Example: with sold 12, the sales text is the bought string, then
                    // ShareUtils.formatNumber(12.0), then the unit_item string, separated by
                    // single spaces.
                    val bought = context.resources.getString(R.string.bought)
                    val unitItem = context.resources.getString(R.string.unit_item)
                    // The divider is shown only when both rating and sales are present.
                    if (rating != 0.0 && sold != 0) {
                        holder.u.apply {
                            divider.show()
                            iconStar.show()
                            scorePopular.show()
                            orderSell.show()
                            // rating.toString() prints the Double unrounded, so 4.0 appears as
                            // "4.0" and 4.25 as "4.25".
                            scorePopular.text = rating.toString()
                            // model.sold is read again here; it equals the local sold, since sold
                            // is non-zero only when model.sold was set.
                            orderSell.text = "$bought ${ShareUtils.formatNumber(model.sold?.toDouble())} $unitItem"
                        }
                    } else {
                        // Example: rating 4.5 with sold 0 hides the divider, shows the star with
                        // "4.5" and makes the sales text invisible; rating 0.0 with sold 3 hides
                        // the star and score but shows the sales text.
                        holder.u.apply {
                            divider.gone()
                            if (rating != 0.0) {
                                iconStar.show()
                                scorePopular.show()
                                scorePopular.text = rating.toString()
                            } else {
                                iconStar.gone()
                                scorePopular.gone()
                            }
                            if (sold != 0) {
                                orderSell.show()
                                orderSell.text = "$bought ${ShareUtils.formatNumber(model.sold?.toDouble())} $unitItem"
                            } else {
                                // Sales text becomes invisible rather than gone, so the row width
                                // stays stable.
                                orderSell.invisible()
                            }
                        }
                    }
                    // A null like value counts as not liked.
                    if (model.like != null && model.like!!) {
                        // The state is kept on the holder, which is handed to the like listener
                        // below.
                        holder.liked = 1
                        holder.u.likeButton.setImageResource(R.drawable.ic_like)
                    } else {
                        holder.liked = 0
                        holder.u.likeButton.setImageResource(R.drawable.ic_unlike)
                    }

                    // Two listener constructors with different argument orders separate the like
                    // and share actions.
                    holder.u.likeButton.setOnClickListener(LikeShareClickListener(holder, this, model))
                    holder.u.shareButton.setOnClickListener(LikeShareClickListener(this, model, holder))

                }
            }
            is DescriptionViewHolder -> {
                // Unlike the info row, this cast is not checked first, so the payload must be an
                // AdsListResponse.
                val model = items[position].any as AdsListResponse
                // Inside with(holder), u, context and bindNotification resolve on the holder, so
                // the adapter has to be named explicitly as this@DetailAdsAdapter.
                with (holder) {
                    u.description.text = model.description
                    // Price views keep their space when there is no value, because they are made
                    // invisible rather than gone.
                    model.price?.let {
                        // Only visibility is decided here; the price texts are written by the
                        // flash-sale branches below.
                        u.price.show()
                    } ?: run {
                        u.price.invisible()
                    }
                    model.full_price?.let {
                        u.fullPrice.show()
                    } ?: run {
                        u.fullPrice.invisible()
                    }
                    // The notification toggle starts hidden on every bind and only the
                    // flash-sale-before branch shows it again.
                    u.notification.gone()

                    // Unknown flash-sale types leave the price text, badge and countdown as they
                    // were on the recycled row.
                    when (val typeFlashSale = model.getTypeFlashSale()) {
                        "flash_sale_after" -> {
                            // Example: type "flash_sale_after" shows the badge and the formatted
                            // price and full price, and starts the countdown from currentTime
                            // without a finish listener.
                            u.partOfFlashSale.show()
                            // Example: a price of 1290 is shown as the baht sign joined to the
                            // formatted value, e.g. "฿1,290".
                            joinAndSet("฿", ShareUtils.formatNumber(model.price.toString()), u.price)
                            // Every known type applies showLine to the full price before its text
                            // is set.
                            u.fullPrice.showLine()
                            joinAndSet("฿", ShareUtils.formatNumber(model.full_price.toString()), u.fullPrice)
                            u.countdown.apply {
                                // Countdown is driven by the adapter-wide current time, not a
                                // per-item value.
                                start(currentTime, true)
                                customBackgroundColor = R.color.reward_beginner_dark
                            }
                        }
                        "flash_sale_now", "flash_sale_special" -> {
                            u.partOfFlashSale.show()
                            joinAndSet("฿", ShareUtils.formatNumber(model.price.toString()), u.price)
                            u.fullPrice.showLine()
                            joinAndSet("฿", ShareUtils.formatNumber(model.full_price.toString()), u.fullPrice)
                            u.countdown.apply {
                                // Live and special sales share the red background, while the after
                                // and before branches use reward_beginner_dark.
                                customBackgroundColor = R.color.velvenex_red_main
                                start(currentTime, true)
                                // The type is non-null inside a matched string branch, so the
                                // assertion cannot fail here.
                                setOnCountDownFinishListener(CountdownExpiredCallback(owner = this@DetailAdsAdapter, eventName = typeFlashSale!!))
                            }
                        }
                        "flash_sale_before" -> {
                            u.partOfFlashSale.show()
                            u.notification.show()
                            // Before the sale, the upcoming flash-sale price is shown unformatted,
                            // and the countdown uses the item's own value.
                            joinAndSet("฿", model.flash_sale_price, u.price)
                            u.fullPrice.showLine()
                            joinAndSet("฿", ShareUtils.formatNumber(model.full_price.toString()), u.fullPrice)
                            u.countdown.apply {
                                start(model.countdown, true)
                                customBackgroundColor = R.color.reward_beginner_dark
                                // Uses CountdownEndCallback where the live branch uses
                                // CountdownExpiredCallback; each receives the adapter and the type
                                // name.
                                setOnCountDownFinishListener(CountdownEndCallback(owner = this@DetailAdsAdapter, eventName = typeFlashSale!!))
                            }
                        }
                        "flash_sale_none" -> {
                            // No sale: the badge is removed, and this branch neither starts the
                            // countdown nor gives it a finish listener.
                            u.partOfFlashSale.gone()
                            joinAndSet("฿", ShareUtils.formatNumber(model.price.toString()), u.price)
                            u.fullPrice.showLine()
                            joinAndSet("฿", ShareUtils.formatNumber(model.full_price.toString()), u.fullPrice)
                        }
                    }
                    // Set on every bind so the click always refers to the model currently bound.
                    u.notification.setOnClickListener(
                        ClickDispatcher(
                            this@DetailAdsAdapter,
                            model,
                            this
                        ))
                    // Runs last so the toggle's checked state and label follow the model after all
                    // the branches above.
                    bindNotification(model)
                }

            }
        }
    }

    /**
     * Holds only the binding; all pager and indicator setup is done in onBindViewHolder.
     */
    inner class ShowImagesViewHolder(@JvmField val u: AdsListBinding) : RecyclerView.ViewHolder(u.root)

    /**
     * Inner, so it can reach the adapter; liked starts at 0 and is rewritten on every bind of an
     * AdsListResponse.
     */
    inner class AdsItemViewHolder(@JvmField val u: AdapterInfoAdsBinding) : RecyclerView.ViewHolder(u.root) {
        /**
         * 1 means liked and 0 means not liked, mirroring the icon shown.
         */
        @JvmField var liked = 0
    }

    /**
     * Nested rather than inner, so it keeps no reference to the adapter; the adapter passes itself
     * explicitly where a listener needs it.
     */
    class DescriptionViewHolder(val u: AdapterDescriptionAdsBinding) : RecyclerView.ViewHolder(u.root) {
        companion object {
            const val NO_FLAGS = 0
        }
        /**
         * Read once when the holder is created, from the inflated row, and used only for the
         * toggle's label strings.
         */
        val context: Context = u.root.context

        /**
         * Reads the checked state back from the toggle to pick the label; example: notification
         * true gives a checked toggle with ads_notification_disable.
         */
        fun bindNotification(model: AdsListResponse) {
            // A null notification flag is shown as unchecked with the enable label.
            u.notification.isChecked = model.notification ?: false
            if (u.notification.isChecked) {
                u.notification.text = context.getString(R.string.ads_notification_disable)
            } else {
                u.notification.text = context.getString(R.string.ads_notification_enable)
            }
        }
    }
}
