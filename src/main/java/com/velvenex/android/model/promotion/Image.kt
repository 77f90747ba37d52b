/*
 * Holds a promotion image that a Moshi-generated adapter fills from JSON, and flattens it into a
 * Parcel. Unlike Category, caption comes first, then the id flag and id, then photoUrl.
 * createFromParcel must read the fields in that same order.
 */
package com.velvenex.android.model.promotion

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    @Json(name = "caption")
    var caption: String? = "",
    @Json(name = "id")
    var id: Int? = 0,
    @Json(name = "photo_url")
    var photoUrl: String? = ""
): BaseModel() {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Image> {
            // Arguments evaluate left to right, so caption is read first, then the flag, then the
            // id, matching writeToParcel.
            override fun createFromParcel(parcel: Parcel): Image {
                // A leading 0 marks a null id
                return Image(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caption)
        // A local copy lets the null check smart-cast the mutable id.
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            // A present id costs two ints, so id 12 writes 1, 12, while null writes 0 alone.
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(photoUrl)
    }
}
