/*
 * Converts Shopper to and from a JSON object keyed last_read, min_msg and new_msg. fromJson reads
 * the keys in any order into locals and clears one mask bit per key it sees. The finished mask
 * then picks the constructor. toJson writes all three keys back in a fixed order, and both string
 * fields share one nullable adapter.
 */
package com.velvenex.android.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor


import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class ShopperJsonAdapter(moshi: Moshi) : JsonAdapter<Shopper>() {
    /**
     * The key order here sets the indexes that selectName returns: 0 for last_read, 1 for min_msg
     * and 2 for new_msg.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("last_read", "min_msg", "new_msg")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lastRead")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "newMsg")

    @Volatile
    private var constructorRef: Constructor<Shopper>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Shopper)"
    override fun fromJson(reader: JsonReader): Shopper {
        // All bits start set, and bit 0, 1 or 2 is cleared once its key is read. This happens even
        // when the value is JSON null, so an explicit null stays null rather than taking the
        // default.
        var mask = -1
        reader.beginObject()
        var lastRead: String? = null
        var minMsg: String? = null
        var newMsg: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value so the reader stays in
                    // step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lastRead = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    minMsg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    newMsg = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The low three bits are all clear only when every key came in, so the plain constructor
        // is used only then.
        return if (mask == 0xfffffff8.toInt()) {
            Shopper(
                lastRead = lastRead,
                minMsg = minMsg,
                newMsg = newMsg
            )
        } else {
            // Otherwise the Kotlin defaults constructor fills each field whose bit is still set.
            // For example, JSON with only last_read gives mask 0xfffffffe, so minMsg becomes ""
            // and newMsg becomes 0. Int::class.java here is the primitive mask parameter, and the
            // lookup is cached after first use.
            val localConstructor: Constructor<Shopper> =
                this.constructorRef ?: Shopper::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                lastRead,
                minMsg,
                newMsg,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value: Shopper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last_read")
        nullableStringAdapter.toJson(writer, value.lastRead)

        writer.name("min_msg")
        nullableStringAdapter.toJson(writer, value.minMsg)

        writer.name("new_msg")
        nullableIntAdapter.toJson(writer, value.newMsg)

        writer.endObject()
    }
}
