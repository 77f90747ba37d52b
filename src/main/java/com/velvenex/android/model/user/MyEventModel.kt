/*
 * Moshi model with five fields: absent numbers default to 0, absent text to empty, and only badge
 * is mutable.
 */
package com.velvenex.android.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyEventModel(
    @Json(name = "id") val id: Int? = 0,
    @Json(name = "icon") val icon: Int? = 0,
    @Json(name = "text") val text: String? = "",
    @Json(name = "size") val size: Int? = 0,
    @Json(name = "badge") var badge: Int? = 0,
)
