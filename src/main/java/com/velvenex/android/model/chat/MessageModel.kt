/*
 * Describes one message; keys omitted from the JSON default to an empty Payload or empty strings.
 */
package com.velvenex.android.model.chat

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class MessageModel(
  @Json(name = "payload")
  val payload: Payload? = Payload(),
  @Json(name = "source")
  val source: String? = "",
  @Json(name = "timestamp")
  val timestamp: String? = "",
  @Json(name = "type")
  val type: String? = ""
)
