/*
 * Holds a coupon use reply's code, message and result, each nullable with empty or false defaults.
 */
package com.velvenex.android.model.coupon.use

import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CouponUseResponse(
    @Json(name = "code")
    var code: String? = "",
    @Json(name = "message")
    var message: String? = "",
    @Json(name = "result")
    var result: Boolean? = false,
)
