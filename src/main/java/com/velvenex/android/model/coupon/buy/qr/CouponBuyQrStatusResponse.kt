/*
 * Holds a status string and a message string, read from JSON under keys of the same names and
 * carried through an Android Parcel. Both default to an empty string.
 */
package com.velvenex.android.model.coupon.buy.qr

import android.os.Parcel
import android.os.Parcelable

import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CouponBuyQrStatusResponse(
	@Json(name = "status")
	var status: String? = "",
	@Json(name = "message")
	var message: String? = ""
) : BaseModel() {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(status)
		parcel.writeString(message)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<CouponBuyQrStatusResponse> {
			override fun newArray(size: Int): Array<CouponBuyQrStatusResponse?> {
				return arrayOfNulls(size)
			}

			override fun createFromParcel(parcel: Parcel): CouponBuyQrStatusResponse {
				// Reads the two strings in the order writeToParcel wrote them, status first and
				// then message.
				return CouponBuyQrStatusResponse(parcel.readString(), parcel.readString())
			}
		}
	}
}
