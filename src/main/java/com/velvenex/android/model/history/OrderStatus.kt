/*
 * Holds an order's status fields, read from the JSON keys named in @Json. Missing keys fall back
 * to the property defaults, and toBaseResult wraps the instance as the data of a BaseResult.
 */
package com.velvenex.android.model.history

import com.velvenex.android.model.base.BaseResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderStatus(
    @field:Json(name = "id") var id: Long? = 0,
    @field:Json(name = "status") var status: String? = "",
    @field:Json(name = "status_message") var status_message: String? = "",
    @field:Json(name = "gen_qrcode") var genQrcode: Boolean = false,
    @field:Json(name = "post_id") var post_id: String? = ""
)

fun OrderStatus.toBaseResult(): BaseResult<OrderStatus> = BaseResult<OrderStatus>(data = this)
