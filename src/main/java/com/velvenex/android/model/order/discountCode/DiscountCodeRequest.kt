/*
 * Carries a discount code for JSON through Moshi and for Android Parcels, flattening it to a
 * single nullable string.
 */
package com.velvenex.android.model.order.discountCode

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class DiscountCodeRequest(
    @Json(name = "code")
    var code: String? = null
) : BaseModel() {
    /**
     * createFromParcel reads back exactly this one string, so any field added here must be read in
     * the same order there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<DiscountCodeRequest> {
        override fun createFromParcel(parcel: Parcel): DiscountCodeRequest {
            return DiscountCodeRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<DiscountCodeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
