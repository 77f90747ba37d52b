/*
 * Action telling couponReducer to mark the coupon with this id as liked.
 */
package app.coupon.store

data class likeCoupon(val id: Long)
