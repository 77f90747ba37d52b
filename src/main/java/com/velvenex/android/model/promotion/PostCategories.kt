/*
 * Holds a post category parsed from JSON with id, name and slug, which default to 0 and empty
 * strings, and copies itself through an Android Parcel.
 */
package com.velvenex.android.model.promotion

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostCategories(
    @Json(name = "id")
    var id: Int? = 0,
    @Json(name = "name")
    var name: String? = "",
    @Json(name = "slug")
    var slug: String? = ""
) : BaseModel() {
    /**
     * Writes a presence flag before id so that a null id survives: id 5 writes 1 then 5, and null
     * writes only 0. createFromParcel reads in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(name)
        out.writeString(slug)
    }

    companion object CREATOR : Parcelable.Creator<PostCategories> {
        override fun createFromParcel(ip: Parcel): PostCategories {
            return PostCategories(
                if (ip.readInt() == 0) null else ip.readInt(),
                ip.readString(),
                ip.readString()
            )
        }

        override fun newArray(size: Int): Array<PostCategories?> {
            return arrayOfNulls(size)
        }
    }
}
