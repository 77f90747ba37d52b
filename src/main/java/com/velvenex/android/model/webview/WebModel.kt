/*
 * Moshi JSON shape of a web item, where a missing key gives an empty string and an explicit JSON
 * null stays null.
 */
package com.velvenex.android.model.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebModel(
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "content")
    val content: String? = "",
    @Json(name = "photo_url")
    val photo_url: String? = "",
    @Json(name = "description")
    val description: String? = ""
)
