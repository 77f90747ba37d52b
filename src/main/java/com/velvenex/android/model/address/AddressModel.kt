/*
 * Holds one address record: receiver, tel, note, region and postal fields, each mapped to a JSON
 * key and written to an Android Parcel. writeToParcel and CREATOR must list the twelve fields in
 * the same order, because a Parcel stores strings by position, not by name. A top-level extension
 * wraps an AddressModelDefault in a BaseResult.
 */
package com.velvenex.android.model.address

import android.os.Parcel
import android.os.Parcelable

import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json
import androidx.annotation.Keep
import com.velvenex.android.model.base.BaseResult

@JsonClass(generateAdapter = true)
data class AddressModel(
    @field:Json(name = "address")
    var address:String = "",
    @field:Json(name = "address_name")
    var addressName:String = "",
    @field:Json(name = "district")
    var district:String = "",
    @field:Json(name = "id")
    var id:String = "",
    @field:Json(name = "_id")
    var _id:String = "",
    @field:Json(name = "member_id")
    var memberId:String = "",
    @field:Json(name = "note")
    var note:String? = "",
    @field:Json(name = "postal_code")
    var postalCode:String = "",
    @field:Json(name = "province")
    var province:String = "",
    @field:Json(name = "receiver_name")
    var receiverName:String = "",
    @field:Json(name = "sub_district")
    var subDistrict:String = "",
    @field:Json(name = "tel")
    var tel:String = ""
): BaseModel() {

    fun getIdAddress(): String {
        // Prefers _id when it is non-empty and falls back to id otherwise, so either JSON key can
        // supply the identifier.
        return if (_id.length > 0)_id else id
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(addressName)
        parcel.writeString(district)
        parcel.writeString(id)
        parcel.writeString(_id)
        parcel.writeString(memberId)
        // note is the only nullable field, so a null may be written here, and createFromParcel
        // reads that position without a non-null assertion.
        parcel.writeString(note)
        parcel.writeString(postalCode)
        parcel.writeString(province)
        parcel.writeString(receiverName)
        parcel.writeString(subDistrict)
        parcel.writeString(tel)
    }

    companion object CREATOR : Parcelable.Creator<AddressModel> {
        override fun createFromParcel(parcel: Parcel): AddressModel {
            return AddressModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddressModel?> {
            return arrayOfNulls(size)
        }
    }
}

@Keep
fun AddressModelDefault.toBaseResult(): BaseResult<AddressModelDefault> = BaseResult(
    data = this
)
