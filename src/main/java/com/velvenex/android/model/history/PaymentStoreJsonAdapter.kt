/*
 * Reads and writes PaymentStore as a JSON object with one "qrcode" key, handing the value to a
 * nullable string adapter from Moshi. Unknown keys are skipped. If "qrcode" is absent, the
 * defaults-filling constructor is looked up once, cached and used, so the property gets its
 * declared default.
 */
package com.velvenex.android.model.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PaymentStoreJsonAdapter : JsonAdapter<PaymentStore> {
    constructor(moshi: Moshi) : super() {
        this.options = JsonReader.Options.of("qrcode")
        this.nullableStringAdapter = moshi.adapter<String?>(
            String::class.java, emptySet(), "qrcode"
        )
    }

    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>

    @Volatile
    private var constructorRef: Constructor<PaymentStore>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentStore)"
    }

    override fun fromJson(reader: JsonReader): PaymentStore {
        var result0: String? = null
        // Bit 0 set means qrcode was not seen. It is cleared even for an explicit null, which then
        // stays null instead of becoming "".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    result0 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so the key was present and the plain constructor is enough.
        return if (mask0 == -2) {
            PaymentStore(result0)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = PaymentStore::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // A mask of -1 here tells the constructor to use the qrcode default, and the trailing
            // null fills the marker parameter.
            localConstructor.newInstance(result0, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentStore?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qrcode")
        this.nullableStringAdapter.toJson(writer, value.qrcode)
        writer.endObject()
    }
}
