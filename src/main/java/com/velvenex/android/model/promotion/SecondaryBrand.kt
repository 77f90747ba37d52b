/*
 * Holds a secondary brand's id, logo URL and name from JSON and copies them through an Android
 * Parcel.
 */
package com.velvenex.android.model.promotion

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecondaryBrand(
    @Json(name = "id")
    var id: Int? = 0,
    @Json(name = "logo_url")
    var logoUrl: String? = "",
    @Json(name = "name")
    var name: String? = ""
) : BaseModel() {
    /**
     * createFromParcel reads these back in the same order: a flag, then id if present, then
     * logoUrl and name. A null id therefore returns as null rather than 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(this.logoUrl)
        out.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<SecondaryBrand> {
        override fun createFromParcel(ip: Parcel): SecondaryBrand {
            // The flag read decides whether a second int is consumed for id.
            return SecondaryBrand(
                if (ip.readInt() == 0) null else ip.readInt(),
                ip.readString(),
                ip.readString()
            )
        }

        override fun newArray(size: Int): Array<SecondaryBrand?> {
            return arrayOfNulls(size)
        }
    }
}
