/*
 * Holds a shopper's profile as read from JSON, where the key _id maps to id; any property built
 * without a value gets an empty string, 0 or 0f.
 */
package com.velvenex.android.model.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileShopper(
    @Json(name = "avatar_url")
    val avatarUrl: String? = "",
    @Json(name = "completed_orders")
    val completedOrders: Int? = 0,
    @Json(name = "display_name")
    val displayName: String? = "",
    @Json(name = "_id")
    val id: String? = "",
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "profile_image_url")
    val profileImageUrl: String? = "",
    @Json(name = "score")
    val score: Float? = 0f,
    @Json(name = "surname")
    val surname: String? = ""
)
