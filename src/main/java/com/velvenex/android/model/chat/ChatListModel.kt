/*
 * Moshi-decoded chat list plus subscribe_id; missing keys fall back to an empty list and an empty
 * string.
 */
package com.velvenex.android.model.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatListModel(
  @Json(name = "chats")
  val chats: List<ChatModel>? = arrayListOf(),
  @Json(name = "subscribe_id")
  val subscribe_id: String? = ""
)
