/*
 * Parcelable base model holding one app string, read from and written to JSON under the key "app".
 * writeToParcel stores only that string, and CREATOR reads it back as the first and only value.
 */
package com.velvenex.android.model.base

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

open class BaseModel(
    @field:Json(name = "app") val app: String = "velvenex",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(app)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BaseModel> {
        override fun createFromParcel(parcel: Parcel): BaseModel = BaseModel(parcel.readString()!!)
        override fun newArray(size: Int): Array<BaseModel?> = arrayOfNulls(size)
    }
}
