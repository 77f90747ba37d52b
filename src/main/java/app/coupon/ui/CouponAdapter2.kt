package app.coupon.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.glide.DimenUtils
import app.ui.widget.ViewUtils
import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.utility.customview.coupon.CouponWidget
import ui.binding.CouponItemBinding

public class CouponAdapter2(
  public var coupons: List<CouponModel>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  public var onItemClick: ((CouponModel) -> Unit)? = null

  public var onUsedClick: ((CouponModel) -> Unit)? = null

  public var onLikeClick: ((CouponModel, Boolean) -> Unit)? = null

  public var onShareClick: ((CouponModel) -> Unit)? = null

  public override fun getItemCount(): Int = coupons.size

  /**
   * Each bind replaces all four widget listeners, so a recycled holder never keeps callbacks for
   * its old coupon.
   */
  public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val couponHolder = holder as CouponViewHolder
    val coupon = coupons[position]
    // Even and odd positions get mirrored horizontal margins
    if (couponHolder.g() % 2 == 0) {
      ViewUtils.setMargins(couponHolder.binding.coupon as CouponWidget, DimenUtils.dp(10), 0,
          DimenUtils.dp(0), DimenUtils.dp(0))
    } else {
      ViewUtils.setMargins(couponHolder.binding.coupon as CouponWidget, DimenUtils.dp(0), 0,
          DimenUtils.dp(10), DimenUtils.dp(0))
    }
    // The coupon is set before the listeners that capture it are attached.
    couponHolder.binding.coupon.coupon = coupon
    couponHolder.binding.coupon.onItemClickListener = NewsCouponClickAction(this@CouponAdapter2, coupon)
    couponHolder.binding.coupon.onUsedClickListener = NewsCouponUsedAction(this@CouponAdapter2, coupon)
    couponHolder.binding.coupon.onLikeClickListener = CouponLikeLambda(this@CouponAdapter2, coupon)
    couponHolder.binding.coupon.onShareClickListener = CouponShareLambda(this@CouponAdapter2, coupon)
  }

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = CouponItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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
