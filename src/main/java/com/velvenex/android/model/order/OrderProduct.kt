/*
 * Holds one ordered product's JSON fields. Every property is nullable and defaults to empty or
 * zero, so a missing key gives "" or 0, while an explicit JSON null stays null.
 */
package com.velvenex.android.model.order

import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
@Parcelize
data class OrderProduct(
    @Json(name = "description")
    var description: String? = "",
    @Json(name = "image")
    var image: String? = "",
    @Json(name = "name")
    var name: String? = "",
    @Json(name = "price")
    var price: Double? = 0.0,
    @Json(name = "quantity")
    var quantity: Int? = 0,
    @Json(name = "full_price")
    var fullPrice: Double? = 0.0,
    @Json(name = "item_price")
    var itemPrice: Double? = 0.0
) : BaseModel()
