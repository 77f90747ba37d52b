/*
 * Holds a list of MyCouponModel; an absent data key yields an empty list.
 */
package com.velvenex.android.model.coupon

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CouponMyModelResponse(
    @field:Json(name = "data")
    val data: List<MyCouponModel>? = arrayListOf()
)
