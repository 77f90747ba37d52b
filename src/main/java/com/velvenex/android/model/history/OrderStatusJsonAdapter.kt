/*
 * Reads and writes OrderStatus as a JSON object with five keys. One nullable string adapter serves
 * all three string fields, and a primitive boolean adapter handles gen_qrcode. fromJson records
 * each key seen in a five-bit mask and then picks either the direct constructor or the cached
 * defaults-filling one. toJson writes all five keys in a fixed order.
 */
package com.velvenex.android.model.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OrderStatusJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatus>() {
    /**
     * Positions 0 to 4 map to mask bits 1, 2, 4, 8 and 0x10 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "status", "status_message", "gen_qrcode", "post_id")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "genQrcode")

    @Volatile
    private var constructorRef: Constructor<OrderStatus>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(OrderStatus)"
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): OrderStatus {
        var result1: Long? = null
        var result2: String? = null
        var result3: String? = null
        // Starts as false so that a non-null value reaches the reflective constructor when the key
        // is missing. Its bit then stays set, so the declared default is used instead.
        var result4: Boolean? = false
        var result5: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The id adapter is nullable, so a JSON null id stays null rather than
                    // becoming the default 0.
                    result1 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    result3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    result4 = booleanAdapter.fromJson(reader)
                    // gen_qrcode is non-nullable, so an explicit JSON null fails here with an
                    // error naming both the property and the JSON key, instead of falling back to
                    // a default.
                    if (result4 == null) {
                        throw Util.unexpectedNull("genQrcode", "gen_qrcode", reader)
                    }
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    result5 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key appeared. The null check at
        // gen_qrcode guarantees that result4!! is non-null here.
        return if (mask0 == -32) {
            OrderStatus(result1, result2, result3, result4!!, result5)
        } else {
            // Example: {"id":5,"status":"paid"} leaves the mask at -4, so status_message and
            // post_id become "" and genQrcode becomes false, all taken from the OrderStatus
            // defaults.
            val constructor =
                this.constructorRef ?: OrderStatus::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            constructor.newInstance(result1, result2, result3, result4, result5, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("status_message")
        nullableStringAdapter.toJson(writer, value.status_message)
        writer.name("gen_qrcode")
        booleanAdapter.toJson(writer, value.genQrcode)
        writer.name("post_id")
        nullableStringAdapter.toJson(writer, value.post_id)
        writer.endObject()
    }
}
