/*
 * Chat message model read from JSON, which the chat UI treats both as a text message and as an
 * image message. Its text, image URL and user are derived from type, send_id, source and payload.
 */
package com.velvenex.android.model.chat.chatdetail

import com.stfalcon.chatkit.commons.models.IUser
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.MessageContentType

import com.squareup.moshi.JsonClass

import app.glide.DimenUtils

import java.util.Date

import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ChatDetailMessage(

	@Json(name="room_id")
	val room_id: String? = "",

	@Json(name="send_id")
	val send_id: String? = "",

	@Json(name="type")
	val type: String? = "",

	@Json(name="payload")
	val payload: ChatDetailPayload? = ChatDetailPayload(),

	@Json(name="timestamp")
	val timestamp: String? = "",

	@Json(name="source")
	val source: String? = "",

	@Json(name="message_id")
	val message_id: String? = ""

): IMessage, MessageContentType, MessageContentType.Image {

	override fun getCreatedAt(): Date {
		return DimenUtils.toDate(timestamp)
	}

	override fun getId(): String {
		return message_id ?: ""
	}

	override fun getImageUrl(): String? {
		// Only messages of type "image" report a URL. Any other type returns null, even if the
		// payload carries one.
		return if(type == "image") {
			payload?.url
		} else {
			null
		}
	}

	override fun getText(): String {
		return payload?.text ?: ""
	}

	override fun getUser(): IUser {
		// Order status and address messages get the fixed ID "SHOPPER", while all other messages
		// use source as the ID. The name is always send_id.
		return if(type == "order_status_update" || type == "order_address_add" || type == "order_address_update") {
			Author(
				shopperName = send_id ?: "",
				shopperID = "SHOPPER"
			)
		} else {
			Author(
				shopperName = send_id ?: "",
				shopperID = source ?: ""
			)
		}
	}
}
