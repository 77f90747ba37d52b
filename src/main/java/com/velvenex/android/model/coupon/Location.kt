/*
 * Holds a latitude and longitude, each nullable and defaulting to 0.0.
 */
package com.velvenex.android.model.coupon

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Location(
    @field:Json(name = "lat")
    var lat: Double? = 0.0,
    @field:Json(name = "lng")
    var lng: Double? = 0.0
)
