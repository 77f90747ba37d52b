/*
 * Holds distance, id, name and location, which default to empty strings and a new Location() when
 * JSON keys are absent.
 */
package com.velvenex.android.model.nearby

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Nearest(
    @Json(name = "distance")
    var distance: String? = "",
    @Json(name = "id")
    var id: String? = "",
    @Json(name = "location")
    var location: Location? = Location(),
    @Json(name = "name")
    var name: String? = ""
)
