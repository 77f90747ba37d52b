/*
 * Holds a brand's id, logo URL and name from JSON, defaulting to 0 and empty strings for absent
 * keys, and is parcelable through @Parcelize.
 */
package com.velvenex.android.model.coupon

import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Brand(
    @Json(name = "id")
    var id: Long? = 0L,
    @Json(name = "logo_url")
    var logoUrl: String? = "",
    @Json(name = "name")
    var name: String? = ""
) : BaseModel()
