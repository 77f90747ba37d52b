package com.velvenex.android.model.chat.chatdetail

import ah.CouponListCallbacks

import com.squareup.moshi.JsonClass

import vg.JsonName

@JsonClass(generateAdapter = true)
data class Author(

	@JsonName(name="shopperName")
	val shopperName: String? = "",

	@JsonName(name="shopperID")
	val shopperID: String? = ""

): CouponListCallbacks {

	/**
	 * A null shopperID is reported as an empty string, so callers always get a non-null id.
	 */
	override fun getId(): String {
		return shopperID ?: ""
	}

	fun getName(): String {
		return shopperName ?: ""
	}

	/**
	 * No avatar data exists in this model, so the avatar is always empty.
	 */
	override fun getAvatar(): String {
		return ""
	}
}
