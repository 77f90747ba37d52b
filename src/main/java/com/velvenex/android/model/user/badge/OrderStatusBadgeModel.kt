/*
 * Holds four nullable Int counts under the JSON names quotation, paid, prepare and shipped, each
 * defaulting to 0 when absent.
 */
package com.velvenex.android.model.user.badge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderStatusBadgeModel(
    @Json(name = "quotation") val quotation: Int? = 0,
    @Json(name = "paid") val paid: Int? = 0,
    @Json(name = "prepare") val prepare: Int? = 0,
    @Json(name = "shipped") val shipped: Int? = 0
)
