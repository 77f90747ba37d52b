/*
 * Holds an ads page decoded from JSON; missing keys fall back to an empty list for data, a new
 * NextPageModel for next, and null elsewhere.
 */
package com.velvenex.android.model.ads

import com.velvenex.android.model.base.NextPageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdsListModel(
    @Json(name = "data") val data: List<AdsListResponse>? = mutableListOf(),
    @Json(name = "countdown") val countdown: Long? = null,
    @Json(name = "flash_sale_time") val flash_sale_time: String? = null,
    @Json(name = "next") val next: NextPageModel? = NextPageModel()
)
