/*
 * Reads and writes Author as a JSON object with shopperName and shopperID keys, both handled by
 * one shared nullable string adapter. fromJson records in a bit mask which keys appeared, and that
 * mask chooses between the plain constructor and a cached defaults constructor.
 */
package com.velvenex.android.model.chat.chatdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor


import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class AuthorJsonAdapter(moshi: Moshi) : JsonAdapter<Author>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shopperName", "shopperID")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shopperName")

    @Volatile
    private var constructorRef: Constructor<Author>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Author)"
    override fun fromJson(reader: JsonReader): Author {
        // Bit 0 clears when shopperName is read and bit 1 when shopperID is read. A repeated key
        // overwrites the earlier value.
        var mask = -1
        reader.beginObject()
        var shopperName: String? = null
        var shopperID: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    shopperName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    shopperID = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // A mask of 0xfffffffc means both keys were present, so no defaults are needed.
        return if (mask == 0xfffffffc.toInt()) {
            Author(
                shopperName = shopperName,
                shopperID = shopperID
            )
        } else {
            // When a key is missing, its bit stays set and the defaults constructor supplies "".
            // For example, JSON with only shopperID gives mask 0xfffffffd, and shopperName becomes
            // "". The reflected constructor is stored in constructorRef after the first lookup.
            val localConstructor: Constructor<Author> =
                this.constructorRef ?: Author::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                shopperName,
                shopperID,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value: Author?) {
        // A null Author is rejected here, so callers that need null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shopperName")
        nullableStringAdapter.toJson(writer, value.shopperName)

        writer.name("shopperID")
        nullableStringAdapter.toJson(writer, value.shopperID)

        writer.endObject()
    }
}
