/*
 * Pairs a coupon id with a quantity; both nullable, defaulting to zero.
 */
package com.velvenex.android.model.coupon.buy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderProducts(
    @Json(name = "coupon_id")
    var couponId: Long? = 0,
    @Json(name = "quantity")
    var quantity: Long? = 0,
)
