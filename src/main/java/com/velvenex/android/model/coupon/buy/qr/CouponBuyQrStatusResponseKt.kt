/*
 * Wraps a CouponBuyQrStatusResponse in a BaseResult, passing itself as the data argument.
 */
@file:JvmName("CouponBuyQrStatusResponseKt")

package com.velvenex.android.model.coupon.buy.qr

import com.velvenex.android.model.base.BaseResult

fun CouponBuyQrStatusResponse.toBaseResult() : BaseResult<CouponBuyQrStatusResponse> {
    return BaseResult(data = this)
}
