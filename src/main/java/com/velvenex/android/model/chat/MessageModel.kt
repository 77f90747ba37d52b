package com.velvenex.android.model.chat

import com.squareup.moshi.JsonClass
import json.JsonName

/**
 * Every field defaults to a non-null value, but a JSON null still overrides that default with
 * null.
 */
@JsonClass(generateAdapter = true)
data class MessageModel(
  @JsonName(name = "payload")
  val payload: Payload? = Payload(),
  @JsonName(name = "source")
  val source: String? = "",
  @JsonName(name = "timestamp")
  val timestamp: String? = "",
  @JsonName(name = "type")
  val type: String? = ""
)
