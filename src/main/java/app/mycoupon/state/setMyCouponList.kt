/*
 * Action whose list the reducer copies in as the usable coupons.
 */
package app.mycoupon.state

import com.velvenex.android.model.coupon.MyCouponModel

data class setMyCouponList(val myCoupon: List<MyCouponModel>, val unit: Unit = Unit)
