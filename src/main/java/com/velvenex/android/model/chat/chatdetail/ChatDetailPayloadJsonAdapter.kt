/*
 * Converts ChatDetailPayload to and from a flat JSON object of 27 named keys using Moshi. fromJson
 * matches each key against options, decodes its value with one of five shared child adapters, and
 * records in a bitmask which keys appeared. Once the object closes, it either calls the plain
 * constructor with every value or, when any key was absent, calls the Kotlin default-arguments
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes all 27
 * properties back under the same names in the same order. The options order, the bit positions and
 * the constructor parameter order must all agree.
 */
package com.velvenex.android.model.chat.chatdetail

import com.velvenex.android.model.address.AddressModelChatOnly
import com.velvenex.android.model.order.OrderProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ChatDetailPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatDetailPayload>() {
    /**
     * Key order here fixes the index that selectName returns, and fromJson ties index i to bit 1
     * shl i of the mask, so inserting or reordering a name shifts both; for example "price" is
     * index 7 and bit 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "uri",
        "url",
        "name",
        "event_name",
        "image",
        "full_price",
        "price",
        "event_title",
        "event_id",
        "item_id",
        "id",
        "tag",
        "status",
        "code",
        "created_date",
        "total_product_price",
        "total_carry_delivery_charge",
        "discount",
        "discount_by_code",
        "order_price",
        "order_id",
        "buyer_name",
        "address",
        "items",
        "post_id",
        "carry_detail"
    )
    /**
     * Built once per adapter instance from the Moshi passed in; this one serves all 17 String
     * properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * Serves all seven Double properties; javaObjectType asks for boxed java.lang.Double so a
     * value can be null rather than a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "full_price")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "order_id")
    /**
     * Nested objects and lists delegate to whatever adapters Moshi resolves for
     * AddressModelChatOnly and List<OrderProduct>, so their inner JSON shape comes from those
     * adapters, not from this class.
     */
    private val nullableAddressModelChatOnlyAdapter: JsonAdapter<AddressModelChatOnly?> =
        moshi.adapter(AddressModelChatOnly::class.java, emptySet(), "address")
    private val nullableListOfOrderProductAdapter: JsonAdapter<List<OrderProduct>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderProduct::class.java), emptySet(), "items")

    @Volatile private var constructorRef: Constructor<ChatDetailPayload>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChatDetailPayload)"

    /**
     * Local variables hold decoded values until the closing brace because the constructor needs
     * all of them at once; a key that appears twice is decoded twice and the later value wins.
     */
    override fun fromJson(reader: JsonReader): ChatDetailPayload {
        var text: String? = null
        var uri: String? = null
        var url: String? = null
        var name: String? = null
        var event_name: String? = null
        var image: String? = null
        var full_price: Double? = null
        var price: Double? = null
        var event_title: String? = null
        var event_id: String? = null
        var item_id: String? = null
        var idModel: String? = null
        var tag: String? = null
        var status: String? = null
        var code: String? = null
        var created_date: String? = null
        var total_product_price: Double? = null
        var total_carry_delivery_charge: Double? = null
        var discount: Double? = null
        var discount_by_code: Double? = null
        var order_price: Double? = null
        var order_id: Long? = null
        var buyer_name: String? = null
        var address: AddressModelChatOnly? = null
        var items: List<OrderProduct>? = null
        var post_id: String? = null
        var carry_detail: String? = null
        // Each field read clears its bit; bits still set fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null still clears the key's bit, so {"price": null} yields price =
            // null rather than the constructor's default for price.
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    uri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    event_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    full_price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    event_title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    event_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    item_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    idModel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    created_date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    total_product_price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    total_carry_delivery_charge = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    discount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }

                19 -> {
                    discount_by_code = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }

                20 -> {
                    order_price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }

                21 -> {
                    order_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }

                22 -> {
                    buyer_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }

                23 -> {
                    address = nullableAddressModelChatOnlyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }

                24 -> {
                    items = nullableListOfOrderProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }

                25 -> {
                    post_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }

                26 -> {
                    carry_detail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }

                -1 -> {
                    // Names outside options yield -1; both the name and its whole value, nested or
                    // not, are skipped so extra keys don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 26 belong to the 27 keys and bits 27 to 31 are never cleared, so 0xf8000000
        // means every key was present and the ordinary constructor can take all values directly.
        // Example: an object with only "text" and "price" leaves mask0 = -1 and not (0x1 or 0x80)
        // = 0xffffff7e, which takes the reflective branch.
        return if (mask0 == 0xf8000000.toInt()) {
            ChatDetailPayload(
                text = text,
                uri = uri,
                url = url,
                name = name,
                event_name = event_name,
                image = image,
                full_price = full_price,
                price = price,
                event_title = event_title,
                event_id = event_id,
                item_id = item_id,
                id = idModel,
                tag = tag,
                status = status,
                code = code,
                created_date = created_date,
                total_product_price = total_product_price,
                total_carry_delivery_charge = total_carry_delivery_charge,
                discount = discount,
                discount_by_code = discount_by_code,
                order_price = order_price,
                order_id = order_id,
                buyer_name = buyer_name,
                address = address,
                items = items,
                post_id = post_id,
                carry_detail = carry_detail
            )
        } else {
            // Any absent key routes here so that the constructor's own default expressions are
            // evaluated for those parameters.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<ChatDetailPayload>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter list must mirror the primary constructor in order and boxing: 27
                // property types, then the Int mask and the DefaultConstructorMarker that Kotlin
                // appends to a default-arguments constructor; a mismatch throws
                // NoSuchMethodException on first use.
                @Suppress("UNCHECKED_CAST")
                localConstructor = ChatDetailPayload::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    AddressModelChatOnly::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    DefaultConstructorMarker::class.java
                )
                this.constructorRef = localConstructor
            }
            // mask0 is passed so that its set bits select defaults, with null for the marker
            // parameter; exceptions thrown by the constructor arrive wrapped in
            // InvocationTargetException.
            localConstructor!!.newInstance(
                text,
                uri,
                url,
                name,
                event_name,
                image,
                full_price,
                price,
                event_title,
                event_id,
                item_id,
                idModel,
                tag,
                status,
                code,
                created_date,
                total_product_price,
                total_carry_delivery_charge,
                discount,
                discount_by_code,
                order_price,
                order_id,
                buyer_name,
                address,
                items,
                post_id,
                carry_detail,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property in options order, including null ones; whether a null-valued name
     * appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ChatDetailPayload?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("uri")
        nullableStringAdapter.toJson(writer, value_.uri)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("event_name")
        nullableStringAdapter.toJson(writer, value_.event_name)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("full_price")
        nullableDoubleAdapter.toJson(writer, value_.full_price)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("event_title")
        nullableStringAdapter.toJson(writer, value_.event_title)
        writer.name("event_id")
        nullableStringAdapter.toJson(writer, value_.event_id)
        writer.name("item_id")
        nullableStringAdapter.toJson(writer, value_.item_id)
        // The property id is written under "id", the key that fromJson reads at index 11 into
        // idModel.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("created_date")
        nullableStringAdapter.toJson(writer, value_.created_date)
        writer.name("total_product_price")
        nullableDoubleAdapter.toJson(writer, value_.total_product_price)
        writer.name("total_carry_delivery_charge")
        nullableDoubleAdapter.toJson(writer, value_.total_carry_delivery_charge)
        writer.name("discount")
        nullableDoubleAdapter.toJson(writer, value_.discount)
        writer.name("discount_by_code")
        nullableDoubleAdapter.toJson(writer, value_.discount_by_code)
        writer.name("order_price")
        nullableDoubleAdapter.toJson(writer, value_.order_price)
        writer.name("order_id")
        nullableLongAdapter.toJson(writer, value_.order_id)
        writer.name("buyer_name")
        nullableStringAdapter.toJson(writer, value_.buyer_name)
        writer.name("address")
        nullableAddressModelChatOnlyAdapter.toJson(writer, value_.address)
        writer.name("items")
        nullableListOfOrderProductAdapter.toJson(writer, value_.items)
        writer.name("post_id")
        nullableStringAdapter.toJson(writer, value_.post_id)
        writer.name("carry_detail")
        nullableStringAdapter.toJson(writer, value_.carry_detail)
        writer.endObject()
    }
}
