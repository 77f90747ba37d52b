/*
 * Holds one promoted item: cover and link URLs, platform, title, description, pricing, rating,
 * sold count, like flag and images. Moshi fills it from snake_case JSON keys. Nearly every field
 * has a non-null default, so a missing key yields an empty string, zero, false, a default Platform
 * or an empty list. latest_at is the exception and defaults to null.
 */
package com.velvenex.android.model.ads.redux

import com.velvenex.android.model.ads.Platform
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoveAdsReduxModel(
    @Json(name = "cover_url") var coverUrl: String? = "",
    @Json(name = "description") var description: String? = "",
    @Json(name = "id") var id: String? = "",
    @Json(name = "link_url") var linkUrl: String? = "",
    @Json(name = "platform") var platform: Platform? = Platform(),
    @Json(name = "promotion_type") var promotionType: String? = "",
    @Json(name = "show_description") var showDescription: Boolean? = false,
    @Json(name = "title") var title: String? = "",
    @Json(name = "discount_percent") var discount_percent: Int? = 0,
    @Json(name = "rating") var rating: Double? = 0.0,
    @Json(name = "sold") var sold: Int? = 0,
    @Json(name = "price") var price: Int? = 0,
    @Json(name = "full_price") var full_price: Int? = 0,
    @Json(name = "like") var like: Boolean? = false,

    @Json(name = "img_url") var img_url: List<String>? = ArrayList(),
    @Json(name = "latest_at") var latest_at: String? = null,
) {
    /**
     * Copies only id and like from the other instance. Every other field keeps its current value,
     * including title, price and images.
     */
    fun update(model: LoveAdsReduxModel) {
        this.id = model.id
        this.like = model.like
    }
}
