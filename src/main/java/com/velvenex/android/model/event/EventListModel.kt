/*
 * Declares the event-list payload: a nullable event list and next-page info, each defaulting to a
 * fresh non-null value.
 */
package com.velvenex.android.model.event

import com.velvenex.android.model.base.NextPageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventListModel(
  @field:Json(name = "data")
  val data: List<EventModel>? = arrayListOf(),
  @field:Json(name = "next")
  val next: NextPageModel? = NextPageModel()
)
