/*
 * Holds a chat detail payload for Moshi: a room, its messages and a subscription id, each nullable
 * but defaulting to an empty room, an empty list or an empty string. Two extension functions wrap
 * a model or a message list in the shared result types.
 */
package com.velvenex.android.model.chat.chatdetail

import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.BaseResultList
import com.velvenex.android.model.chat.ChatModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi pairs this class with the generated ChatDetailModelJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ChatDetailModel(
    @Json(name = "room")
    val room: ChatModel? = ChatModel(),
    @Json(name = "messages")
    val messages: List<ChatDetailMessage>? = ArrayList(),
    @Json(name = "subscribe_id")
    val subscribe_id: String? = ""
)

fun ChatDetailModel.toBaseResult() : BaseResult<ChatDetailModel>{
    return BaseResult(data = this)
}

fun List<ChatDetailMessage>.toBaseResultList(): BaseResultList<ChatDetailMessage> {
    return BaseResultList(data = this)
}
