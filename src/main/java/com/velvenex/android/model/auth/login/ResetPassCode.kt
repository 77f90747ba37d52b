/*
 * Single-property model for the JSON key "email", which defaults to an empty string.
 */
package com.velvenex.android.model.auth.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPassCode(
    @field:Json(name = "email")
    val email: String? = ""
)
