/*
 * Holds a chat-detail request made of a type string and a ChatDetailPayload, mapped to JSON
 * through Moshi and written to an Android Parcel by hand.
 */
package com.velvenex.android.model.chat.chatdetail

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class ChatDetailRequest(
    @Json(name = "type") val type: String? = "",
    @Json(name = "payload") val payload: ChatDetailPayload? = ChatDetailPayload()
) : BaseModel() {
    /**
     * Writes type, then a 0/1 presence flag, then the payload's own fields; createFromParcel reads
     * in exactly this order and must stay in step.
     */
    override fun writeToParcel(dest: Parcel,flag: Int) {
        dest.writeString(type)
        if (payload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            payload.writeToParcel(dest, flag)
        }
    }

    /**
     * The companion is named CREATOR so that it is exposed as the static CREATOR field that
     * Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<ChatDetailRequest> {
        override fun createFromParcel(parcel: Parcel): ChatDetailRequest {
            return ChatDetailRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ChatDetailPayload.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ChatDetailRequest?> {
            return arrayOfNulls(size)
        }
    }

}
