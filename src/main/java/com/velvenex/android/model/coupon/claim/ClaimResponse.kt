/*
 * A result flag with message and code strings, defaulting to false and empty strings when the JSON
 * omits them.
 */
package com.velvenex.android.model.coupon.claim

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimResponse(
    @Json(name = "result")
    var result: Boolean? = false,
    @Json(name = "message")
    var message: String? = "",
    @Json(name = "code")
    var code: String? = ""
)
