/*
 * Holds a brand's id, logo URL and name, which Moshi maps from JSON keys, and flattens them into
 * an Android Parcel. writeToParcel and CREATOR have to write and read the fields in the same
 * order.
 */
package com.velvenex.android.model.promotion

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Brand(

        @Json(name = "id")
        var id: Int? = 0,

        @Json(name = "logo_url")
        var logoUrl: String? = "",

        @Json(name = "name")
        var name: String? = ""

) : BaseModel() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // A leading flag marks whether the id is present
                val id = id
                // Example: id 7 writes 1 and then 7, while a null id writes only 0, so a reader
                // must check the flag before reading another int.
                if (id == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(id)
                }
                dest.writeString(logoUrl)
                dest.writeString(name)
        }

        companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<Brand> = object : Parcelable.Creator<Brand> {
                        // Kotlin evaluates these arguments left to right, so the flag, then the id
                        // only when the flag is non-zero, then logoUrl and name are read in the
                        // order they were written.
                        override fun createFromParcel(source: Parcel) = Brand(
                                if (source.readInt() == 0) null else source.readInt(),
                                source.readString(),
                                source.readString()
                        )

                        override fun newArray(size: Int): Array<Brand?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
