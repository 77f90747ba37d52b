/*
 * Holds one page of shopper reviews and the next-page info. When a key is absent from the JSON,
 * its field falls back to the default below.
 */
package com.velvenex.android.model.shopper

import com.velvenex.android.model.base.NextPageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReviewShopperList(
    @Json(name = "data") val data: List<ReviewShopperModel>? = arrayListOf(),
    @Json(name = "next") val next: NextPageModel? = NextPageModel()
)
