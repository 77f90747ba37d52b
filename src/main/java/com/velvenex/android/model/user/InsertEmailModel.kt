/*
 * Carries one email string from JSON, which defaults to empty when the key is absent.
 */
package com.velvenex.android.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsertEmailModel(
    @Json(name = "email")
    val email: String? = "",
)
