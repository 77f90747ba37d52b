/*
 * Two nullable link strings, app and web, each defaulting to an empty string when absent.
 */
package com.velvenex.android.model.coupon.buy.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentUrl(

	@Json(name="app")
	var app: String? = "",

	@Json(name="web")
	var web: String? = ""
)
