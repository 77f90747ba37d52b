/*
 * Holds a buyer's avatar link, display name and id; each defaults to an empty string when
 * constructed without it.
 */
package com.velvenex.android.model.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileBuyer(
    @Json(name = "avatar_url")
    val avatarUrl: String? = "",
    @Json(name = "display_name")
    val displayName: String? = "",
    @Json(name = "id")
    val id: String? = ""
)
