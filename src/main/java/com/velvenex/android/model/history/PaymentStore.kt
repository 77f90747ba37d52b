/*
 * Holds a QR code string that can be read from JSON and passed through a Parcel.
 */
package com.velvenex.android.model.history

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentStore(@field:Json(name = "qrcode") var qrcode: String? = "") : BaseModel() {
    /**
     * Reads the single string in the same order that writeToParcel writes it. Any field added
     * later must be written and read in matching order.
     */
    companion object CREATOR : Parcelable.Creator<PaymentStore> {
        override fun createFromParcel(parcel: Parcel): PaymentStore {
            return PaymentStore(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentStore?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(qrcode)
    }
}
