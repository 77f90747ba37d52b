/*
 * Carries an order's shipping address and tracking details, mapped to JSON keys through Moshi
 * annotations and sent between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because the parcel holds no
 * field names.
 */
package com.velvenex.android.model.history

import android.os.Parcel
import android.os.Parcelable

import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Shipping(
    @Json(name = "address") var address: AddressModel? = AddressModel(),
    @Json(name = "provider") var provider: String? = "",
    @Json(name = "tracking_image_url") var trackingImageUrl: String? = "",
    @Json(name = "tracking_number") var trackingNumber: String? = "",
    @Json(name = "tracking_other_url") var trackingOtherUrl: String? = "",
    @Json(name = "tracking_source") var trackingSource: String? = ""
) : BaseModel() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        val address = this.address
        // A 0 or 1 flag comes first so that a null address survives the round trip, and the reader
        // checks this flag before parsing an AddressModel from the bytes that follow.
        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            address.writeToParcel(out, flags)
        }
        // Null strings come back as null and do not take the empty-string defaults.
        out.writeString(provider)
        out.writeString(trackingImageUrl)
        out.writeString(trackingNumber)
        out.writeString(trackingOtherUrl)
        out.writeString(trackingSource)
    }

    companion object CREATOR : Parcelable.Creator<Shipping> {
        override fun createFromParcel(parcel: Parcel): Shipping = Shipping(
            if (parcel.readInt() == 0) null else AddressModel.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Shipping?> = arrayOfNulls(size)
    }
}
