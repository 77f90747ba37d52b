/*
 * Converts JSON objects to Image and back with Moshi, using one shared string adapter for desc1,
 * desc2 and image. fromJson tracks in a bit mask which of the three keys appeared. It calls the
 * direct constructor when all did; otherwise it uses a defaults constructor found by reflection
 * once and kept in constructorRef.
 */
package com.velvenex.android.model.order.howtopay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
    /**
     * Indices 0, 1 and 2 from this order map to mask bits 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("desc1", "desc2", "image")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "desc1")

    @Volatile
    private var constructorRef: Constructor<Image>? = null

    /**
     * 27 is the exact length of the built text: 21 + 5 + 1.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Image").append(')')
    }

    override fun fromJson(reader: JsonReader): Image {
        var desc1: String? = null
        var desc2: String? = null
        var image: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    desc1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    desc2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value, nested objects included, so unknown keys never affect
                    // the mask.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For instance, JSON with only image clears just bit 2 and leaves 0xfffffffb, so desc1 and
        // desc2 take their defaults through the reflective path.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Image(
                desc1 = desc1,
                desc2 = desc2,
                image = image
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Image> = this.constructorRef
                ?: Image::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                desc1,
                desc2,
                image,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Null input throws; keys are written in the order desc1, desc2, image, whatever the input
     * order was.
     */
    override fun toJson(writer: JsonWriter, value_: Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc1")
        nullableStringAdapter.toJson(writer, value_.desc1)
        writer.name("desc2")
        nullableStringAdapter.toJson(writer, value_.desc2)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
