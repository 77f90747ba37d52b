/*
 * Carries one ad log record (post id, type and platform) as nullable strings that Moshi maps to
 * JSON.
 */
package com.velvenex.android.model.ads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdsLog(
    @Json(name = "post_id") var post_id: String? = "",
    @Json(name = "type") var type: String? = "",
    @Json(name = "platform") var platform: String? = "android"
)
