/*
 * Reads and writes ShopImages as a JSON object with url and basket keys, both through one nullable
 * string adapter. fromJson records the keys it has seen in a bitmask. If either key is missing, it
 * calls Kotlin's default-argument constructor, which is cached after the first lookup, so the
 * missing property gets its empty-string default.
 */
package com.velvenex.android.model.shopper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopImagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopImages>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "basket")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<ShopImages>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ShopImages)"

    override fun fromJson(reader: JsonReader): ShopImages {
        var url: String? = null
        var basket: String? = null
        // Bit 0 tracks url and bit 1 tracks basket. Reading a key clears its bit even when the
        // value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    basket = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // When both keys are seen the mask is 0xfffffffc. With only url present, the mask stays
        // 0xfffffffd and basket falls back to its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return ShopImages(
                    url, basket
            )
        } else {
            val localConstructor: Constructor<ShopImages> = this.constructorRef ?: ShopImages::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // mask0 tells the constructor which arguments to ignore in favour of defaults, and the
            // null fills the marker parameter.
            return localConstructor.newInstance(
                    url, basket, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShopImages?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("basket")
        this.nullableStringAdapter.toJson(writer, value_.basket)
        writer.endObject()
    }
}
