/*
 * Moshi model for three optional string answers, each null when its key is absent.
 */
package com.velvenex.android.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Survey(
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "age") val age: String? = null,
    @Json(name = "province") val province: String? = null
)
