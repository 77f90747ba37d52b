/*
 * Request body of three nullable integer fields, each defaulting to null, read from and written to
 * JSON by Moshi.
 */
package com.velvenex.android.model.taguser

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagShareRequest(
	@field:Json(name = "postid") val postid : Int? = null,
	@field:Json(name = "couponid") val couponid : Int? = null,
	@field:Json(name = "social") val social : Int? = null
)
