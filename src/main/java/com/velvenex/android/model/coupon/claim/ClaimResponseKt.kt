package com.velvenex.android.model.coupon.claim

import com.velvenex.android.model.base.BaseResult

/**
 * 返回结构类封装
 */
fun ClaimResponse.toBaseResult() = BaseResult(data = this)
