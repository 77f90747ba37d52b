/*
 * Converts JSON objects to HowToPayItem and back with Moshi. fromJson reads bank_logo, bank_name
 * and images in any order, decodes images as a list of Image through a nested adapter, and records
 * in a bit mask which keys appeared. The mask picks either the direct constructor or the cached
 * defaults constructor. toJson writes the three keys in a fixed order.
 */
package com.velvenex.android.model.order.howtopay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HowToPayItemJsonAdapter(moshi: Moshi) : JsonAdapter<HowToPayItem>() {
    /**
     * The index order here defines the mask bits: bank_logo is bit 0, bank_name is bit 1 and
     * images is bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bank_logo", "bank_name",
        "images")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "bankLogo")

    /**
     * Built from a List<Image> parameterized type, so each element is decoded with whatever
     * adapter Moshi resolves for Image.
     */
    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(),
        "images")

    @Volatile
    private var constructorRef: Constructor<HowToPayItem>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("HowToPayItem").append(')')
    }

    override fun fromJson(reader: JsonReader): HowToPayItem {
        var bankLogo: String? = null
        var bankName: String? = null
        var images: List<Image>? = null
        // Starts with every bit set; only bits 0 to 2 can be cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bankLogo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    bankName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    images = nullableListOfImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three bits were cleared. If images is missing, the mask ends as
        // 0xfffffffc, and the defaults constructor uses the declared default for images.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HowToPayItem(
                bankLogo = bankLogo,
                bankName = bankName,
                images = images
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<HowToPayItem> = this.constructorRef
                ?: HowToPayItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A key that is present with a JSON null has its bit cleared, so null reaches the
            // constructor instead of the default.
            return localConstructor.newInstance(
                bankLogo,
                bankName,
                images,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Rejects a null HowToPayItem; every key is written even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: HowToPayItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bank_logo")
        nullableStringAdapter.toJson(writer, value_.bankLogo)
        writer.name("bank_name")
        nullableStringAdapter.toJson(writer, value_.bankName)
        writer.name("images")
        nullableListOfImageAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
