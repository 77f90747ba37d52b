/*
 * Action whose list the reducer copies in as the unusable coupons.
 */
package app.mycoupon.state

import com.velvenex.android.model.coupon.MyCouponModel

data class setMyCouponCanNotUsedList(val myCoupon: List<MyCouponModel>, val unit: Unit = Unit)
