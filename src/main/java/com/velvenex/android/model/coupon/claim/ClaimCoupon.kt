package com.velvenex.android.model.coupon.claim

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 优惠券
 */
@JsonClass(generateAdapter = true)
data class ClaimCoupon(
    /**
     * 优惠券ID
     */
    @Json(name = "coupon_id")
    var coupon_id: Long? = 0,

    /**
     * 数量
     */
    @Json(name = "amount")
    var amount: Long? = 0L
)
