/*
 * Action telling couponReducer to clear this coupon's liked flag.
 */
package app.coupon.store

data class unLikeCoupon(val id: Long)
