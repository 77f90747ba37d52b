/*
 * Holds a list of promotion Data items under "data" and a NextPageModel under "next", defaulting
 * to an empty list and a new NextPageModel when either key is absent.
 */
package com.velvenex.android.model.nearby

import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.promotion.Data
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionListModel(
    @Json(name = "data")
    val data: List<Data>? = arrayListOf(),
    @Json(name = "next")
    val next: NextPageModel? = NextPageModel()
)
