/*
 * Action telling couponReducer to lower this coupon's like count by one.
 */
package app.coupon.store

data class minusCountLikeCoupon(val id: Long)
