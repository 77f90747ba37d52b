/*
 * Action telling couponReducer to raise this coupon's like count by one.
 */
package app.coupon.store

data class plusCountLikeCoupon(val id: Long)
