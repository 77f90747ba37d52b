/*
 * Describes a shopper's profile as read from JSON. Every property is nullable, and when its key is
 * absent it takes an empty, zero or empty-list default; badge alone defaults to null. Each
 * instance gets its own new shop_images list.
 */
package com.velvenex.android.model.shopper

import com.velvenex.android.model.user.badge.BadgeModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.velvenex.android.model.base.BaseResult

@JsonClass(generateAdapter = true)
data class ShopperCreditModel(
        @Json(name = "id")
        val id: String? = "",
        @Json(name = "profile_image_url")
        val profile_image_url: String? = "",
        @Json(name = "display_name")
        val display_name: String? = "",
        @Json(name = "shop_images")
        val shop_images: List<ShopImages>? = mutableListOf(),
        @Json(name = "shop_description")
        val shop_description: String? = "",
        @Json(name = "score")
        val score: Float? = 0f,
        @Json(name = "completed_orders")
        val completed_orders: Int? = 0,
        @Json(name = "average_response_chat")
        val average_response_chat: String? = "",
        @Json(name = "reviews_count")
        val reviews_count: Long? = 0,
        @Json(name = "badge")
        val badge: BadgeModel? = null
)

/**
 * Wraps this model in a BaseResult, passing it as the data argument.
 */
fun ShopperCreditModel.toBaseResult(): BaseResult<ShopperCreditModel> {
    return BaseResult(data = this)
}
