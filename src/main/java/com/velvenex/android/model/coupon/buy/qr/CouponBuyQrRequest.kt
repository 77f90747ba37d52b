/*
 * Holds a coupon id and a quantity under JSON keys of the same names, and either one defaults to 0
 * when omitted.
 */
package com.velvenex.android.model.coupon.buy.qr

import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CouponBuyQrRequest(
	@Json(name = "coupon_id")
	var coupon_id: Long? = 0,
	@Json(name = "quantity")
	var quantity: Long? = 0
)
