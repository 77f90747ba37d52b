/*
 * Builds the coupon screen's list: row 0 is a pager of up to five owned coupons picked at random,
 * row 1 a two-column grid of up to two random new coupons, row 2 a static sub-header, and each
 * later row one coupon from the full list. While binding, each coupon is wrapped in small action
 * objects that forward clicks to the listener fields set by the owning screen. The pager is
 * refilled only while needsReload is true or it has no adapter, and the news grid's adapter is
 * created once and reused.
 */
package app.coupon.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.velvenex.android.R
import com.velvenex.android.model.coupon.CouponAdapterModel
import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.model.coupon.MyCouponModel
import app.coupon.CouponHighlightAdapter
import app.auth2.DialogMainBinding
import app.glide.DimenUtils
import app.ui.widget.ViewUtils
import app.base.ClickDispatcher
import databinding.AdapterMyHistoryOrderBinding
import com.velvenex.android.ui.binding.AdapterCouponSubHeadBinding
import ui.binding.CouponItemBinding

class CouponAdapter(var couponData: CouponAdapterModel, adapter: MyCouponAdapter, var pagerAdapter: CouponHighlightAdapter<MyCouponModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created on the first bind of the news row and kept afterwards, so its click callbacks are
     * wired only once; later binds just replace its list.
     */
    var newsAdapter: NewsCouponAdapter? = null
    /**
     * True until the head pager has been filled; setting it back to true makes the next head bind
     * install a new random selection.
     */
    var needsReload = true
    /**
     * The action objects read these listener fields at click time, so they may be set or replaced
     * after rows are bound.
     */
    var onLikeClickListener: ((CouponModel, Boolean) -> Unit)? = null
    var onUsedClickListener: ((CouponModel, Int) -> Unit)? = null
    var onShareClickListener: ((CouponModel) -> Unit)? = null

    var onItemClickListener: ((CouponModel, Int) -> Unit)? = null

    @JvmField
    var onRefreshListener: (() -> Unit)? = null
    val viewTypeNews: Int = 1
    val viewTypeSubHead: Int = 2
    val viewTypeCoupon: Int = 3

    @SuppressLint("NotifyDataSetChanged")
    override fun getItemCount(): Int = (couponData.allCouponResponse?.data?.size ?: 0).plus(3)

    override fun getItemViewType(position: Int): Int {
        // The head type 0 has no named constant; onCreateViewHolder checks for the same literal.
        return when (position) {
            0 -> 0
            1 -> viewTypeNews
            2 -> viewTypeSubHead
            else -> viewTypeCoupon
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val headHolder = holder as MyCouponHeadHolder
                val myCouponList = couponData.myCouponModelResponse?.data

                headHolder.binding.seeAll.setOnClickListener(ClickDispatcher(this))
                // With no owned-coupon data the empty view is made invisible and the loading
                // layout stays shown.
                if (myCouponList == null) {
                    ViewUtils.invisible(headHolder.binding.empty)
                    return
                }
                // The shuffle works on a copy, so the response list keeps its order; at most five
                // entries reach the pager.
                val tempList = myCouponList.toMutableList()
                tempList.shuffle()
                ViewUtils.hide(headHolder.binding.loadingLayout)
                val newList = tempList.take(5)
                // Otherwise a rebind keeps the current pager items and page, and the new shuffle
                // is not used.
                val setNewList = headHolder.binding.myCouponPager.adapter == null || needsReload
                if (setNewList) {
                    needsReload = false
                    headHolder.binding.myCouponPager.adapter = pagerAdapter
                    pagerAdapter.items = newList
                    headHolder.binding.myCouponIndicator.count = headHolder.binding.myCouponPager.indicatorCount
                    ViewUtils.show(headHolder.binding.myCouponIndicator)
                    headHolder.binding.myCouponPager.onIndicatorProgress = CouponPagerProgressListener(headHolder)
                    headHolder.binding.myCouponIndicator.count = headHolder.binding.myCouponPager.indicatorCount
                    headHolder.binding.myCouponPager.setCurrentItem(0, false)
                }

                // The empty view depends on the whole owned list, not just the five shown.
                if (tempList.isEmpty()) ViewUtils.show(headHolder.binding.empty) else ViewUtils.hide(headHolder.binding.empty)

            }
            viewTypeNews -> {
                val newsHolder = holder as NewsHolder
                // A missing response counts as an empty list; each bind picks up to two coupons at
                // random, so a rebind can change what the grid shows.
                val couponList = (couponData.newCouponResponse?.data ?: ArrayList()).toMutableList()
                couponList.shuffle()
                var tempList = couponList.take(2)
                if (newsAdapter == null) {
                    newsAdapter = NewsCouponAdapter(tempList.toMutableList())
                    newsAdapter!!.onItemClick = CouponExpiredLambda(this, newsHolder)
                    newsAdapter!!.onUsedClick = CouponUsedLambda(this, newsHolder)
                    newsAdapter!!.onShareClick = CouponDetailLambda(this)
                    newsAdapter!!.onLikeClick = CouponToggleLambda(this)
                }
                newsHolder.binding.recycleView.layoutManager = GridLayoutManager(newsHolder.context, 2)
                newsHolder.binding.recycleView.adapter = newsAdapter
                newsAdapter!!.setList(tempList.toMutableList())
                // Turning off change animations stops the grid animating items whenever their
                // contents are updated.
                if (newsHolder.binding.recycleView.itemAnimator!! is SimpleItemAnimator) {
                    (newsHolder.binding.recycleView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                }
                // With no new coupons the row is collapsed to 1 pixel high instead of wrapping its
                // content.
                newsHolder.binding.layout.updateLayoutParams<ViewGroup.LayoutParams> {
                    this.height = if (couponList.isEmpty()) 1 else ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            // The sub-header has no data to bind.
            viewTypeSubHead -> {
                val subHeadHolder = holder as SubHeadHolder
            }
            else -> {
                val couponHolder = holder as CouponHolder
                // Adapter position 3 maps to coupon index 0.
                val item = couponData.allCouponResponse?.data!![position - 3]
                // Coupons alternate between two columns: even offsets (positions 3, 5, …) pass 10
                // dp as the first margin value, odd offsets pass it as the third, and the other
                // values are zero.
                if ((couponHolder.bindingAdapterPosition - 3) % 2 == 0) ViewUtils.setMargins(
                    couponHolder.binding.coupon,
                    DimenUtils.dpToPx(10),
                    0,
                    DimenUtils.dpToPx(0),
                    DimenUtils.dpToPx(0)
                )
                else ViewUtils.setMargins(
                    couponHolder.binding.coupon,
                    DimenUtils.dpToPx(0),
                    0,
                    DimenUtils.dpToPx(10),
                    DimenUtils.dpToPx(0)
                )
                // Each listener captures the coupon from this bind, so its callback reports the
                // item that was shown when the row was bound.
                couponHolder.binding.coupon.setCoupon(item)
                couponHolder.binding.coupon.setOnItemClickListener(
                    CouponItemClickAction(this, item, couponHolder))
                couponHolder.binding.coupon.setOnUsedClickListener(
                    CouponUsedClickAction(this, item, couponHolder))
                couponHolder.binding.coupon.setOnLikeClickListener(
                    CouponLikeClickAction(this, item))
                couponHolder.binding.coupon.setOnShareClickListener(
                    CouponShareClickAction(this, item))

            }
        }
    }

    /**
     * View type 0 inflates the head, the news and sub-header types inflate their own layouts, and
     * any other type inflates a coupon card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) MyCouponHeadHolder(
            DialogMainBinding.inflateCouponHead(LayoutInflater.from(parent.context), parent, false)
        )
        else
            if (viewType == viewTypeNews)
                NewsHolder(
                    AdapterMyHistoryOrderBinding.inflateCouponNews(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ) else if (viewType == viewTypeSubHead)
                SubHeadHolder(
                    AdapterCouponSubHeadBinding(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.adapter_coupon_sub_head, parent, false) as ConstraintLayout
                    )
                ) else CouponHolder(
                CouponItemBinding.forCoupon(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class CouponHolder(val binding: CouponItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
    }

    inner class MyCouponHeadHolder(
        val binding: DialogMainBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
    }

    inner class NewsHolder(val binding: AdapterMyHistoryOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
    }

    /**
     * This holder keeps no binding, because nothing is bound into the sub-header.
     */
    inner class SubHeadHolder(binding: AdapterCouponSubHeadBinding) :
        RecyclerView.ViewHolder(binding.root)
}
