/*
 * Holds three nullable boolean flags read from the JSON keys brands, gender and age; any key
 * missing from the JSON becomes false.
 */
package com.velvenex.android.model.taguser

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckTagUserModel(
        @field:Json(name = "brands") val brands: Boolean? = false,
        @field:Json(name = "gender") val gender: Boolean? = false,
        @field:Json(name = "age") val age: Boolean? = false
)
