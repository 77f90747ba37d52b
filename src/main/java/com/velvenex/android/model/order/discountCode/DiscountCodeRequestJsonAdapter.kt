/*
 * Reads and writes DiscountCodeRequest as a JSON object holding one optional "code" string.
 * fromJson skips unknown keys and tracks in a bitmask whether "code" was seen. It then builds the
 * object directly, or through the Kotlin default-argument constructor found by reflection and
 * cached in constructorRef. toJson always writes the key.
 */
package com.velvenex.android.model.order.discountCode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

/**
 * GENERATED Moshi adapter for [DiscountCodeRequest].
 */
class DiscountCodeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscountCodeRequest>() {
  /**
   * Volatile, so a constructor cached by one thread is visible to the others. A race at most
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DiscountCodeRequest>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, Util.NO_ANNOTATIONS, "code")

  override fun toString(): String = "GeneratedJsonAdapter(DiscountCodeRequest)"

  override fun fromJson(reader: JsonReader): DiscountCodeRequest {
    var code: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names give -1 and must be skipped as both name and value to keep the reader
      // aligned.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters are present
      DiscountCodeRequest(
          code = code
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val constructorRef = this.constructorRef ?:
          DiscountCodeRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // Here mask0 is still -1, so bit 0 tells the constructor to use code's default instead of
      // the null passed.
      constructorRef.newInstance(
          code,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DiscountCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
