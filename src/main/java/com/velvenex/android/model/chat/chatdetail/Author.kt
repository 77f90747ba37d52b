/*
 * Chat user built from JSON shopper fields and exposed as the chat UI's IUser. Null fields read as
 * empty strings, and the avatar is always empty.
 */
package com.velvenex.android.model.chat.chatdetail

import com.stfalcon.chatkit.commons.models.IUser

import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Author(

	@Json(name="shopperName")
	val shopperName: String? = "",

	@Json(name="shopperID")
	val shopperID: String? = ""

): IUser {

	override fun getId(): String {
		return shopperID ?: ""
	}

	override fun getName(): String {
		return shopperName ?: ""
	}

	override fun getAvatar(): String {
		return ""
	}
}
