/*
 * Describes the three highlight slots of a home response: position one holds a list of promotions,
 * and positions two and three hold one promotion each.
 */
package com.velvenex.android.model.home

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class HighLightResponseModel(
    @Json(name = "highlight_position_one") var highlightPositionOne: List<HighlightPromotion>? = listOf(),
    @Json(name = "highlight_position_three") var highlightPositionThree: HighlightPromotion? = HighlightPromotion(),
    @Json(name = "highlight_position_two") var highlightPositionTwo: HighlightPromotion? = HighlightPromotion()
)
