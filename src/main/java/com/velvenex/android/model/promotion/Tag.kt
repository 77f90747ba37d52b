/*
 * Tag is an id and name pair that Moshi serializes and that writes itself to an Android Parcel;
 * CREATOR rebuilds it by reading the fields back in the same order.
 */
package com.velvenex.android.model.promotion

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Tag(

	@field:Json(name = "id")
	@get:JvmName("getId")
	var id: Int? = 0,

	@field:Json(name = "name")
	@get:JvmName("getName")
	var name: String? = ""
) : BaseModel() {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Presence flag, then the value (0 when absent)
		id?.let { dest.writeInt(1) }
		// When id is null, only this single 0 is written, and the reader takes it as the absent
		// flag. For id 5 the parcel holds 1 and then 5.
		dest.writeInt(id ?: 0)
		dest.writeString(name)
	}

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<Tag> {
			override fun createFromParcel(parcel: Parcel): Tag {
				return Tag(
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<Tag?> {
				return arrayOfNulls(size)
			}
		}
	}
}
