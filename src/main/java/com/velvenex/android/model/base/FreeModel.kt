/*
 * JSON object with a single id string that defaults to empty.
 */
package com.velvenex.android.model.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FreeModel(
    @field:Json(name = "id")
    val id: String = ""
)
