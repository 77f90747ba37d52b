/*
 * Holds the data for sharing a link or item and flattens it to an Android Parcel and back.
 * writeToParcel writes the eight fields in declaration order, and CREATOR reads them back by
 * position in that same order, so adding, removing or reordering a field means changing both
 * methods together.
 */
package com.velvenex.android.model.share

import android.os.Parcel
import android.os.Parcelable

import com.velvenex.android.model.base.BaseModel

data class ShareModel(
    var linkShare: String? = null,
    var nameItem: String? = null,
    var id: String? = null,
    var typeEvent: Boolean = false,
    var page: String? = null,
    var brandName: String? = null,
    var analyticItem: String? = null,
    var typeAds: Boolean = false,
) : BaseModel() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(linkShare)
        out.writeString(nameItem)
        out.writeString(id)
        // Booleans go into the parcel as ints, 1 or 0, because they are read back with != 0, so
        // any nonzero int would read as true.
        out.writeInt(if (typeEvent) 1 else 0 )
        out.writeString(page)
        out.writeString(brandName)
        out.writeString(analyticItem)
        out.writeInt(if (typeAds) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ShareModel> {
        override fun createFromParcel(parcel: Parcel): ShareModel {
            // Each read takes the next value in the parcel, so these arguments must follow the
            // exact order used in writeToParcel.
            return ShareModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ShareModel?> {
            return arrayOfNulls(size)
        }

    }

}
