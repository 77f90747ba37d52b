/*
 * Holds an item with nullable strings, nullable prices and edit or delete flags, plus a non-null
 * select flag that defaults to false. In the parcel, each string is written directly. Each
 * nullable Double or Boolean is written as an int presence flag followed by its value, with a
 * Boolean stored as the int 1 or 0. select is written as a plain int. CREATOR reads this same
 * sequence as constructor arguments, which Kotlin evaluates left to right.
 */
package com.velvenex.android.model.event

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventItem(
    @Json(name = "id")
    val id: String? = "",

    @Json(name = "name")
    val name: String? = "",

    @Json(name = "image")
    val image: String? = "",

    @Json(name = "full_price")
    var full_price: Double? = 0.0,

    @Json(name = "price")
    var price: Double? = 0.0,

    @Json(name = "tag")
    val tag: String? = "",

    @Json(name = "user_edit_item")
    val user_edit_item: Boolean? = false,

    @Json(name = "user_delete_item")
    val user_delete_item: Boolean? = false,

    var select: Boolean = false

) : BaseModel() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventItem> {
            override fun createFromParcel(parcel: Parcel): EventItem {
                return EventItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EventItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(image)
        // full_price is a var and cannot be smart-cast, so it is copied to a local before the null
        // check.
        val fullPrice = full_price
        if (fullPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(fullPrice)
        }
        val currentPrice = price
        if (currentPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(currentPrice)
        }
        out.writeString(tag)
        // user_edit_item is a val, so it smart-casts here without a local copy.
        if (user_edit_item == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (user_edit_item) 1 else 0)
        }
        if (user_delete_item == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (user_delete_item) 1 else 0)
        }
        // select is never null, so it is written without a presence flag.
        out.writeInt(if (select) 1 else 0)
    }
}
