/*
 * Action updating an existing coupon by id; unknown ids are ignored.
 */
package app.coupon.store

import com.velvenex.android.model.coupon.CouponModel

data class updateCoupon(val coupon: CouponModel, val unit: Unit = Unit)
