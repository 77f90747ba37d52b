/*
 * Shows a looping pager of either coupons or highlight promotions, with the mode chosen once at
 * construction. When mode is 0, each page is a coupon widget bound to a MyCouponModel. Any other
 * mode gives an image page that loads a HighlightPromotion cover photo through Glide, with a
 * spinning drawable as its placeholder. Each spinner is kept per page view from bind until
 * destroyItem stops it. setItems swaps the list and asks every page to rebuild, and one shared
 * click listener receives the tapped item and its position.
 */
package app.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.adapter.LoopingPagerAdapter
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.glide.GlideRequests
import appstate.AppContext
import com.bumptech.glide.Glide
import com.velvenex.android.R
import com.velvenex.android.model.coupon.MyCouponModel
import com.velvenex.android.model.home.HighlightPromotion
import com.velvenex.android.utility.customview.coupon.MyCouponWidget

/**
 * The element type must match the mode, because bindView casts each item: MyCouponModel for mode 0
 * and HighlightPromotion for any other value.
 */
class CouponHighlightAdapter<T>(
    context: Context,
    itemList: List<T>,
    isNotifyOnChange: Boolean,
    private val mode: Int,
) : LoopingPagerAdapter<T>(context, itemList, isNotifyOnChange) {

    /**
     * Stays null until setOnItemClickListener is called; while it is null, taps do nothing.
     */
    private var listener: ((T, Int) -> (Unit))? = null
    /**
     * Keyed by the page's root view. bindView adds an entry only in highlight mode, and
     * destroyItem removes it.
     */
    private val progressDrawables = mutableMapOf<View, CircularProgressDrawable>()

    /**
     * Returning POSITION_NONE in every mode makes the pager treat each existing page as gone after
     * notifyDataSetChanged, so all pages are recreated and rebound against the new list.
     */
    override fun getItemPosition(`object`: Any): Int {
        return when(mode) {
            MODE_MY_COUPON -> POSITION_NONE
            else -> POSITION_NONE
        }
    }

    override fun bindView(view: View, position: Int, type: Int) {
        when(mode) {
            MODE_MY_COUPON -> {
                val couponItem = view.findViewById<MyCouponWidget>(R.id.my_coupon)
                couponItem.setMyCoupon(items!![position] as MyCouponModel)
                couponItem.setOnClickListener {
                    // The item is read from items when the tap happens, not when the page was
                    // bound.
                    listener?.invoke(items!![position], position)
                }
            }
            else -> {
                val thumbnailImg = view.findViewById<ImageView>(R.id.highlight_img)
                // Spinner shown while the cover photo loads
                val loadingDrawable = CircularProgressDrawable(AppContext.context)
                loadingDrawable.strokeWidth = 5f
                loadingDrawable.centerRadius = 30f
                loadingDrawable.setColorSchemeColors(ContextCompat.getColor(AppContext.context, R.color.velvenex_red_main))
                loadingDrawable.start()
                // Storing the drawable lets destroyItem stop its animation once the page leaves
                // the pager.
                progressDrawables[view] = loadingDrawable
                (Glide.with(view) as GlideRequests).load((items!![position] as HighlightPromotion).coverPhotoUrl)
                    .placeholder(loadingDrawable).error(R.drawable.img_load_error)
                    .centerCrop().skipMemoryCache(false).into(thumbnailImg)
                // Only the image is clickable in highlight mode, not the whole page.
                thumbnailImg.setOnClickListener {
                    listener?.invoke(items!![position], position)
                }
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // In coupon mode no drawable was stored, so remove returns null and the safe call skips
        // stop.
        progressDrawables.remove(`object` as View)?.stop()
        super.destroyItem(container, position, `object`)
    }

    override fun createView(type: Int, parent: ViewGroup?, position: Int): View {
        return when(mode) {
            MODE_MY_COUPON -> LayoutInflater.from(context!!).inflate(R.layout.adapter_coupon_my_pager, parent, false)
            else -> LayoutInflater.from(context!!).inflate(R.layout.adapter_home_highlight_item, parent, false)
        }
    }

    /**
     * The JVM name setHighlightItems is what Java callers see for this function.
     */
    @JvmName("setHighlightItems")
    fun setItems(items: List<T>?) {
        when(mode) {
            MODE_MY_COUPON -> {
                this.items = items
                notifyDataSetChanged()
            }
            else -> {
                this.items = items
                notifyDataSetChanged()
            }
        }
    }

    fun setOnItemClickListener(listener: ((T, Int) -> Unit)?) {
        when(mode) {
            MODE_MY_COUPON -> {
                this.listener = listener
            }
            else -> {
                this.listener = listener
            }
        }
    }

    companion object {
        /**
         * Only this value selects the coupon layout; every other mode value falls to the highlight
         * branch.
         */
        private const val MODE_MY_COUPON = 0
    }
}
