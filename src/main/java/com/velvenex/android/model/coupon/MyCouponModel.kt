/*
 * Holds one claimed coupon: its id, code, claim and use timestamps kept as strings, and the nested
 * coupon; every property is nullable yet defaults to a non-null value.
 */
package com.velvenex.android.model.coupon

import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MyCouponModel(
    @Json(name = "id")
    var id: Long? = 0L,
    @Json(name = "code")
    var code: String? = "",
    @Json(name = "claimed_at")
    var claimed_at: String? = "",
    @Json(name = "used_at")
    var used_at: String? = "",
    @Json(name = "coupon")
    var coupon: CouponModel? = CouponModel()
) : BaseModel()
