/*
 * Holds a QR code URL string and an order id, read from JSON and passed through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must use the same field order: first the string, then
 * the presence flag, then the long.
 */
package com.velvenex.android.model.coupon.buy.qr

import android.os.Parcel
import android.os.Parcelable

import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CouponBuyQrResponse(
	@Json(name = "qrcode_url")
	var qrcode_url: String? = "",
	@Json(name = "order_id")
	var order_id: Long? = 0
) : BaseModel() {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(qrcode_url)
		// A leading 0/1 flag marks whether order_id is present
		val orderId = order_id
		if (orderId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(orderId)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<CouponBuyQrResponse> {
			override fun newArray(size: Int): Array<CouponBuyQrResponse?> {
				return arrayOfNulls(size)
			}

			override fun createFromParcel(parcel: Parcel): CouponBuyQrResponse {
				return CouponBuyQrResponse(
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readLong()
				)
			}
		}
	}
}
