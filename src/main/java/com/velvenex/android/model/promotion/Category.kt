/*
 * Holds a promotion category that a Moshi-generated adapter fills from JSON, and flattens it into
 * a Parcel. writeToParcel and CREATOR.createFromParcel must keep the same order: id flag, id,
 * name, slug, because a Parcel is read back in the order it was written.
 */
package com.velvenex.android.model.promotion

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "id")
    var id: Int? = 0,
    @Json(name = "name")
    var name: String? = "",
    @Json(name = "slug")
    var slug: String? = ""
): BaseModel() {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Category> {
            // Kotlin evaluates constructor arguments left to right, so the flag is read before the
            // id value.
            override fun createFromParcel(parcel: Parcel): Category {
                // A leading 0 marks a null id
                return Category(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The mutable property is copied to a local so the null check smart-casts it for writeInt.
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            // A flag of 1 comes before the value. For example, id 7 is written as 1, 7, while a
            // null id is written as 0 alone.
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(slug)
    }
}
