package com.velvenex.android.model.coupon.use

import com.squareup.moshi.JsonClass

import jsonio.JsonName

/**
 * Request body for redeeming a coupon; unset fields default to empty strings and zero.
 */
@JsonClass(generateAdapter = true)
data class CouponUseRequest(
    @JsonName(name = "coupon_code_id")
    var couponCodeId: String? = "",
    @JsonName(name = "redeem_code")
    var redeemCode: String? = "",
    @JsonName(name = "redeem_type")
    var redeemType: Int? = 0,
)
