/*
 * Holds one bank's how-to-pay entry decoded by Moshi; absent keys keep the empty defaults, and
 * explicit nulls stay null.
 */
package com.velvenex.android.model.order.howtopay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HowToPayItem(
    @Json(name = "bank_logo")
    var bankLogo: String? = "",
    @Json(name = "bank_name")
    var bankName: String? = "",
    @Json(name = "images")
    var images: List<Image>? = listOf()
)
