/*
 * Wraps a coupon response or a single coupon as the data of a BaseResult.
 */
package com.velvenex.android.model.coupon

import com.velvenex.android.model.base.BaseResult

fun CouponAllModelResponse.toBaseResult():BaseResult<CouponAllModelResponse>{
    return  BaseResult<CouponAllModelResponse>(data = this)
}
fun CouponModel.toBaseResult():BaseResult<CouponModel>{
    return  BaseResult<CouponModel>(data = this)
}
