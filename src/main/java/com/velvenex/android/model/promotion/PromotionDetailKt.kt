/*
 * Wraps a PromotionDetail as the payload of a BaseResult built with 0 and null.
 */
@file:JvmName("PromotionDetailKt")

package com.velvenex.android.model.promotion

import com.velvenex.android.model.base.BaseResult

/** converts [PromotionDetail] into [BaseResult] */
fun PromotionDetail.toBaseResult(): BaseResult<PromotionDetail> {
    return BaseResult(0, null, this)
}
