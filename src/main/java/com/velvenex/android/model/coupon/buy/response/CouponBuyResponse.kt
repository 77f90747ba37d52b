/*
 * Wraps one optional PaymentUrl; a missing paymentUrl key yields an empty PaymentUrl, not null.
 */
package com.velvenex.android.model.coupon.buy.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponBuyResponse(

	@Json(name="paymentUrl")
	var paymentUrl: PaymentUrl? = PaymentUrl()
)
