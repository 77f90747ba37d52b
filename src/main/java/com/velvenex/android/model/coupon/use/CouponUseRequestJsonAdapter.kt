/*
 * Converts CouponUseRequest to and from JSON objects keyed coupon_code_id, redeem_code and
 * redeem_type. fromJson reads keys in any order, skips unknown ones and records in a bit mask
 * which known keys appeared. When all three appear it calls the primary constructor; otherwise it
 * calls Kotlin's defaults constructor through reflection so absent keys keep their declared
 * defaults. toJson writes all three keys for any non-null value, nulls included.
 */
package com.velvenex.android.model.coupon.use

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class CouponUseRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CouponUseRequest>(){

    /**
     * selectName returns the index in this list, so the when cases 0, 1 and 2 depend on this
     * order.
     */
    private val options = JsonReader.Options.of("coupon_code_id", "redeem_code", "redeem_type")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "couponCodeId")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "redeemType")

    @Volatile
    private var constructorRef: Constructor<CouponUseRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CouponUseRequest)"

    override fun fromJson(reader: JsonReader): CouponUseRequest {
        reader.beginObject()
        var couponCodeId: String? = null
        var redeemCode: String? = null
        var redeemType: Int? = null
        // Each read field clears its bit; set bits mark parameters that take their default value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    couponCodeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    redeemCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    redeemType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

            }
        }
        reader.endObject()
        // Matching 0xfffffff8 means the low three bits were all cleared; e.g. a body with only
        // coupon_code_id leaves 0xfffffffe and takes the reflective path.
        return if (mask0 == 0xfffffff8.toInt()) {
            CouponUseRequest(
                couponCodeId = couponCodeId,
                redeemCode = redeemCode,
                redeemType = redeemType
            )
        } else {
            val localConstructor: Constructor<CouponUseRequest> = this.constructorRef ?:       CouponUseRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // A key sent as JSON null still clears its bit, so that property stays null instead of
            // taking its default; the final null fills the marker slot.
            localConstructor.newInstance(
                couponCodeId,
                redeemCode,
                redeemType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CouponUseRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coupon_code_id")
        nullableStringAdapter.toJson(writer, value.couponCodeId)
        writer.name("redeem_code")
        nullableStringAdapter.toJson(writer, value.redeemCode)
        writer.name("redeem_type")
        nullableIntAdapter.toJson(writer, value.redeemType)
        writer.endObject()
    }
}
