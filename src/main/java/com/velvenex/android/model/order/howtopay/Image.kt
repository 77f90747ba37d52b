/*
 * Holds one instruction image with two description texts, decoded by Moshi; absent keys default to
 * empty strings.
 */
package com.velvenex.android.model.order.howtopay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    @Json(name = "desc1")
    var desc1: String? = "",
    @Json(name = "desc2")
    var desc2: String? = "",
    @Json(name = "image")
    var image: String? = ""
)
