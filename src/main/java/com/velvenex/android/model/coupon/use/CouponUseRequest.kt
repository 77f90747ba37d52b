/*
 * Carries three nullable request fields under snake_case JSON names, defaulting to empty strings
 * and zero.
 */
package com.velvenex.android.model.coupon.use

import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CouponUseRequest(
    @Json(name = "coupon_code_id")
    var couponCodeId: String? = "",
    @Json(name = "redeem_code")
    var redeemCode: String? = "",
    @Json(name = "redeem_type")
    var redeemType: Int? = 0,
)
