/*
 * Holds the server's verdict on a discount code, the discount amount, the order price and a
 * message. It round-trips them through Moshi JSON and Android Parcels.
 */
package com.velvenex.android.model.order.discountCode

import android.os.Parcel
import android.os.Parcelable
import parcelio.ParcelDoubleWriter
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class DiscountCodeResponse(
    @Json(name = "result")
    var canUsed: Boolean = false,
    @Json(name = "discount_by_code")
    var discount_code: Double = 0.0,
    @Json(name = "order_price")
    var orderPrice: Double? = 0.0,
    @Json(name = "message")
    var message: String? = ""
) : BaseModel() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean goes in as an int and is read back as true when nonzero.
        parcel.writeInt(if (canUsed) 1 else 0)
        parcel.writeDouble(discount_code)
        // A local copy lets Kotlin smart-cast the mutable nullable property to Double.
        val orderPrice = this.orderPrice
        if (orderPrice == null) {
            // createFromParcel reads this int and, only when it is nonzero, a following double. So
            // a null price is a single 0 with no double after it.
            parcel.writeInt(0)
        } else {
            ParcelDoubleWriter.write(parcel, 1, orderPrice)
        }
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<DiscountCodeResponse> {
        override fun createFromParcel(parcel: Parcel): DiscountCodeResponse {
            return DiscountCodeResponse(
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readInt().run {
                    if (this == 0) null
                    else parcel.readDouble()
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DiscountCodeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
