/*
 * Wraps a response as BaseResult data, other BaseResult parameters defaulted.
 */
package com.velvenex.android.model.coupon.use

import com.velvenex.android.model.base.BaseResult

fun CouponUseResponse.toBaseResult() :BaseResult<CouponUseResponse>{
    return BaseResult(data = this)
}
