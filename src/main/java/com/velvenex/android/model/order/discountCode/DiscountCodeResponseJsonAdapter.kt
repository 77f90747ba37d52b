/*
 * Maps DiscountCodeResponse to and from a JSON object keyed result, discount_by_code, order_price
 * and message. fromJson reads the keys in any order and clears one mask bit per key found. It
 * calls the primary constructor when all four arrived, or the cached default-argument constructor
 * otherwise, so absent keys take the class defaults. toJson writes all four keys in a fixed order.
 */
package com.velvenex.android.model.order.discountCode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

/**
 * GENERATED Moshi adapter for [DiscountCodeResponse].
 */
class DiscountCodeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscountCodeResponse>() {
  @Volatile
  private var constructorRef: Constructor<DiscountCodeResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("result",
      "discount_by_code", "order_price", "message")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, Util.NO_ANNOTATIONS, "canUsed")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType, Util.NO_ANNOTATIONS, "discount_code")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, Util.NO_ANNOTATIONS, "orderPrice")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, Util.NO_ANNOTATIONS, "message")

  override fun toString(): String = "GeneratedJsonAdapter(DiscountCodeResponse)"

  override fun fromJson(reader: JsonReader): DiscountCodeResponse {
    // These starting values only fill the primitive constructor slots. When a key is missing, its
    // mask bit is still set and the constructor ignores the value passed.
    var canUsed: Boolean? = false
    var discount_code: Double? = 0.0
    // Passing null here for a missing order_price still yields the class default 0.0, because bit
    // 2 stays set.
    var orderPrice: Double? = null
    var message: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for result or discount_by_code is rejected with an exception instead of
          // becoming false or 0.0.
          canUsed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canUsed", "result", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          discount_code = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount_code",
              "discount_by_code", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          orderPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // Example: if only result and message are present, -1 with bits 0 and 3 cleared gives
    // 0xfffffff6. That differs from 0xfffffff0, so the reflective path runs with discount_code and
    // orderPrice at their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters are present
      DiscountCodeResponse(
          canUsed = canUsed as Boolean,
          discount_code = discount_code as Double,
          orderPrice = orderPrice,
          message = message
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val constructorRef = this.constructorRef ?:
          DiscountCodeResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Double::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      constructorRef.newInstance(
          canUsed,
          discount_code,
          orderPrice,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DiscountCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.canUsed)
    writer.name("discount_by_code")
    doubleAdapter.toJson(writer, value_.discount_code)
    writer.name("order_price")
    nullableDoubleAdapter.toJson(writer, value_.orderPrice)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
