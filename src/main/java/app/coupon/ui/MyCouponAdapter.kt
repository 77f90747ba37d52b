/*
 * Lists a user's coupons in a RecyclerView in one of two layouts chosen by the type string. In
 * type_home mode every row is a coupon widget held to 90% of the screen width. In any other mode
 * position 0 shows a head row with a see-all control, and later positions show coupons. Views are
 * bound by hand from the inflated layouts, and each coupon row's click goes through a
 * MyCouponClickListener given the adapter, the coupon and the holder.
 */
package app.coupon.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.ClickDispatcher
import databinding.AdapterMyHistoryOrderBinding
import app.listener.MyCouponClickListener
import androidx.viewbinding.ViewBindings
import display.DisplayMetricsHolder
import com.velvenex.android.R
import com.velvenex.android.model.coupon.MyCouponModel
import com.velvenex.android.utility.customview.coupon.MyCouponWidget
import com.velvenex.android.utility.customview.view.CustomTextView
import ui.binding.MyCouponHeadBinding

public class MyCouponAdapter(
  public var items: List<MyCouponModel>,
  private val type: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  @JvmField
  public var onSeeAllClick: (() -> Unit)? = null

  public var onMyCouponClick: ((MyCouponModel, Int) -> Unit)? = null

  private val viewTypeItem: Int = 1

  public override fun getItemCount(): Int = items.size

  /**
   * Outside type_home, position 0 is the head even though getItemCount counts only items, so
   * items[0] is never shown.
   */
  public override fun getItemViewType(position: Int): Int = if (type ==
      "type_home") viewTypeItem else if (position == 0) MyCouponAdapter.Companion.viewTypeHead else viewTypeItem

  public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (type == "type_home") {
      (holder as MyCouponItemViewHolder).bind(items[position])
    } else if (getItemViewType(position) ==
        MyCouponAdapter.Companion.viewTypeHead) {
      (holder as MyCouponHeadViewHolder).binding.seeAll.setOnClickListener(ClickDispatcher(this@MyCouponAdapter))
    } else {
      (holder as MyCouponItemViewHolder).bind(items[position])
    }
  }

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    if (viewType == MyCouponAdapter.Companion.viewTypeHead) {
      val headView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_coupon_my_head,
          parent, false)
      // A missing child view throws NullPointerException naming the resource id.
      val seeAll = ViewBindings.findChildViewById(headView, R.id.see_all) as? CustomTextView ?: throw NullPointerException("Missing required view with ID: ".plus(headView.getResources().getResourceName(R.id.see_all)))
      val headBinding = MyCouponHeadBinding((headView as ConstraintLayout), seeAll, 1)
      return MyCouponHeadViewHolder(headBinding)
    }
    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_coupon_my, parent,
        false)
    val layout = ViewBindings.findChildViewById(itemView, R.id.layout) as? ConstraintLayout ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.getResources().getResourceName(R.id.layout)))
    val myCoupon = ViewBindings.findChildViewById(itemView, R.id.my_coupon) as? MyCouponWidget ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.getResources().getResourceName(R.id.my_coupon)))
    val itemBinding = AdapterMyHistoryOrderBinding((itemView as ConstraintLayout), layout, itemView,
        myCoupon)
    if (type == "type_home") {
      // displayMetrics must be set before rows are created; with a width of 1080 px the cap is 972
      // px.
      itemBinding.rootLayout.setMaxWidth((DisplayMetricsHolder.displayMetrics!!.widthPixels * 0.9).toInt())
      val params = (itemBinding.layout.getLayoutParams() as
          ConstraintLayout.LayoutParams)
      params.matchConstraintPercentWidth = 1.0f
      // requestLayout makes the changed percent width take effect.
      itemBinding.layout.requestLayout()
    }
    return MyCouponItemViewHolder(itemBinding)
  }

  public inner class MyCouponItemViewHolder(
    public val binding: AdapterMyHistoryOrderBinding,
  ) : RecyclerView.ViewHolder(binding.root) {
    init {
      binding.getRoot().getContext()
    }

    public fun bind(coupon: MyCouponModel) {
      // Set on every bind, so a recycled holder drops the earlier coupon's listener.
      binding.myCoupon.setOnClickListener(MyCouponClickListener(this@MyCouponAdapter, coupon, this))
      binding.myCoupon.setMyCoupon(coupon)
    }
  }

  public inner class MyCouponHeadViewHolder(
    public val binding: MyCouponHeadBinding,
  ) : RecyclerView.ViewHolder(binding.root)

  companion object {
    /**
     * Same value as viewTypeItem; viewTypeHead is 0, so the two row types never clash.
     */
    const val viewTypeItemTag: Int = 1
    private val viewTypeHead: Int = 0
  }
}
