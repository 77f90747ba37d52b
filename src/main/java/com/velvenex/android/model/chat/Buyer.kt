/*
 * Moshi-generated adapter target for a buyer's chat state; keys missing from JSON take these
 * defaults, while explicit nulls stay null.
 */
package com.velvenex.android.model.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Buyer(
  @Json(name = "last_read")
  val lastRead: String? = "",
  @Json(name = "min_msg")
  val minMsg: String? = "",
  @Json(name = "new_msg")
  var newMsg: Int? = 0
)
