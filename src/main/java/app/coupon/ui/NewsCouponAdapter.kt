/*
 * Shows CouponModel items, each in a CouponWidget whose item, used, like and share listeners are
 * rebuilt on every bind from the coupon at that position. Four nullable callback properties are
 * public for the screen to set, and each listener action is given this adapter and the bound
 * coupon. setList keeps the caller's list itself rather than a copy, then redraws every row.
 */
package app.coupon.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.glide.DimenUtils
import app.ui.widget.ViewUtils
import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.utility.customview.coupon.CouponWidget
import ui.binding.CouponItemBinding

public class NewsCouponAdapter(
  public var coupons: List<CouponModel>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  public var onItemClick: ((CouponModel) -> Unit)? = null

  public var onUsedClick: ((CouponModel) -> Unit)? = null

  public var onLikeClick: ((CouponModel, Boolean) -> Unit)? = null

  public var onShareClick: ((CouponModel) -> Unit)? = null

  public override fun getItemCount(): Int = coupons.size

  public fun setList(list: List<CouponModel>) {
    coupons = list
    notifyDataSetChanged()
  }

  /**
   * Each bind replaces all four widget listeners, so a recycled holder never keeps callbacks for
   * its old coupon.
   */
  public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only ever makes a CouponViewHolder.
    val couponHolder = holder as CouponViewHolder
    val coupon = coupons[position]
    // Even and odd positions get mirrored horizontal margins
    if (couponHolder.bindingAdapterPosition % 2 == 0) {
      // Even positions such as 0 and 2 get 10dp as the first margin argument, and odd ones get it
      // as the third. Both branches set all four margins, so a recycled holder never keeps the
      // other parity's margins.
      ViewUtils.setMargins(couponHolder.binding.coupon as CouponWidget, DimenUtils.dpToPx(10), 0,
          DimenUtils.dpToPx(0), DimenUtils.dpToPx(0))
    } else {
      ViewUtils.setMargins(couponHolder.binding.coupon as CouponWidget, DimenUtils.dpToPx(0), 0,
          DimenUtils.dpToPx(10), DimenUtils.dpToPx(0))
    }
    // The coupon is set before the listeners that capture it are attached.
    couponHolder.binding.coupon.setCoupon(coupon)
    couponHolder.binding.coupon.setOnItemClickListener(NewsCouponClickAction(this@NewsCouponAdapter, coupon))
    couponHolder.binding.coupon.setOnUsedClickListener(NewsCouponUsedAction(this@NewsCouponAdapter, coupon))
    couponHolder.binding.coupon.setOnLikeClickListener(CouponLikeLambda(this@NewsCouponAdapter, coupon))
    couponHolder.binding.coupon.setOnShareClickListener(CouponShareLambda(this@NewsCouponAdapter, coupon))
  }

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Inflated without attaching, because RecyclerView adds the row itself.
    val binding = CouponItemBinding.forCoupon(LayoutInflater.from(parent.context), parent, false)
    return CouponViewHolder(binding)
  }

  public inner class CouponViewHolder(
    public val binding: CouponItemBinding,
  ) : RecyclerView.ViewHolder(binding.root) {
    init {
      binding.getRoot().getContext()
    }
  }
}
