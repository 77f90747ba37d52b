/*
 * Wraps a CouponBuyQrResponse in a BaseResult, passing itself as the data argument.
 */
@file:JvmName("CouponBuyQrResponseKt")

package com.velvenex.android.model.coupon.buy.qr

import com.velvenex.android.model.base.BaseResult

fun CouponBuyQrResponse.toBaseResult() : BaseResult<CouponBuyQrResponse> {
    return BaseResult(data = this)
}
