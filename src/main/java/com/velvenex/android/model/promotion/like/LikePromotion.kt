/*
 * Holds a like's id and post id as nullable strings that default to empty, and wraps an instance
 * as the data of a BaseResult.
 */
package com.velvenex.android.model.promotion.like

import com.velvenex.android.model.base.BaseResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikePromotion(
        @Json(name = "id") var id: String? = "" ,
        @Json(name = "post_id") var post_id: String? = ""
)
fun LikePromotion.toBaseResult():BaseResult<LikePromotion> = BaseResult<LikePromotion>(data = this)
