/*
 * Holds two mutable coupon lists: usable ones and ones that cannot be used.
 */
package app.mycoupon.state

import com.velvenex.android.model.coupon.MyCouponModel

data class MyCouponState(
    var myCoupon: MutableList<MyCouponModel> = mutableListOf(),
    var myCouponCannotUsed: MutableList<MyCouponModel> = mutableListOf()
)
