/*
 * Moshi-serializable chat shopper state; a key missing from the JSON leaves its field as an empty
 * string or zero.
 */
package com.velvenex.android.model.chat

import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Shopper(

	@Json(name="last_read")
	val lastRead: String? = "",

	@Json(name="min_msg")
	val minMsg: String? = "",

	@Json(name="new_msg")
	val newMsg: Int? = 0
)
