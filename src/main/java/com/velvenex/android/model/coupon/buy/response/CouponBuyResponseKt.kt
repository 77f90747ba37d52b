package com.velvenex.android.model.coupon.buy.response

import com.velvenex.android.model.base.BaseResult

/**
 * 返回结构类封装
 */
fun CouponBuyResponse.toBaseResult() = BaseResult(data = this)
