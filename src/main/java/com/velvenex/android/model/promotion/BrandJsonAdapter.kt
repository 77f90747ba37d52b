/*
 * Reads and writes Brand as a JSON object with id, logo_url and name. fromJson records in a
 * bitmask which of the three keys appeared. It then calls the constructor directly when all three
 * did, or the cached reflective default-argument constructor when any is missing, so absent keys
 * take Brand's declared defaults. toJson writes the three keys in a fixed order.
 */
package com.velvenex.android.model.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class BrandJsonAdapter(moshi: Moshi): JsonAdapter<Brand>() {
    /**
     * Option order fixes the indices, id 0, logo_url 1 and name 2, which match mask bits 0 to 2 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "logo_url", "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "logoUrl")

    @Volatile
    private var constructorRef: Constructor<Brand>? = null

    override fun fromJson(reader: JsonReader): Brand {
        var id: Int? = null
        var logoUrl: String? = null
        var name: String? = null
        // Starts with all bits set, and each key seen clears its bit even when its value is JSON
        // null; a null value therefore stays null instead of becoming a default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means the three low bits are clear, so every key was present. Example: a body
        // holding only name leaves 0xfffffffb, with bits 0 and 1 set, so id comes out as 0 and
        // logoUrl takes its declared default.
        if (mask == 0xfffffff8.toInt()) {
            return Brand(
                    id,
                    logoUrl,
                    name
            )
        } else {
            // Missing fields are filled from the constructor defaults via the synthetic constructor
            var constructorRef = constructorRef
            // The lookup runs once and the result is kept in the volatile field for later calls; a
            // race between threads only repeats the lookup.
            if (constructorRef == null) {
                constructorRef = Brand::class.java.getDeclaredConstructor(Integer::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                this.constructorRef = constructorRef
            }
            // Each set mask bit tells the constructor to use that parameter's default; null fills
            // the marker parameter.
            return constructorRef.newInstance(id, logoUrl, name, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Brand?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Brand)"
    }
}
