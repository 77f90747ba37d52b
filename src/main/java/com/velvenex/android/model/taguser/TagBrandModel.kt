/*
 * Holds a nullable id, name and logo_url from JSON; missing keys default to 0 or to empty strings.
 */
package com.velvenex.android.model.taguser

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagBrandModel(
        @field:Json(name = "id") val id: Int? = 0,
        @field:Json(name = "name") val name: String? = "",
        @field:Json(name = "logo_url") val logo_url: String? = ""
)
