package app.mycoupon.state

import com.velvenex.android.model.coupon.MyCouponModel

/**
 * Action matched by id; the reducer moves that coupon to the unusable list.
 */
data class updateMyCoupon(val myCoupon: MyCouponModel, val unit: Unit = Unit)
