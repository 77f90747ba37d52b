package com.velvenex.android.model.chat

import com.squareup.moshi.JsonClass

import vg.JsonName

/**
 * Missing keys fall back to these defaults, while explicit JSON nulls stay null.
 */
@JsonClass(generateAdapter = true)
data class Shopper(

	@JsonName(name="last_read")
	val lastRead: String? = "",

	@JsonName(name="min_msg")
	val minMsg: String? = "",

	@JsonName(name="new_msg")
	val newMsg: Int? = 0
)
