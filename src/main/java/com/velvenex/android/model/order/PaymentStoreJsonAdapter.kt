/*
 * Converts PaymentStore to and from a JSON object with one optional "qrcode" string. fromJson
 * records in a bitmask whether the key appeared, then picks either the plain constructor or a
 * default-argument constructor found by reflection. toJson writes the key every time.
 */
package com.velvenex.android.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

/**
 * GENERATED Moshi adapter for [PaymentStore].
 */
class PaymentStoreJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentStore>() {
  @Volatile
  private var constructorRef: Constructor<PaymentStore>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("qrcode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, Util.NO_ANNOTATIONS, "qrcode")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentStore)"

  override fun fromJson(reader: JsonReader): PaymentStore {
    var qrcode: String? = null
    // Bit 0 stays set while qrcode is missing. Kotlin's default-argument constructor treats a set
    // bit as "use the declared default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit, so null is passed instead of the default.
          // A repeated key keeps its last value.
          qrcode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
      }
    }
    reader.endObject()
    // With {"qrcode":"x"}, -1 and not 1 gives 0xfffffffe, so the direct constructor runs. With {}
    // the mask stays -1, and the default is used.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters are present
      PaymentStore(
          qrcode = qrcode
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val constructorRef = this.constructorRef ?:
          PaymentStore::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      constructorRef.newInstance(
          qrcode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentStore?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("qrcode")
    nullableStringAdapter.toJson(writer, value_.qrcode)
    writer.endObject()
  }
}
