/*
 * Wraps a CouponMyModelResponse as the data of a BaseResult.
 */
package com.velvenex.android.model.coupon

import com.velvenex.android.model.base.BaseResult

fun CouponMyModelResponse.toBaseResult() = BaseResult(data = this)
