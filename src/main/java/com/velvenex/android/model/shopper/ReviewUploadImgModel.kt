/*
 * Carries an image's uri and url strings and lets them be passed through Android parcels.
 */
package com.velvenex.android.model.shopper

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel

data class ReviewUploadImgModel(
    var uri: String? = null,
    var url: String? = null
) : BaseModel() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written as uri, then url. createFromParcel reads them in the same order, so both must
        // change together or the values swap.
        out.writeString(uri)
        out.writeString(url)
    }

    companion object {
        @Suppress("unused")
        @JvmField val CREATOR: Parcelable.Creator<ReviewUploadImgModel>
                = object : Parcelable.Creator<ReviewUploadImgModel> {
            override fun createFromParcel(parcel: Parcel): ReviewUploadImgModel {
                return ReviewUploadImgModel(parcel.readString(), parcel.readString())
            }
            override fun newArray(size: Int): Array<ReviewUploadImgModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
