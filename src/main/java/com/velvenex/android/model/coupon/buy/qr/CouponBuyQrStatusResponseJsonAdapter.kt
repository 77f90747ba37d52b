/*
 * Converts CouponBuyQrStatusResponse to and from a JSON object with the keys status and message,
 * and one nullable String adapter handles both. fromJson records each key it sees in a bit mask.
 * It then builds the object directly when both keys appeared, or through the reflective defaults
 * constructor cached in constructorRef when one was missing.
 */
package com.velvenex.android.model.coupon.buy.qr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class CouponBuyQrStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CouponBuyQrStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * This field is volatile so that a constructor looked up on one thread is visible to other
   * threads. Concurrent first calls may each look it up and store an equal result.
   */
  @Volatile
  private var constructorRef: Constructor<CouponBuyQrStatusResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CouponBuyQrStatusResponse)"

  override fun fromJson(reader: JsonReader): CouponBuyQrStatusResponse {
    var status: String? = null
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
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // For {"status":"ok"} the mask ends as 0xfffffffd, so the else branch runs and message becomes
    // "".
    return if (mask0 == 0xfffffffc.toInt()) {
      CouponBuyQrStatusResponse(
        status = status,
        message = message
      )
    } else {
      val localConstructor: Constructor<CouponBuyQrStatusResponse> = this.constructorRef ?:
          CouponBuyQrStatusResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          status,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CouponBuyQrStatusResponse?) {
    // toJson rejects a null value outright instead of writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
