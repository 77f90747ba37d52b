package com.velvenex.android.model.chat

import com.squareup.moshi.JsonClass
import json.JsonName

/**
 * The empty-string defaults apply only when a key is absent. A JSON null still yields null, so
 * callers must handle both "" and null. Prices are kept as strings exactly as received.
 */
@JsonClass(generateAdapter = true)
data class Payload(
  @JsonName(name = "event_id")
  val eventId: String? = "",
  @JsonName(name = "event_title")
  val eventTitle: String? = "",
  @JsonName(name = "full_price")
  val fullPrice: String? = "",
  @JsonName(name = "image")
  val image: String? = "",
  @JsonName(name = "item_id")
  val itemId: String? = "",
  @JsonName(name = "name")
  val name: String? = "",
  @JsonName(name = "price")
  val price: String? = "",
  @JsonName(name = "tag")
  val tag: String? = ""
)
