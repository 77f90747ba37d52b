/*
 * Shop image entry read from the JSON keys url and basket, each defaulting to an empty string.
 */
package com.velvenex.android.model.shopper

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopImages(
        @Json(name = "url")
        val url: String? = "",
        @Json(name = "basket")
        val basket: String? = ""
)
