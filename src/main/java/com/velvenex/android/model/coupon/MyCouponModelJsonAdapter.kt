/*
 * Converts MyCouponModel to and from a JSON object with five keys. Reading routes each known key
 * to a delegate adapter, skips unknown ones and records in a bitmask which keys appeared; the mask
 * selects the plain constructor or Kotlin's defaults constructor, found by reflection once and
 * cached. Writing emits all five keys in fixed order.
 */
package com.velvenex.android.model.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyCouponModelJsonAdapter(moshi: Moshi) : JsonAdapter<MyCouponModel>() {
  /**
   * Name order fixes the indices selectName returns for the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "claimed_at", "used_at",
      "coupon")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullableCouponModelAdapter: JsonAdapter<CouponModel?> =
      moshi.adapter(CouponModel::class.java, emptySet(), "coupon")

  /**
   * Volatile so one thread's lookup is seen by others; concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<MyCouponModel>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MyCouponModel").append(')') }

  override fun fromJson(reader: JsonReader): MyCouponModel {
    var id: Long? = null
    var code: String? = null
    var claimed_at: String? = null
    var used_at: String? = null
    var coupon: CouponModel? = null
    // Each key read clears its own low bit (id bit 0 to coupon bit 4); an explicit null still
    // clears it, so null wins over the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mask0 = mask0 and 0xfffffffe.toInt()
          id = nullableLongAdapter.fromJson(reader)
        }
        1 -> {
          mask0 = mask0 and 0xfffffffd.toInt()
          code = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          mask0 = mask0 and 0xfffffffb.toInt()
          claimed_at = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          mask0 = mask0 and 0xfffffff7.toInt()
          used_at = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          mask0 = mask0 and 0xffffffef.toInt()
          coupon = nullableCouponModelAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All keys seen leaves 0xffffffe0. With only id and coupon, the mask is 0xffffffee and the set
    // bits 1 to 3 make the constructor below default code, claimed_at and used_at to empty
    // strings.
    if (mask0 == 0xffffffe0.toInt()) {
      return MyCouponModel(
        id = id,
        code = code,
        claimed_at = claimed_at,
        used_at = used_at,
        coupon = coupon
      )
    }
    val localConstructor: Constructor<MyCouponModel> = this.constructorRef ?:
        MyCouponModel::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, CouponModel::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
      id,
      code,
      claimed_at,
      used_at,
      coupon,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MyCouponModel?) {
    // Null input is rejected; null fields are still handed to the delegates.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("claimed_at")
    nullableStringAdapter.toJson(writer, value_.claimed_at)
    writer.name("used_at")
    nullableStringAdapter.toJson(writer, value_.used_at)
    writer.name("coupon")
    nullableCouponModelAdapter.toJson(writer, value_.coupon)
    writer.endObject()
  }
}
