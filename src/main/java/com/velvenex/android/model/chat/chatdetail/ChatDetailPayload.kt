/*
 * Holds the optional fields of a chat message payload. Moshi fills it from JSON, and Android
 * passes it between components as a Parcelable. writeToParcel flattens every field in a fixed
 * sequence, and CREATOR.createFromParcel reads them back in that same sequence by constructor
 * position, so the two must be edited together. Strings rely on Parcel's own null handling. The
 * nested address and each product are written by their own writeToParcel and rebuilt by their own
 * creators.
 */
package com.velvenex.android.model.chat.chatdetail

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.address.AddressModelChatOnly
import com.velvenex.android.model.base.BaseModel
import com.velvenex.android.model.order.OrderProduct
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ChatDetailPayload(
    val text : String? = null,
    val uri : String? = null,
    val url : String? = null,
    val name : String? = null,
    val event_name : String? = null,
    val image : String? = null,
    var full_price : Double? = null,
    var price : Double? = null,
    val event_title : String? = null,
    val event_id : String? = null,
    val item_id : String? = null,
    val id : String? = null,
    val tag : String? = null,
    val status : String? = null,
    val code : String? = null,
    val created_date : String? = null,
    val total_product_price : Double? = null,
    val total_carry_delivery_charge : Double? = null,
    val discount : Double? = null,
    val discount_by_code : Double? = null,
    val order_price : Double? = null,
    val order_id: Long? = null,
    val buyer_name : String? = null,
    val address: AddressModelChatOnly? = null,
    val items: List<OrderProduct>? = null,
    val post_id : String? = null,
    val carry_detail : String? = null
) : BaseModel() {
    companion object {
        // Nullable values are preceded by a presence flag: 0 means null, anything else means a value follows.
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatDetailPayload> {
            // Arguments are positional and each read consumes the next value written, so the order
            // here must mirror writeToParcel exactly; inserting a field on one side only shifts
            // every later read. For example, a null full_price was written as just 0, so the read
            // sees 0 and skips readDouble, leaving price's flag next.
            override fun createFromParcel(source: Parcel): ChatDetailPayload = ChatDetailPayload(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readLong(),
                    source.readString(),
                    if (source.readInt() == 0) null else AddressModelChatOnly.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        // The count written before the elements tells how many products follow; a
                        // flag of 1 with size 0 yields an empty list, which stays distinct from a
                        // null list.
                        val size = source.readInt()
                        val list = ArrayList<OrderProduct>(size)
                        repeat(size) {
                            // The writer calls product.writeToParcel without a class name, so each
                            // element must be read with OrderProduct's own creator to consume the
                            // same bytes.
                            list.add(parcelableCreator<OrderProduct>().createFromParcel(source))
                        }
                        list
                    },
                    source.readString(),
                    source.readString()
            )

            // Required by Parcelable.Creator for building typed arrays; the slots start as null.
            override fun newArray(size: Int): Array<ChatDetailPayload?> = arrayOfNulls(size)
        }
    }

    /**
     * The write order below defines the parcel layout that createFromParcel reads positionally.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(uri)
        dest.writeString(url)
        dest.writeString(name)
        dest.writeString(event_name)
        dest.writeString(image)
        // Copying the var into a local allows a smart cast to non-null Double, which Kotlin
        // refuses for a mutable property.
        val fullPrice = full_price
        if (fullPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(fullPrice)
        }
        val currentPrice = price
        if (currentPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(currentPrice)
        }
        dest.writeString(event_title)
        dest.writeString(event_id)
        dest.writeString(item_id)
        dest.writeString(id)
        dest.writeString(tag)
        dest.writeString(status)
        dest.writeString(code)
        dest.writeString(created_date)
        // These are vals, so the null check alone smart-casts them and no local copy is needed.
        if (total_product_price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(total_product_price)
        }
        if (total_carry_delivery_charge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(total_carry_delivery_charge)
        }
        if (discount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(discount)
        }
        if (discount_by_code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(discount_by_code)
        }
        if (order_price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(order_price)
        }
        if (order_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(order_id)
        }
        dest.writeString(buyer_name)
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // No type tag is written, and the reader calls AddressModelChatOnly.CREATOR directly,
            // so the address must write exactly what that creator reads.
            address.writeToParcel(dest, flags)
        }
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many products to read.
            dest.writeInt(items.size)
            for (product in items) {
                product.writeToParcel(dest, flags)
            }
        }
        // These two strings are last and match the final two readString calls.
        dest.writeString(post_id)
        dest.writeString(carry_detail)
    }
}
