/*
 * Carries a QR code's file name and URL from JSON, and both default to empty strings.
 */
package com.velvenex.android.model.order

import com.velvenex.android.model.base.BaseResult
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PaymentGenQrcode(
    @Json(name = "filename")
    var filename: String? = "",
    @Json(name = "qrcode_url")
    var qrcodeUrl: String? = ""
)

/**
 * Wraps this object as the data of a BaseResult.
 */
fun PaymentGenQrcode.toBaseResult() = BaseResult(data = this)
