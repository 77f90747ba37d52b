/*
 * Action with one coupon that the reducer appends to the usable list.
 */
package app.mycoupon.state

import com.velvenex.android.model.coupon.MyCouponModel

data class addMyCoupon(val myCoupon: MyCouponModel, val unit: Unit = Unit)
