/*
 * Holds a brand's id, logo URL and name, mapped to JSON through Moshi and passed around as a
 * Parcelable whose write order and read order must stay in step.
 */
package com.velvenex.android.model.ads

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Brand(
    @field:Json(name = "id") var id: Int? = 0,
    @field:Json(name = "logo_url") var logoUrl: String? = "",
    @field:Json(name = "name") var name: String? = "",
) : BaseModel() {

    /**
     * The nullable id is written as a 0 or 1 presence flag, followed by the value only when
     * present, so a null survives the round trip.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        val brandId = id
        if (brandId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(brandId)
        }
        out.writeString(logoUrl)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Brand> {
        /**
         * Reads the flag first and takes the int only when the flag is non-zero, mirroring
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Brand {
            return Brand(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }
}
