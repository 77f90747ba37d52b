/*
 * Holds one checkbox option (id, label, url, selected flag) and writes it to a Parcel and rebuilds
 * it, so it can pass through Android bundles and intents.
 */
package com.velvenex.android.model.view

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel

class CheckBoxModel(
    var id: Int = 0,
    var text: String = "",
    var url: String = "",
    var select: Boolean = false
) : BaseModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(text)
        parcel.writeString(url)
        // The flag is stored as 1 or 0, and createFromParcel treats any non-zero value as
        // selected.
        parcel.writeInt(if (select) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<CheckBoxModel> {
        override fun createFromParcel(parcel: Parcel): CheckBoxModel {
            // Fields must be read in the same order writeToParcel wrote them, and the !! fails if
            // a null string was stored.
            return CheckBoxModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CheckBoxModel?> {
            return arrayOfNulls(size)
        }
    }


}
