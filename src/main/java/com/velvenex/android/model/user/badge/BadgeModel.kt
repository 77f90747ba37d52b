/*
 * Holds one nullable recommend flag, mapped to JSON by Moshi and written to a Parcel by hand. The
 * parcel format is an int presence marker followed, when present, by the flag as an int, so
 * createFromParcel must read the ints in the same order that writeToParcel writes them.
 * toBaseResult wraps the model as a BaseResult's data.
 */
package com.velvenex.android.model.user.badge

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.velvenex.android.model.base.BaseResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeModel(
    @Json(name = "recommend") val recommend: Boolean? = false
) : BaseModel() {
    companion object CREATOR : Parcelable.Creator<BadgeModel> {
        override fun createFromParcel(parcel: Parcel): BadgeModel {
            // A leading 0 marks a null value; otherwise the boolean follows as an int
            return BadgeModel(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BadgeModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val recommend = this.recommend
        // The three cases write true as 1,1, false as 1,0 and null as a single 0, which is the
        // layout createFromParcel expects.
        if (recommend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (recommend) 1 else 0)
        }
    }

}

fun BadgeModel.toBaseResult(): BaseResult<BadgeModel> =
    BaseResult(data = this)
