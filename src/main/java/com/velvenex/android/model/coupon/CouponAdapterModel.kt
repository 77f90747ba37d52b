/*
 * Groups three nullable coupon responses, each defaulting to a freshly built empty response object
 * when its JSON key is absent.
 */
package com.velvenex.android.model.coupon

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponAdapterModel(
    var myCouponModelResponse: CouponMyModelResponse? = CouponMyModelResponse(),
    var allCouponResponse: CouponAllModelResponse? = CouponAllModelResponse(),
    var newCouponResponse: CouponAllModelResponse? = CouponAllModelResponse()
)
