/*
 * Converts OrderProducts to and from a JSON object with the keys coupon_id and quantity, and one
 * nullable Long adapter reads and writes both. fromJson tracks in a bit mask which keys appeared.
 * It then calls the plain constructor, or, if any key was absent, a defaults-aware constructor
 * that it finds by reflection and caches in constructorRef.
 */
package com.velvenex.android.model.coupon.buy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class OrderProductsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderProducts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coupon_id", "quantity")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "couponId")

  @Volatile
  private var constructorRef: Constructor<OrderProducts>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OrderProducts)"

  override fun fromJson(reader: JsonReader): OrderProducts {
    var couponId: Long? = null
    var quantity: Long? = null
    // All bits start set, and reading a key clears that key's bit. This happens even when the
    // value is JSON null, so an explicit null replaces the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          couponId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          quantity = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // When both bits are cleared, as in {"coupon_id":5,"quantity":2}, the mask is 0xfffffffc and
    // no default is needed.
    return if (mask0 == 0xfffffffc.toInt()) {
      OrderProducts(
        couponId = couponId,
        quantity = quantity
      )
    } else {
      // With only quantity present the mask is 0xfffffffd, and its still-set bit 0 makes this
      // constructor apply couponId's declared default.
      val localConstructor: Constructor<OrderProducts> = this.constructorRef ?:
          OrderProducts::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          couponId,
          quantity,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderProducts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coupon_id")
    nullableLongAdapter.toJson(writer, value_.couponId)
    writer.name("quantity")
    nullableLongAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
