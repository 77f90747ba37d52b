/*
 * Holds one nearby-listing entry as parsed from JSON with Moshi, mapping each snake_case key to a
 * camelCase property through its Json annotation. The entry carries counters, flags, scores,
 * promotion times and text fields, plus a nested Brand and Nearest object; distance and all times
 * stay as unparsed strings.
 */
package com.velvenex.android.model.nearby

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With the generated adapter, a key missing from the JSON keeps its default, while an explicit
 * JSON null sets null because every property is nullable. Each instance builds its own Brand and
 * Nearest defaults. All properties are var, so equality and hashCode change after mutation.
 */
@JsonClass(generateAdapter = true)
data class NearbyModel(
    @Json(name = "bookmark")
    var bookmark: Boolean? = false,
    @Json(name = "brand")
    var brand: Brand? = Brand(),
    @Json(name = "count_comment")
    var countComment: Long? = 0,
    @Json(name = "count_loved")
    var countLoved: Long? = 0,
    @Json(name = "count_view")
    var countView: Long? = 0,
    @Json(name = "cover_photo_url")
    var coverPhotoUrl: String? = "",
    @Json(name = "distance")
    var distance: String? = "",
    @Json(name = "id")
    var id: String? = "",
    @Json(name = "is_blog")
    var isBlog: Boolean? = false,
    @Json(name = "is_pin")
    var isPin: Boolean? = false,
    @Json(name = "is_supersave")
    var isSupersave: Boolean? = false,
    @Json(name = "like")
    var like: Boolean? = false,
    @Json(name = "logs_share_facebook")
    var logsShareFacebook: Int? = 0,
    @Json(name = "logs_share_line")
    var logsShareLine: Int? = 0,
    @Json(name = "logs_share_twitter")
    var logsShareTwitter: Int? = 0,
    @Json(name = "name")
    var name: String? = "",
    @Json(name = "nearest")
    var nearest: Nearest? = Nearest(),
    @Json(name = "place_score")
    var placeScore: Int? = 0,
    @Json(name = "post_date")
    var postDate: String? = "",
    @Json(name = "post_score")
    var postScore: Double? = 0.0,
    @Json(name = "post_type")
    var postType: Int? = 0,
    @Json(name = "post_url_key")
    var postUrlKey: String? = "",
    @Json(name = "price_text")
    var priceText: String? = "",
    @Json(name = "price_type")
    var priceType: Int? = 0,
    @Json(name = "promotion_end_time")
    var promotionEndTime: String? = "",
    @Json(name = "promotion_start_time")
    var promotionStartTime: String? = "",
    @Json(name = "promotion_time_note")
    var promotionTimeNote: String? = "",
    @Json(name = "social_description")
    var socialDescription: String? = "",
    @Json(name = "time_score")
    var timeScore: Int? = 0,
    @Json(name = "updated_at")
    var updatedAt: String? = "",
    @Json(name = "value_score")
    var valueScore: Int? = 0
)
