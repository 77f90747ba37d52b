/*
 * Opens the share dialog for a coupon, passing its link, id, name and brand name as fragment
 * arguments.
 */
package app.coupon.ui

import android.os.Bundle
import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.module.main.coupon.NewCouponActivity
import coupon.ui.CouponShareDialog
import kotlin.jvm.internal.Lambda

public class CouponShareDialogLambda(
  private val activity: NewCouponActivity,
) : Lambda<Unit>(1), (CouponModel) -> Unit {
  public override fun invoke(p1: CouponModel) {
    val shareUrl = "https://www.coupons.example/coupon/".plus(p1.id)
    val id = p1.id
    // A null id is stored as 0 in the arguments.
    val couponId = id ?: 0L
    val name = p1.name
    // Name and brand name may be null, and putString accepts null values.
    val brandName = p1.brand?.name
    val dialog = CouponShareDialog()
    dialog.setArguments(Bundle().apply {
      this.putString("link", shareUrl)
      this.putLong("id", couponId)
      this.putString("name", name)
      this.putString("brand_name", brandName)
    })
    dialog.show(activity.supportFragmentManager, "dialog_share")
  }
}
