/*
 * Converts Payload objects to and from a JSON object with eight snake_case keys, each holding a
 * nullable string. fromJson reads the object's names once, keeps each matched value and clears
 * that property's bit in an int mask. If every key was seen it calls the plain constructor;
 * otherwise it calls a reflectively found constructor that takes the mask, so Payload's defaults
 * fill the missing properties. toJson writes all eight keys in a fixed order.
 */
package com.velvenex.android.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<Payload>() {
    /**
     * selectName returns a name's position in this list, and branch i in fromJson handles it and
     * clears bit 1 shl i, so reordering or inserting names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event_id",
        "event_title",
        "full_price",
        "image",
        "item_id",
        "name",
        "price",
        "tag"
    )
    /**
     * One adapter serves all eight properties even though it was requested under the first
     * property's name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "eventId")

    @Volatile
    private var constructorRef: Constructor<Payload>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Payload)"

    override fun fromJson(reader: JsonReader): Payload {
        // Each bit still set in mask marks a property absent from the JSON, which then takes its default.
        var mask = -1
        var eventId: String? = null
        var eventTitle: String? = null
        var fullPrice: String? = null
        var image: String? = null
        var itemId: String? = null
        var name: String? = null
        var price: String? = null
        var tag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property stays null
                    // instead of taking its default; a repeated key overwrites the earlier value.
                    eventId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    eventTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    fullPrice = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    itemId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // If all eight keys were seen, mask is -1 with its low eight bits cleared, which is -256.
        // If only event_id and price arrive, mask is -1 and not 0x41, which is -66, and the
        // reflective path runs.
        if (mask == -256) {
            return Payload(eventId, eventTitle, fullPrice, image, itemId, name, price, tag)
        }
        // Some properties were missing: use the synthetic defaults constructor.
        val localConstructor: Constructor<Payload> = this.constructorRef
            ?: Payload::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(eventId, eventTitle, fullPrice, image, itemId, name, price, tag, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Payload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        nullableStringAdapter.toJson(writer, value.eventId)
        writer.name("event_title")
        nullableStringAdapter.toJson(writer, value.eventTitle)
        writer.name("full_price")
        nullableStringAdapter.toJson(writer, value.fullPrice)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("item_id")
        nullableStringAdapter.toJson(writer, value.itemId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value.tag)
        writer.endObject()
    }
}
