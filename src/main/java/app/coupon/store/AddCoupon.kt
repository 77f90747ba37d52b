/*
 * Action making couponReducer update the coupon with this id, or append it.
 */
package app.coupon.store

import com.velvenex.android.model.coupon.CouponModel

data class addCoupon(val coupon: CouponModel, val unit: Unit = Unit)
