/*
 * Describes one article entry read from JSON; each field takes the key named in its @Json, and a
 * missing key leaves null.
 */
package com.velvenex.android.model.promotion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleHomeModel(
        @Json(name = "id") val id: Int? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "post_url_key") val post_url_key: String? = null,
        @Json(name = "cover_photo_url") val cover_photo_url: String? = null
)
