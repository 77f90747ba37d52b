/*
 * Converts CouponBuyQrRequest to and from a JSON object with the keys coupon_id and quantity,
 * sharing one nullable Long adapter for both. fromJson clears one mask bit for each key it finds.
 * If both were found it calls the constructor directly. Otherwise it calls the defaults
 * constructor, which is looked up once by reflection and kept in constructorRef, so any missing
 * key becomes 0.
 */
package com.velvenex.android.model.coupon.buy.qr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class CouponBuyQrRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CouponBuyQrRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coupon_id", "quantity")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "coupon_id")

  @Volatile
  private var constructorRef: Constructor<CouponBuyQrRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CouponBuyQrRequest)"

  override fun fromJson(reader: JsonReader): CouponBuyQrRequest {
    var coupon_id: Long? = null
    var quantity: Long? = null
    // A duplicate key overwrites the earlier value and clears the same bit again, so the last
    // value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 for any key not in options, so the name and its whole value,
          // nested or not, are both skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          coupon_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          quantity = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffc.toInt()) {
      CouponBuyQrRequest(
        coupon_id = coupon_id,
        quantity = quantity
      )
    } else {
      val localConstructor: Constructor<CouponBuyQrRequest> = this.constructorRef ?:
          CouponBuyQrRequest::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For {"coupon_id":7} the mask stays 0xfffffffd, so quantity takes its default of 0 while
      // coupon_id is 7. The trailing null fills the constructor's marker parameter.
      localConstructor.newInstance(
          coupon_id,
          quantity,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CouponBuyQrRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coupon_id")
    nullableLongAdapter.toJson(writer, value_.coupon_id)
    writer.name("quantity")
    nullableLongAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
