/*
 * Holds the token and user id from a JSON object; absent keys default to empty strings.
 */
package com.velvenex.android.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnonymousModel(
    @Json(name = "token")
    val token: String? = "",
    @Json(name = "user_id")
    val userId: String? = "",
)
