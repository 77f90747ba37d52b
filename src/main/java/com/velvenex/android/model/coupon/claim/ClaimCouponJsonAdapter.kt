/*
 * Reads and writes ClaimCoupon as JSON with Moshi, mapping coupon_id and amount through one boxed
 * Long adapter that accepts null. fromJson clears a mask bit for each key it reads. The mask
 * decides whether the plain constructor is enough or whether the default-argument constructor,
 * found by reflection, must fill absent keys with 0.
 */
package com.velvenex.android.model.coupon.claim

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClaimCouponJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimCoupon>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coupon_id", "amount")

    /**
     * javaObjectType gives java.lang.Long, which matches the nullable Long? properties so a JSON
     * null can be held.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "coupon_id")

    @Volatile
    private var constructorRef: Constructor<ClaimCoupon>? = null

    override fun fromJson(reader: JsonReader): ClaimCoupon {
        var coupon_id: Long? = null
        var amount: Long? = null
        // Bit 0 tracks coupon_id and bit 1 tracks amount. A JSON null still clears the bit, so it
        // yields null rather than 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coupon_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    amount = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both keys present the mask is -4. Example: {"amount":5} gives -3, so coupon_id
        // takes its default of 0.
        if (mask0 == -4) {
            return ClaimCoupon(
                coupon_id,
                amount
            )
        } else {
            val localConstructor: Constructor<ClaimCoupon> = this.constructorRef ?:
            ClaimCoupon::class.java.getDeclaredConstructor(Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                coupon_id,
                amount,
                mask0,
                null)
        }
    }

    /**
     * A null value is rejected here; wrapping this adapter with nullSafe() handles null before it
     * reaches this method.
     */
    override fun toJson(writer: JsonWriter, value: ClaimCoupon?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coupon_id")
        nullableLongAdapter.toJson(writer, value.coupon_id)
        writer.name("amount")
        nullableLongAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("ClaimCoupon").append(')') }
}
