/*
 * Holds one chat room's summary as read from JSON by Moshi: buyer and shopper data, room and user
 * ids, tags, dates and the last message and product. Every property has a default, and
 * `lastMessage` exposes the untyped `last_msg` field as a typed message.
 */
package com.velvenex.android.model.chat

import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage
import com.velvenex.android.network.RetrofitManager
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Json

/**
 * With the generated adapter, a key absent from the JSON keeps the default shown here, while an
 * explicit JSON null still gives null.
 */
@JsonClass(generateAdapter = true)
data class ChatModel(
    @Json(name = "buyer")
    var buyer: Buyer? = Buyer(),
    @Json(name = "buyer_id")
    val buyerId: String? = "",
    @Json(name = "created_date")
    val createdDate: String? = "",
    @Json(name = "last_msg")
    var lastMsgPrivate: Any? = null,
    @Json(name = "last_msg_id")
    var lastMsgId: String? = "",
    @Json(name = "last_product")
    var lastProduct: ChatDetailMessage? = ChatDetailMessage(),
    @Json(name = "last_update")
    val lastUpdate: String? = "",
    @Json(name = "migrate_verify")
    val migrateVerify: String? = "",
    @Json(name = "profile_buyer")
    val profileBuyer: ProfileBuyer? = ProfileBuyer(),
    @Json(name = "profile_shopper")
    val profileShopper: ProfileShopper? = ProfileShopper(),
    @Json(name = "room_id")
    val roomId: String? = "",
    @Json(name = "shopper")
    var shopper: Shopper? = Shopper(),
    @Json(name = "shopper_id")
    val shopperId: String? = "",
    @Json(name = "shopper_tag")
    val shopperTag: String? = "",
    @Json(name = "shopper_tag_date")
    val shopperTagDate: String? = "",
    @Json(name = "subscribe_id")
    val subscribeId: String? = "",
    @Json(name = "display_buyer_warning")
    val display_buyer_warning: Boolean? = true,
) {
    // last_msg may arrive as a raw JSON value; it is converted on access and null when it does not parse
    var lastMessage: ChatDetailMessage?
        get() = if (this.lastMsgPrivate is ChatDetailMessage) {
            // This branch is taken after a value was set through the setter, so no parsing is
            // needed.
            this.lastMsgPrivate as ChatDetailMessage
        } else {
            try {
                // The parsed result is not stored back, so every read of a raw value converts it
                // again.
                RetrofitManager.createMoshi().adapter(
                    ChatDetailMessage::class.java
                ).fromJsonValue(this.lastMsgPrivate)
            } catch (e: JsonDataException) {
                null
            }
        }
        set(value) {
            // Storing the typed object makes later reads use the cast branch.
            lastMsgPrivate = value
        }
}
