/*
 * Describes a flash sale with its countdown, round label and list of AdsListResponse items. It can
 * be read from JSON through Moshi, stored in a Parcel and wrapped in a BaseResult.
 */
package com.velvenex.android.model.ads

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.velvenex.android.model.base.BaseResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class FlashSaleModel(
    @Json(name = "countdown") val countdown: Long? = 0,
    @Json(name = "flash_sale_round") val flash_sale_round: String = "",
    @Json(name = "data") val data: List<AdsListResponse> = arrayListOf()
) : BaseModel() {

    /**
     * Parcel layout: a presence flag and the countdown, then the round string, then the item
     * count, then each item written by its own writeToParcel.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        if (countdown == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(countdown)
        }
        out.writeString(flash_sale_round)
        out.writeInt(data.size)
        data.forEach {
            it.writeToParcel(out, flag)
        }
    }

    companion object CREATOR : Parcelable.Creator<FlashSaleModel> {
        override fun createFromParcel(parcel: Parcel): FlashSaleModel {
            // readString()!! expects the round to have been written non-null, which holds because
            // flash_sale_round is non-nullable.
            return FlashSaleModel(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                arrayListOf<AdsListResponse>().run {
                    // The count is read once when the range is built, and then each item is read
                    // with the parcelize creator for AdsListResponse.
                    for (i in 0 until parcel.readInt()) {
                        add(parcelableCreator<AdsListResponse>().createFromParcel(parcel))
                    }
                    this
                }
            )
        }

        override fun newArray(size: Int): Array<FlashSaleModel?> {
            return arrayOfNulls(size)
        }
    }


}

/**
 * Wraps this model as the data of a new BaseResult.
 */
fun FlashSaleModel.toBaseResult(): BaseResult<FlashSaleModel> {
    return BaseResult(data = this)
}
