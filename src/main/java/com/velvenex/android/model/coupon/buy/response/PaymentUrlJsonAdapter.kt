/*
 * Reads and writes PaymentUrl as JSON with Moshi, sending both app and web through one nullable
 * String adapter. fromJson clears one mask bit for each key it sees. It builds the object directly
 * when both keys appeared, and otherwise through the cached default-argument constructor, so
 * missing keys fall back to empty strings.
 */
package com.velvenex.android.model.coupon.buy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentUrlJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentUrl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("app", "web")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "app")

    @Volatile
    private var constructorRef: Constructor<PaymentUrl>? = null

    override fun fromJson(reader: JsonReader): PaymentUrl {
        var app: String? = null
        var web: String? = null
        // Bit 0 stands for app and bit 1 for web; a set bit means that property keeps its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key, which is
            // skipped along with its value. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    app = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    web = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared. Example: {"web":"x"} leaves the mask at -3, so
        // app becomes "" and web becomes "x".
        if (mask0 == -4) {
            return PaymentUrl(
                    app,
                    web
            )
        } else {
            val localConstructor: Constructor<PaymentUrl> = this.constructorRef ?:
            PaymentUrl::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    app,
                    web,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentUrl?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app")
        nullableStringAdapter.toJson(writer, value.app)
        writer.name("web")
        nullableStringAdapter.toJson(writer, value.web)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("PaymentUrl").append(')') }
}
