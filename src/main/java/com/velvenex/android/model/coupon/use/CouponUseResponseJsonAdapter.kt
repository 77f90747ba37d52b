/*
 * Converts CouponUseResponse to and from JSON objects keyed code, message and result. fromJson
 * accepts keys in any order, ignores unknown ones and clears a mask bit for each known key it
 * reads. If the low three bits are all cleared it uses the direct constructor; otherwise the
 * cached reflective defaults constructor fills absent fields with empty strings or false. toJson
 * writes every key for a non-null value.
 */
package com.velvenex.android.model.coupon.use

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class CouponUseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CouponUseResponse>(){

    /**
     * Positions here are the selectName results handled as cases 0 to 2.
     */
    private val options = JsonReader.Options.of("code", "message", "result")

    /**
     * Shared by both code and message.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "code")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<CouponUseResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CouponUseResponse)"

    override fun fromJson(reader: JsonReader): CouponUseResponse {
        reader.beginObject()
        var code: String? = null
        var message: String? = null
        var result: Boolean? = null
        // Each read field clears its bit; set bits mark parameters that take their default value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    result = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

            }
        }
        reader.endObject()
        // Example: a reply missing result leaves mask 0xfffffffc, so result becomes false through
        // the defaults constructor rather than null.
        return if (mask0 == 0xfffffff8.toInt()) {
            CouponUseResponse(
                code = code,
                message = message,
                result = result
            )
        } else {
            // Parameter types must match the synthetic defaults constructor exactly: three boxed
            // or object fields, the int mask and the DefaultConstructorMarker.
            val localConstructor: Constructor<CouponUseResponse> = this.constructorRef ?: CouponUseResponse::class.java
                .getDeclaredConstructor(
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                code,
                message,
                result,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CouponUseResponse?) {
        // Null values must be handled by a nullSafe wrapper, not here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("result")
        nullableBooleanAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
