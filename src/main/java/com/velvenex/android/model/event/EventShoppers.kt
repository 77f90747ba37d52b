/*
 * Describes a shopper attached to an event, decoded from JSON through a Moshi-generated adapter
 * and sent through Android Parcels. writeToParcel and CREATOR must handle the fields in the same
 * order, with an int flag before the nullable score and badge.
 */
package com.velvenex.android.model.event

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.velvenex.android.model.user.badge.BadgeModel
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(
    generateAdapter = true,
)
/**
 * The defaults fill in keys missing from JSON. Parcel reading calls the constructor with every
 * argument, so a field written as null comes back as null.
 */
data class EventShoppers(
    @Json(name = "id") val id: String? = "",
    @Json(name = "avatar_url") val avatar_url: String? = "",
    @Json(name = "display_name") val display_name: String? = "",
    @Json(name = "score") val score: Float? = 0.0f,
    @Json(name = "completed_orders") val completed_orders: String? = "",
    @Json(name = "carry_detail") var carry_detail: String? = "",
    @Json(name = "average_response_chat") val average_response_chat: String? = "",
    @Json(name = "badge") val badge: BadgeModel? = null,
) : BaseModel() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventShoppers> {
            override fun createFromParcel(source: Parcel) = EventShoppers(
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readFloat(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) BadgeModel.CREATOR.createFromParcel(source) else null
            )

            override fun newArray(size: Int): Array<EventShoppers?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(avatar_url)
        dest.writeString(display_name)
        // The flag is written first so the reader knows whether a float follows.
        if (score == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(score)
        }
        dest.writeString(completed_orders)
        dest.writeString(carry_detail)
        dest.writeString(average_response_chat)
        // A non-null badge writes 1 and then its own fields; the elvis branch writes 0 when badge
        // is null.
        badge?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        }
            ?: run { dest.writeInt(0) }
    }
}
