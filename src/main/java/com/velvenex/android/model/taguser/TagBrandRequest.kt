/*
 * Holds a nullable list of integers under the JSON key brands, empty by default.
 */
package com.velvenex.android.model.taguser

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagBrandRequest(
        @field:Json(name = "brands") val brands: List<Int>? = arrayListOf()
)
