/*
 * Defines a type/value string pair that both Moshi and Parcel can carry, plus a helper that wraps
 * a list of them in BaseResultList.
 */
package com.velvenex.android.model.user.score

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.velvenex.android.model.base.BaseResultList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Class: ScoreModel
 */
@JsonClass(generateAdapter = true)
data class ScoreModel(
    @Json(name = "type") val type: String = "",
    @Json(name = "value") val value: String = ""
): BaseModel() {

    /**
     * Naming the companion CREATOR exposes the static field Android looks up; it reads the strings
     * in the order writeToParcel writes them, and !! throws on null.
     */
    companion object CREATOR : Parcelable.Creator<ScoreModel> {
        override fun createFromParcel(parcel: Parcel): ScoreModel {
            return ScoreModel(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ScoreModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(value)
    }
}

fun List<ScoreModel>.toBaseResultList(): BaseResultList<ScoreModel>{
    return BaseResultList<ScoreModel>(data = this)
}
