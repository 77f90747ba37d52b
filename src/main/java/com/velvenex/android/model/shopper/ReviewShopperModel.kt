/*
 * Holds one shopper review, filled from JSON by Moshi and carried through a Parcel. writeToParcel
 * writes the fields in declaration order. Before the nullable score, is_cloak and reply it writes
 * an int flag, 0 for null and 1 for present, and createFromParcel reads that flag to decide
 * whether a value follows. Both methods must keep the same order and flags.
 */
package com.velvenex.android.model.shopper

import android.os.Parcel
import android.os.Parcelable

import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReviewShopperModel(
    @Json(name = "name") val name: String? = "",
    @Json(name = "score") val score: Float? = 0F,
    @Json(name = "comment") val comment: String? = "",
    @Json(name = "images") val images: List<String>? = arrayListOf(),
    @Json(name = "is_cloak") val is_cloak: Boolean? = false,
    @Json(name = "avatar_url") val avatar_url: String? = "",
    @Json(name = "date") val date: String? = "",
    @Json(name = "reply") var reply: ReplyReviewResponseModel? = null,
) : BaseModel() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        if (score == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(score)
        }
        out.writeString(comment)
        // A null list is written as a marker and read back as null by createStringArrayList.
        out.writeStringList(images)
        if (is_cloak == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0.
            out.writeInt(if (is_cloak) 1 else 0)
        }
        out.writeString(avatar_url)
        out.writeString(date)
        if (reply == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because reply is a var, so Kotlin cannot smart-cast it. The reply's
            // text and date are written inline right after the flag.
            reply!!.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReviewShopperModel> {
        override fun createFromParcel(parcel: Parcel): ReviewShopperModel {
            return ReviewShopperModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ReplyReviewResponseModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ReviewShopperModel?> {
            return arrayOfNulls(size)
        }
    }
}
