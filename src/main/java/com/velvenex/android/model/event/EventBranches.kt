/*
 * Holds one branch record (id, brand id, name) as nullable strings that default to empty, and lets
 * it cross an Android Parcel: writeToParcel writes the three strings in field order and CREATOR
 * reads them back in that same order.
 */
package com.velvenex.android.model.event

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventBranches(
    @Json(name = "id")
    val id: String?="",
    @Json(name = "brand_id")
    val brand_id: String?="",
    @Json(name = "name")
    val name: String?=""
) : BaseModel(){
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventBranches> {
            override fun createFromParcel(parcel: Parcel): EventBranches {
                // Reads must follow the write order of writeToParcel, and a string written as null
                // comes back as null, not as the empty default.
                return EventBranches(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<EventBranches?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(brand_id)
        out.writeString(name)
    }
}
