/*
 * Holds the fields of a message payload: all eight, prices included, are nullable strings. Each
 * key absent from the JSON becomes an empty string through the declared defaults.
 */
package com.velvenex.android.model.chat

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Payload(
  @Json(name = "event_id")
  val eventId: String? = "",
  @Json(name = "event_title")
  val eventTitle: String? = "",
  @Json(name = "full_price")
  val fullPrice: String? = "",
  @Json(name = "image")
  val image: String? = "",
  @Json(name = "item_id")
  val itemId: String? = "",
  @Json(name = "name")
  val name: String? = "",
  @Json(name = "price")
  val price: String? = "",
  @Json(name = "tag")
  val tag: String? = ""
)
