/*
 * Converts a PaymentGenQrcode to and from a JSON object with "filename" and "qrcode_url", reading
 * both through one nullable String adapter. fromJson clears a mask bit for each known name it
 * reads and skips any other name. It calls the primary constructor only when both names were seen.
 * Otherwise it uses a cached constructor that substitutes the empty-string defaults. toJson writes
 * filename and then qrcode_url.
 */
package com.velvenex.android.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentGenQrcodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentGenQrcode>() {
    /**
     * Index 0 is "filename" (bit 0x1) and index 1 is "qrcode_url" (bit 0x2).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filename", "qrcode_url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "filename")

    @Volatile
    private var constructorRef: Constructor<PaymentGenQrcode>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PaymentGenQrcode").append(')') }

    override fun fromJson(reader: JsonReader): PaymentGenQrcode {
        var localResult0: String? = null
        var localResult1: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localResult0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    localResult1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared. If only "filename" is present, the mask is -2, so
        // qrcodeUrl defaults to "" instead of null.
        if (mask0 == -4) {
            return PaymentGenQrcode(localResult0, localResult1)
        } else {
            val localConstructor: Constructor<PaymentGenQrcode> = this.constructorRef ?:
            run {
                // The parameters are the two Strings, then the Int default mask, then the marker.
                // This order must follow the primary constructor.
                val constructor: Constructor<PaymentGenQrcode> =
                    PaymentGenQrcode::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
                return@run constructor
            }
            return localConstructor.newInstance(localResult0, localResult1, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentGenQrcode?) {
        // The root value must be non-null; nullSafe() handles the null case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filename")
        nullableStringAdapter.toJson(writer, value_.filename)
        writer.name("qrcode_url")
        nullableStringAdapter.toJson(writer, value_.qrcodeUrl)
        writer.endObject()
    }
}
