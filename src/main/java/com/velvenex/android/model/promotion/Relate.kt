/*
 * Holds a model name with a list of Data items, both parsed from JSON, and flattens the list into
 * an Android Parcel item by item.
 */
package com.velvenex.android.model.promotion

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Relate(
    @Json(name = "data")
    var `data`: List<Data>? = listOf(),
    @Json(name = "model")
    var model: String? = ""
) : BaseModel() {
    /**
     * The layout is a presence flag, then the size and each Data written in place, then model. An
     * empty list writes 1 and 0 and comes back empty, not null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val data = this.data
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(out, flags)
            }
        }
        out.writeString(model)
    }

    companion object CREATOR : Parcelable.Creator<Relate> {
        override fun createFromParcel(ip: Parcel): Relate {
            val list: ArrayList<Data>?
            if (ip.readInt() == 0) {
                list = null
            } else {
                val size = ip.readInt()
                list = ArrayList(size)
                // Relies on Data.CREATOR consuming exactly what Data.writeToParcel wrote;
                // otherwise every later read shifts.
                for (i in 0 until size) {
                    list.add(Data.CREATOR.createFromParcel(ip))
                }
            }
            val model = ip.readString()
            return Relate(list, model)
        }

        override fun newArray(size: Int): Array<Relate?> {
            return arrayOfNulls(size)
        }
    }
}
