/*
 * Describes an event post as JSON that Moshi reads and writes, plus a helper that wraps an event
 * in a BaseResult. Each field maps to a snake_case JSON key through @Json. Every field has a
 * default, so a missing key takes that default, while an explicit JSON null still yields null for
 * the nullable fields.
 */
package com.velvenex.android.model.event

import com.velvenex.android.model.ads.AdsListResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.velvenex.android.model.base.BaseResult

/**
 * The generated adapter is built at compile time, so parsing does not depend on reflection, and it
 * applies the constructor defaults for absent keys.
 */
@JsonClass(generateAdapter = true)
data class EventModel(
    @Json(name = "id") val id: String? = "",
    @Json(name = "type_ads") val type_ads: Boolean? = false,
    @Json(name = "ads") val ads: List<AdsListResponse>? = ArrayList(),
    @Json(name = "send_ads_slide") var send_ads_slide: Boolean = false,
    @Json(name = "send_ads_appear") var send_ads_appear: Boolean = false,
    @Json(name = "title") val title: String? = "",
    @Json(name = "cover_image") val cover_image: String? = "",
    @Json(name = "items") val items: List<EventItem>? = ArrayList(),
    @Json(name = "brand") val brand: EventBrand? = EventBrand(),
    @Json(name = "start_date") val start_date: String? = "",
    @Json(name = "end_date") val end_date: String? = "",
    @Json(name = "created_date") val created_date: String? = "",
    @Json(name = "category") val category: String? = "",
    @Json(name = "tags") val tags: List<EventTags>? = ArrayList(),
    @Json(name = "promotion_text") val promotion_text: String? = "",
    @Json(name = "description") val description: String? = "",
    @Json(name = "slug") val slug: String? = "",
    @Json(name = "create_by") val create_by: String? = "",
    @Json(name = "status") val status: String? = "",
    @Json(name = "post_date") val post_date: String? = "",
    @Json(name = "view") val view: String? = "",
    @Json(name = "shoppers") val shoppers: List<EventShoppers>? = ArrayList(),
    @Json(name = "password_flag") val password_flag: Boolean? = false,
    @Json(name = "post_type") val post_type: String? = "",
    @Json(name = "shopper_owner_id") val shopper_owner_id: String? = "",
    @Json(name = "user_edit_post") val user_edit_post: Boolean? = false,
    @Json(name = "user_add_item") val user_add_item: Boolean? = false,
)

/**
 * The event itself becomes the result's data, and any other BaseResult parameters keep their
 * declared defaults.
 */
fun EventModel.toBaseResult() = BaseResult(
    data = this,
)
