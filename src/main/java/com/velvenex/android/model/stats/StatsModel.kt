/*
 * Holds three optional string values read from the keys "slug", "post" and "item_id"; each one is
 * null when absent.
 */
package com.velvenex.android.model.stats

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class StatsModel(
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "post") val post: String? = null,
    @Json(name = "item_id") val item_id: String? = null
)
