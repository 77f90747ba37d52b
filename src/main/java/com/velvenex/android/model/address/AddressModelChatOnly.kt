/*
 * Holds one address record with twelve string fields that may be null, so Moshi can read it from
 * JSON and Android can pass it between components as a Parcel. The Parcel constructor and
 * writeToParcel must handle the fields in the same order. getAddress converts the record into an
 * AddressModel, replacing nulls with empty strings.
 */
package com.velvenex.android.model.address

import android.os.Parcel
import android.os.Parcelable

import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A field left out of a constructor call defaults to an empty string. An explicit null, whether
 * from JSON or from a Parcel, stays null.
 */
@JsonClass(generateAdapter = true)
data class AddressModelChatOnly(
    @field:Json(name = "address")
    var address: String? = "",
    @field:Json(name = "address_name")
    var addressName: String? = "",
    @field:Json(name = "district")
    var district: String? = "",
    @field:Json(name = "id")
    var id: String? = "",
    @field:Json(name = "_id")
    var _id: String? = "",
    @field:Json(name = "member_id")
    var memberId: String? ="",
    @field:Json(name = "note")
    var note: String? = "",
    @field:Json(name = "postal_code")
    var postalCode: String? = "",
    @field:Json(name = "province")
    var province: String? = "",
    @field:Json(name = "receiver_name")
    var receiverName: String? = "",
    @field:Json(name = "sub_district")
    var subDistrict: String? = "",
    @field:Json(name = "tel")
    var tel: String? ="",

) : BaseModel() {
    // Converts to an AddressModel, replacing null fields with empty strings
    @JvmName("getAddressModel")
    fun getAddress() : AddressModel{
        // JvmName gives this method the JVM name getAddressModel, because the address property's
        // getter already has the JVM signature getAddress() and the two would otherwise clash.
        return AddressModel(address = address?:"",
            addressName = addressName?:"",
            district =district?:"",
            id =id?:"",
            _id = _id?:"",
            memberId =memberId?:"",
            note =note?:"",
            postalCode =postalCode?:"",
            province =province?:"",
            receiverName =receiverName?:"",
            subDistrict =subDistrict?:"",
            tel =tel?:""
        )
    }
    /**
     * Reads twelve strings in the same order writeToParcel writes them. A null that was written
     * comes back as null, and the nullable fields accept it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    /**
     * Any write added, removed or reordered here must be mirrored in the Parcel constructor, or
     * each later field is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(addressName)
        parcel.writeString(district)
        parcel.writeString(id)
        parcel.writeString(_id)
        parcel.writeString(memberId)
        parcel.writeString(note)
        parcel.writeString(postalCode)
        parcel.writeString(province)
        parcel.writeString(receiverName)
        parcel.writeString(subDistrict)
        parcel.writeString(tel)
    }



    /**
     * Android uses this creator to rebuild instances from a Parcel; newArray returns an array of
     * nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<AddressModelChatOnly> {
        override fun createFromParcel(parcel: Parcel): AddressModelChatOnly {
            return AddressModelChatOnly(parcel)
        }

        override fun newArray(size: Int): Array<AddressModelChatOnly?> {
            return arrayOfNulls(size)
        }
    }

}
