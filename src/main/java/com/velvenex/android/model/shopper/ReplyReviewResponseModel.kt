/*
 * Holds a reply's text and date, filled from JSON by the Moshi generated adapter and carried
 * through a Parcel. writeToParcel writes text then date.
 */
package com.velvenex.android.model.shopper

import android.os.Parcel
import android.os.Parcelable

import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReplyReviewResponseModel(
    @Json(name = "text") val text: String? = null,
    @Json(name = "date") val date: String? = null,
) : BaseModel(){

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(date)
    }

    companion object CREATOR : Parcelable.Creator<ReplyReviewResponseModel> {
        override fun createFromParcel(parcel: Parcel): ReplyReviewResponseModel {
            // Reads text then date, matching the write order; a null string written by writeString
            // comes back as null.
            return ReplyReviewResponseModel(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReplyReviewResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
