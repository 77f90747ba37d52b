/*
 * Carries one qrcode string from JSON, with an empty default.
 */
package com.velvenex.android.model.order

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PaymentStore(
    @Json(name = "qrcode")
    var qrcode: String? = ""
)
