/*
 * Holds one payment option's image int, display name and PaymentMethodType, and moves it through
 * Android parcels. writeToParcel and createFromParcel must keep the same order: int, name, then
 * the enum's name.
 */
package com.velvenex.android.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel

data class PaymentMethodModel(var image: Int = 0,
                              var name: String = "",
                              var type: PaymentMethodType): BaseModel(){
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(image)
        out.writeString(name)
        out.writeString(type.name)
    }
    companion object CREATOR : Parcelable.Creator<PaymentMethodModel> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodModel {
            return PaymentMethodModel(
                image = parcel.readInt(),
                name = parcel.readString()!!,
                type = enumValueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PaymentMethodModel?> {
            return arrayOfNulls(size)
        }
    }
}
