/*
 * Holds one flash-sale menu entry's round, date, time and description as nullable strings. It is
 * filled from JSON by a Moshi adapter and written to and read from an Android Parcel.
 */
package com.velvenex.android.model.ads.flashSale

import android.os.Parcel
import android.os.Parcelable

import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuFlashSaleModel(
    @Json(name = "round") var round: String? = null,
    @Json(name = "date") var date: String? = null,
    @Json(name = "time") var time: String? = null,
    @Json(name = "description") var description: String? = null,
) : BaseModel() {


    /**
     * Writes the four strings in constructor order. createFromParcel reads them back by position,
     * so reordering one side without the other swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(round)
            writeString(date)
            writeString(time)
            writeString(description)
        }
    }

    companion object CREATOR : Parcelable.Creator<MenuFlashSaleModel> {
        override fun createFromParcel(parcel: Parcel): MenuFlashSaleModel {
            return MenuFlashSaleModel(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString())
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<MenuFlashSaleModel?> {
            return arrayOfNulls(size)
        }
    }
}
