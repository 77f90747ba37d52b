/*
 * One page of TagBrandModel entries plus a NextPageModel; absent keys default to an empty list and
 * to NextPageModel().
 */
package com.velvenex.android.model.taguser

import com.velvenex.android.model.base.NextPageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagBrandPage(
        @field:Json(name = "data") val data: List<TagBrandModel>? = arrayListOf(),
        @field:Json(name = "next") val next: NextPageModel? = NextPageModel()
)
