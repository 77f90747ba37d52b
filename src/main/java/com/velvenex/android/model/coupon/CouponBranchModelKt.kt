/*
 * Wraps a list of branch models as the data of a BaseResultList.
 */
package com.velvenex.android.model.coupon

import com.velvenex.android.model.base.BaseResultList

fun List<CouponBranchModel>.toBaseResultList():BaseResultList<CouponBranchModel>{
    return  BaseResultList<CouponBranchModel>(data = this)
}
