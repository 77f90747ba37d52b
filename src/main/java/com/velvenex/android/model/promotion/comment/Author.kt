/*
 * Author holds an avatar URL, a display name and a string id; Moshi reads it from JSON, and it
 * writes itself to an Android Parcel that CREATOR reads back.
 */
package com.velvenex.android.model.promotion.comment

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Author(

	@field:Json(name = "avatar_url")
	@get:JvmName("getAvatarUrl")
	var avatarUrl: String? = "",

	@field:Json(name = "display_name")
	@get:JvmName("getDisplayName")
	var displayName: String? = "",

	@field:Json(name = "id")
	@get:JvmName("getId")
	var id: String? = ""
) : BaseModel() {

	/**
	 * The strings are written in declaration order because createFromParcel reads them back by
	 * position; reordering either side would swap the fields.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.let {
			it.writeString(avatarUrl)
			it.writeString(displayName)
			it.writeString(id)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Author> {
			override fun createFromParcel(parcel: Parcel): Author {
				// readString gives null back for a string written as null, so null fields survive
				// the round trip.
				return Author(
					parcel.readString(),
					parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<Author?> {
				return arrayOfNulls(size)
			}
		}
	}
}
