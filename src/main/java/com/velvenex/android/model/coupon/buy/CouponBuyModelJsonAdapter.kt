/*
 * Converts CouponBuyModel to and from a JSON object keyed cancel_url, confirm_failed_url,
 * confirm_success_url, coupon_id and quantity. The three URIs share one string delegate and the
 * two numbers one Long delegate. Reading tracks present keys in a bitmask that decides whether
 * defaults must be applied through the reflected, cached defaults constructor; writing always
 * emits every key in declaration order.
 */
package com.velvenex.android.model.coupon.buy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponBuyModelJsonAdapter(moshi: Moshi) : JsonAdapter<CouponBuyModel>() {
  /**
   * Indices 0 to 4 returned by selectName follow this name order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cancel_url", "confirm_failed_url",
      "confirm_success_url", "coupon_id", "quantity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cancelUrl")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "couponId")

  /**
   * Looked up on the first read with a missing key and reused afterwards; volatile publishes it
   * across threads.
   */
  @Volatile
  private var constructorRef: Constructor<CouponBuyModel>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CouponBuyModel").append(')') }

  override fun fromJson(reader: JsonReader): CouponBuyModel {
    var cancelUrl: String? = null
    var confirmFailedUrl: String? = null
    var confirmSuccessUrl: String? = null
    var couponId: Long? = null
    var quantity: Long? = null
    // A set bit marks a key not seen: cancel_url is bit 0, quantity bit 4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites its earlier value; unknown keys are skipped with
      // their values.
      when (reader.selectName(options)) {
        0 -> {
          mask0 = mask0 and 0xfffffffe.toInt()
          cancelUrl = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          mask0 = mask0 and 0xfffffffd.toInt()
          confirmFailedUrl = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          mask0 = mask0 and 0xfffffffb.toInt()
          confirmSuccessUrl = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          mask0 = mask0 and 0xfffffff7.toInt()
          couponId = nullableLongAdapter.fromJson(reader)
        }
        4 -> {
          mask0 = mask0 and 0xffffffef.toInt()
          quantity = nullableLongAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If only coupon_id and quantity arrive, the mask is 0xffffffe7; set bits 0 to 2 make the
    // defaults constructor supply the three default URIs.
    if (mask0 == 0xffffffe0.toInt()) {
      return CouponBuyModel(
        cancelUrl = cancelUrl,
        confirmFailedUrl = confirmFailedUrl,
        confirmSuccessUrl = confirmSuccessUrl,
        couponId = couponId,
        quantity = quantity
      )
    }
    // Signature mirrors the five properties plus the Int mask and the marker that Kotlin's
    // defaults constructor takes.
    val localConstructor: Constructor<CouponBuyModel> = this.constructorRef ?:
        CouponBuyModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(
      cancelUrl,
      confirmFailedUrl,
      confirmSuccessUrl,
      couponId,
      quantity,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CouponBuyModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cancel_url")
    nullableStringAdapter.toJson(writer, value_.cancelUrl)
    writer.name("confirm_failed_url")
    nullableStringAdapter.toJson(writer, value_.confirmFailedUrl)
    writer.name("confirm_success_url")
    nullableStringAdapter.toJson(writer, value_.confirmSuccessUrl)
    writer.name("coupon_id")
    nullableLongAdapter.toJson(writer, value_.couponId)
    writer.name("quantity")
    nullableLongAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
