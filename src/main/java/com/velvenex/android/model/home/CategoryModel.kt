/*
 * Describes a category entry by id, key, icon and text, with JSON mapping through Moshi
 * annotations and Parcelable support whose write and read sides must stay in the same order.
 */
package com.velvenex.android.model.home

import android.os.Parcel
import android.os.Parcelable

import bd.ParcelHelper

import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryModel(
    @Json(name = "id") val id: Int? = 0,
    @Json(name = "key") val key: String? = "",
    @Json(name = "icon") val icon: Int? = 0,
    @Json(name = "text") val text: String? = ""
) : BaseModel() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        val id = this.id
        // Each nullable Int is preceded by a flag, with 0 meaning null. createFromParcel reads
        // that flag and reads a second int only when the flag is nonzero, so the writer must put
        // the value right after a nonzero flag.
        if (id == null) {
            out.writeInt(0)
        } else {
            ParcelHelper.writeInt(out, 1, id)
        }
        out.writeString(key)
        val icon = this.icon
        if (icon == null) {
            out.writeInt(0)
        } else {
            ParcelHelper.writeInt(out, 1, icon)
        }
        out.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(parcel: Parcel): CategoryModel = CategoryModel(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CategoryModel?> = arrayOfNulls(size)
    }
}
