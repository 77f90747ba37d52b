/*
 * Moshi-mapped coordinate pair whose lat and lon stay strings, empty when missing.
 */
package com.velvenex.android.model.nearby

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
    @Json(name = "lat") var lat: String? = "",
    @Json(name = "lon") var lon: String? = ""
)
