/*
 * Coupon store state, mutated in place by couponReducer.
 */
package app.coupon.store

import com.velvenex.android.model.coupon.CouponModel

data class CouponState(
    var couponList: MutableList<CouponModel> = mutableListOf(),
    var couponLastUpdate: CouponModel = CouponModel()
)
