/*
 * Converts CouponBuyQrResponse to and from a JSON object with the keys qrcode_url and order_id. It
 * uses a nullable String adapter for the first key and a nullable Long adapter for the second.
 * fromJson tracks the keys it has seen in a bit mask. It calls the constructor directly when both
 * keys appeared, and otherwise the cached defaults constructor.
 */
package com.velvenex.android.model.coupon.buy.qr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class CouponBuyQrResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CouponBuyQrResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("qrcode_url", "order_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "qrcode_url")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "order_id")

  @Volatile
  private var constructorRef: Constructor<CouponBuyQrResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CouponBuyQrResponse)"

  override fun fromJson(reader: JsonReader): CouponBuyQrResponse {
    var qrcode_url: String? = null
    var order_id: Long? = null
    // Bit 0 stands for qrcode_url and bit 1 for order_id, and a bit still set after parsing means
    // that key was missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          qrcode_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          order_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffc.toInt()) {
      CouponBuyQrResponse(
        qrcode_url = qrcode_url,
        order_id = order_id
      )
    } else {
      // With only qrcode_url present the mask is 0xfffffffd, so order_id becomes its default of 0.
      // With neither key present the mask stays -1, so the URL also becomes "".
      val localConstructor: Constructor<CouponBuyQrResponse> = this.constructorRef ?:
          CouponBuyQrResponse::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          qrcode_url,
          order_id,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CouponBuyQrResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("qrcode_url")
    // A null field is written as JSON null, and whether the name/value pair appears depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.qrcode_url)
    writer.name("order_id")
    nullableLongAdapter.toJson(writer, value_.order_id)
    writer.endObject()
  }
}
