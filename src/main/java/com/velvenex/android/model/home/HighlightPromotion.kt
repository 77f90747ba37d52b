/*
 * Holds one promotion's cover photo URL, id, link and post key; each field defaults to an empty
 * string.
 */
package com.velvenex.android.model.home

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class HighlightPromotion(
    @Json(name = "cover_photo_url") var coverPhotoUrl: String? = "",
    @Json(name = "id") var id: String? = "",
    @Json(name = "link") var link: String? = "",
    @Json(name = "post_url_key") var postUrlKey: String? = ""
)
