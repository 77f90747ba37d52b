/*
 * Holds one promotion comment as read from JSON, plus a dateLong field that has no @Json name, so
 * it uses its property name as the key; toBaseResult wraps the comment as a BaseResult's data.
 */
package com.velvenex.android.model.promotion.comment

import com.velvenex.android.model.base.BaseModel
import com.velvenex.android.model.base.BaseResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, which the adapter falls back on when a key is missing from the
 * JSON.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PromotionComment(
    @Json(name = "author")
    var author: Author? = Author(),
    @Json(name = "comment_text")
    var commentText: String? = "",
    @Json(name = "count_reply")
    var countReply: Int? = 0,
    @Json(name = "created_at")
    var createdAt: String? = "",
    @Json(name = "id")
    var id: String? = "",
    @Json(name = "updated_at")
    var updatedAt: String? = "",

    var dateLong: Long? = 0
) : BaseModel()

fun PromotionComment.toBaseResult(): BaseResult<PromotionComment> = BaseResult(data = this)
