/*
 * Moshi-mapped page of NearbyModel items with a next NextPageModel, defaulting to an empty list
 * and NextPageModel().
 */
package com.velvenex.android.model.nearby

import com.velvenex.android.model.base.NextPageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NearbyListModel(
    @Json(name = "data") val data: List<NearbyModel>? = mutableListOf(),
    @Json(name = "next") val next: NextPageModel? = NextPageModel()
)
