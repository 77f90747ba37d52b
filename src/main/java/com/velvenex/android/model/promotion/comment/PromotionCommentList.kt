/*
 * Holds one page of promotion comments with a NextPageModel for the next page; each falls back to
 * an empty instance when absent, and toBaseResult wraps the page.
 */
package com.velvenex.android.model.promotion.comment

import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.NextPageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionCommentList(
    @Json(name = "data")
    val `data`: List<PromotionComment>? = ArrayList(),
    @Json(name = "next")
    val next: NextPageModel? = NextPageModel()
)

fun PromotionCommentList.toBaseResult(): BaseResult<PromotionCommentList> = BaseResult(data = this)
