/*
 * Holds one radio option, an id and a label, and writes it to a Parcel and rebuilds it in a fixed
 * field order.
 */
package com.velvenex.android.model.view

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel

data class RadioButtonModel(
    var id: Int = 0,
    var text: String = ""
) : BaseModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(text)
    }


    companion object CREATOR : Parcelable.Creator<RadioButtonModel> {
        override fun createFromParcel(parcel: Parcel): RadioButtonModel {
            // The read order mirrors writeToParcel: the int first, then the string, which must not
            // be null.
            return RadioButtonModel(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RadioButtonModel?> {
            return arrayOfNulls(size)
        }
    }
}
