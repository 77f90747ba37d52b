/*
 * Wraps a response as the data of a new BaseResult.
 */
@file:JvmName("DiscountCodeResponseKt")

package com.velvenex.android.model.order.discountCode

import com.velvenex.android.model.base.BaseResult

fun DiscountCodeResponse.toBaseResult() : BaseResult<DiscountCodeResponse> {
    return BaseResult(data = this)
}
