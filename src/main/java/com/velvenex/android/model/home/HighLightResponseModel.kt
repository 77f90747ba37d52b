package com.velvenex.android.model.home

import com.squareup.moshi.JsonClass
import vg.f_2

/**
 * Every field has a default, so a missing key keeps that default, while a key sent as JSON null
 * stores null.
 */
@JsonClass(generateAdapter = true)
data class HighLightResponseModel(
    @f_2(name = "highlight_position_one") var highlightPositionOne: List<HighlightPromotion>? = listOf(),
    @f_2(name = "highlight_position_three") var highlightPositionThree: HighlightPromotion? = HighlightPromotion(),
    @f_2(name = "highlight_position_two") var highlightPositionTwo: HighlightPromotion? = HighlightPromotion()
)
