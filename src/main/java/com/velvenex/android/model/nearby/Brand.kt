/*
 * Moshi-mapped brand with logo_url, name and slug strings, each empty when its key is absent.
 */
package com.velvenex.android.model.nearby

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Brand(
    @Json(name = "logo_url") var logoUrl: String?="",
    @Json(name = "name") var name: String?="",
    @Json(name = "slug") var slug: String?=""
)
