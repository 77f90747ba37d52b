/*
 * Action replacing the whole coupon list held in couponReducer's state.
 */
package app.coupon.store

import com.velvenex.android.model.coupon.CouponModel

data class setCouponList(val coupon: List<CouponModel>, val unit: Unit = Unit)
