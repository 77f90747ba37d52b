/*
 * Holds an author's JSON fields and moves them through Android parcels. writeToParcel and
 * createFromParcel must agree on the order: three strings, the id behind its presence flag, then
 * name.
 */
package com.velvenex.android.model.promotion

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When a key is missing, Moshi keeps the default (an empty cover URL and id 0), while an explicit
 * JSON null sets null.
 */
@JsonClass(generateAdapter = true)
data class Author(
        @Json(name = "author_cover_photo_url") var authorCoverPhotoUrl: String? = "",
        @Json(name = "author_description") var authorDescription: String? = null,
        @Json(name = "display_name") var displayName: String? = null,
        @Json(name = "id") var id: Int? = 0,
        @Json(name = "name") var name: String? = null
): BaseModel(){
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(authorCoverPhotoUrl)
        out.writeString(authorDescription)
        out.writeString(displayName)
        // A presence flag precedes the id so that null survives the round trip
        val id = this.id
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(name)
    }
    companion object CREATOR : Parcelable.Creator<Author> {
        override fun createFromParcel(parcel: Parcel): Author {
            return Author(
                    authorCoverPhotoUrl = parcel.readString(),
                    authorDescription = parcel.readString(),
                    displayName = parcel.readString(),
                    id = if (parcel.readInt() == 0) null else parcel.readInt(),
                    name = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Author?> {
            return arrayOfNulls(size)
        }
    }
}
