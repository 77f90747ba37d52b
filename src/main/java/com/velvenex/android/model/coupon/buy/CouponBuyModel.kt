/*
 * Carries a coupon id and quantity with three callback URIs for cancel, failure and success, whose
 * defaults differ only in the response query value.
 */
package com.velvenex.android.model.coupon.buy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponBuyModel(
    @Json(name = "cancel_url")
    var cancelUrl: String? = "velvenex://coupon_buy/receive?response=cancel",
    @Json(name = "confirm_failed_url")
    var confirmFailedUrl: String? = "velvenex://coupon_buy/receive?response=failed",
    @Json(name = "confirm_success_url")
    var confirmSuccessUrl: String? = "velvenex://coupon_buy/receive?response=success",
    @Json(name = "coupon_id")
    var couponId: Long? = 0,
    @Json(name = "quantity")
    var quantity: Long? = 0,
)
