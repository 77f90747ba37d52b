/*
 * Holds a branch's description, id, latitude, longitude and name, with Moshi mapping the JSON
 * keys, and a Parcel format for Android. writeToParcel writes the fields in constructor order,
 * with an int flag before each nullable number, and CREATOR reads them back in that same order.
 */
package com.velvenex.android.model.promotion

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandBranche(

        @Json(name = "description")
        var description: String? = "",

        @Json(name = "id")
        var id: Int? = 0,

        @Json(name = "lat")
        var lat: Double? = 0.0,

        @Json(name = "lng")
        var lng: Double? = 0.0,

        @Json(name = "name")
        var name: String? = ""

) : BaseModel() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(description)
                // Nullable numbers are preceded by a presence flag
                val id = id
                // Example: id 3, lat null and lng 2.5 write 1, 3, then 0, then 1, 2.5. A null
                // takes one int slot, and a present value takes the flag plus its own value.
                if (id == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(id)
                }
                val lat = lat
                if (lat == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeDouble(lat)
                }
                val lng = lng
                if (lng == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeDouble(lng)
                }
                dest.writeString(name)
        }

        companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<BrandBranche> = object : Parcelable.Creator<BrandBranche> {
                        override fun createFromParcel(source: Parcel): BrandBranche {
                                // Arguments evaluate left to right, so each flag read is followed
                                // by its value read, matching the write order. A field added to
                                // one side but not the other would shift every later read.
                                return BrandBranche(
                                        source.readString(),
                                        if (source.readInt() == 0) null else source.readInt(),
                                        if (source.readInt() == 0) null else source.readDouble(),
                                        if (source.readInt() == 0) null else source.readDouble(),
                                        source.readString()
                                )
                        }

                        override fun newArray(size: Int): Array<BrandBranche?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
