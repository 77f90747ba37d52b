package com.velvenex.android.model.coupon.use

import com.squareup.moshi.JsonClass

import jsonio.JsonName

/**
 * Reply from a coupon redemption; missing fields fall back to empty strings and false.
 */
@JsonClass(generateAdapter = true)
data class CouponUseResponse(
    @JsonName(name = "code")
    var code: String? = "",
    @JsonName(name = "message")
    var message: String? = "",
    @JsonName(name = "result")
    var result: Boolean? = false,
)
