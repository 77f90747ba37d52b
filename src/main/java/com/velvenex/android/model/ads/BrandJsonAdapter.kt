/*
 * Converts Brand to and from a JSON object keyed id, logo_url and name. fromJson clears one bit of
 * mask0 for each known key it meets and skips unknown keys. If all three keys came in, it uses the
 * plain constructor. Otherwise it uses a reflected default-arguments constructor, cached in
 * constructorRef, which applies Brand's defaults to the missing keys. toJson writes the three keys
 * in a fixed order and rejects a null Brand.
 */
package com.velvenex.android.model.ads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrandJsonAdapter(moshi: Moshi
) : JsonAdapter<Brand>() {

    /**
     * Option indexes 0, 1 and 2 line up with the branches in fromJson and with the mask bits 1, 2
     * and 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "logo_url", "name")

    /**
     * Uses the boxed Integer type so that a JSON null can be read into the nullable id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "logoUrl"
    )

    @Volatile
    private var constructorRef: Constructor<Brand>? = null

    override fun fromJson(reader: JsonReader): Brand {
        var id: Int? = null
        var logoUrl: String? = null
        var name: String? = null
        // Bits still set mark properties that were absent and take their defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // A null value also clears the bit, so an explicit null overrides the default
                    // of 0 or "".
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with its low three bits cleared, which happens only when every key was read.
        if (mask0 == -8) {
            return Brand(
                id = id,
                logoUrl = logoUrl,
                name = name
            )
        }
        val localConstructor: Constructor<Brand> = this.constructorRef
            ?: Brand::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: {"name":"A"} leaves mask0 at -5, so id defaults to 0 and logoUrl defaults to
        // "", while name is "A".
        return localConstructor.newInstance(id, logoUrl, name, mask0, null)
    }

    override fun toJson(writer: JsonWriter, model: Brand?) {
        // Throws here instead of writing null; callers that may pass null must wrap the adapter
        // with nullSafe.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, model.id)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, model.logoUrl)
        writer.name("name")
        nullableStringAdapter.toJson(writer, model.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Brand)"
    }
}
