/*
 * Reads and writes Brand as a JSON object keyed id, logo_url and name. Each known key is decoded
 * with a Long or String adapter and clears its bit in mask0, while other keys are skipped along
 * with their values. With all three keys present, Brand is built directly. Otherwise it is built
 * through a reflective constructor that receives mask0 and substitutes defaults for the keys still
 * marked.
 */
package com.velvenex.android.model.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class BrandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Brand>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "logo_url",
        "name"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "logoUrl")

    @Volatile
    private var constructorRef: Constructor<Brand>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Brand)"

    override fun fromJson(reader: JsonReader): Brand {
        var id: Long? = null
        var logoUrl: String? = null
        var name: String? = null
        // Bit 0 is id, bit 1 is logoUrl and bit 2 is name, and a set bit means the key was not
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here is kept as null and still clears the bit, so the default 0L
                    // is not applied.
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input with only id and name clears bits 0 and 2, leaving 0xfffffffa, so logoUrl
        // gets its default empty string.
        if (mask0 == 0xfffffff8.toInt()) {
            return Brand(
                id,
                logoUrl,
                name
            )
        } else {
            val localConstructor: Constructor<Brand> = this.constructorRef ?:
                    Brand::class.java.getDeclaredConstructor(Long::class.javaObjectType,String::class.java,String::class.java,Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                logoUrl,
                name,
                mask0,
                null
            )
        }
    }

    /**
     * Keys are written in declaration order, and a null model throws NullPointerException.
     */
    override fun toJson(writer: JsonWriter, model: Brand?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, model.id)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, model.logoUrl)
        writer.name("name")
        nullableStringAdapter.toJson(writer, model.name)
        writer.endObject()
    }
}
