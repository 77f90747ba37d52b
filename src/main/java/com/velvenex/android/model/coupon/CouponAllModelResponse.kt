/*
 * Holds the decoded list of coupons read from a JSON object's data key.
 */
package com.velvenex.android.model.coupon

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CouponAllModelResponse (

    @Json(name = "data")
    val data: List<CouponModel>? = ArrayList()
)
