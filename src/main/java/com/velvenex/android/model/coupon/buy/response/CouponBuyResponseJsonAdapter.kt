/*
 * Reads and writes CouponBuyResponse as JSON with Moshi, passing the paymentUrl value to the
 * PaymentUrl adapter in both directions. fromJson records in a bit mask whether the key appeared.
 * It uses that mask to choose between the plain constructor and the default-argument constructor,
 * which it finds by reflection and caches.
 */
package com.velvenex.android.model.coupon.buy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponBuyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CouponBuyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentUrl")

    private val nullablePaymentUrlAdapter: JsonAdapter<PaymentUrl?> =
            moshi.adapter(PaymentUrl::class.java, emptySet(), "paymentUrl")

    @Volatile
    private var constructorRef: Constructor<CouponBuyResponse>? = null

    override fun fromJson(reader: JsonReader): CouponBuyResponse {
        var paymentUrl: PaymentUrl? = null
        // All bits set means every parameter still takes its default. Clearing bit 0 marks
        // paymentUrl as read, even when its JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paymentUrl = nullablePaymentUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so the key was present. For an empty object the mask stays
        // -1 and the default PaymentUrl() is used instead.
        if (mask0 == -2) {
            return CouponBuyResponse(
                    paymentUrl
            )
        } else {
            // The extra Int and marker parameters belong to Kotlin's default-argument constructor.
            // The lookup result is stored so later calls skip reflection.
            val localConstructor: Constructor<CouponBuyResponse> = this.constructorRef ?:
            CouponBuyResponse::class.java.getDeclaredConstructor(PaymentUrl::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    paymentUrl,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CouponBuyResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentUrl")
        nullablePaymentUrlAdapter.toJson(writer, value.paymentUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("CouponBuyResponse").append(')') }
}
