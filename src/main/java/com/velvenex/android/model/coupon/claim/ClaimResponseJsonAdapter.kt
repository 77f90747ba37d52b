/*
 * Reads and writes ClaimResponse as JSON with Moshi, using a nullable Boolean adapter for result
 * and one shared nullable String adapter for message and code. fromJson notes each key it sees in
 * a three-bit mask. The mask selects the plain constructor when all three keys appeared. Otherwise
 * it selects the cached default-argument constructor, which applies the declared defaults to the
 * rest.
 */
package com.velvenex.android.model.coupon.claim

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClaimResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "message", "code")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "result")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<ClaimResponse>? = null

    override fun fromJson(reader: JsonReader): ClaimResponse {
        var result: Boolean? = null
        var message: String? = null
        var code: String? = null
        // Bits 0, 1 and 2 stand for result, message and code, in the order of options.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared. Example: {"result":true} leaves the mask at
        // -2, so message and code become empty strings.
        if (mask0 == -8) {
            return ClaimResponse(
                    result,
                    message,
                    code
            )
        } else {
            // The lookup may run on more than one thread before the volatile field is set. Each
            // thread finds the same constructor, and later calls reuse the stored one.
            val localConstructor: Constructor<ClaimResponse> = this.constructorRef ?:
            ClaimResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    result,
                    message,
                    code,
                    mask0,
                    null)
        }
    }

    /**
     * Keys are always written in the order result, message, code, with null values passed on to
     * the nested adapters.
     */
    override fun toJson(writer: JsonWriter, value: ClaimResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableBooleanAdapter.toJson(writer, value.result)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("ClaimResponse").append(')') }
}
