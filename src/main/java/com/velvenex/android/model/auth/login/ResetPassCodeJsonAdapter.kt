/*
 * Reads and writes ResetPassCode as a JSON object holding only an "email" key, passed through a
 * nullable String adapter from Moshi. While reading, bit 0 of a mask is cleared once "email" is
 * seen. A present key leads to the primary constructor; an absent one leads to a cached synthetic
 * constructor that gets the mask and applies the declared default.
 */
package com.velvenex.android.model.auth.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class ResetPassCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResetPassCode>() {

    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    @Volatile
    private var constructorRef: Constructor<ResetPassCode>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ResetPassCode)"

    override fun fromJson(reader: JsonReader): ResetPassCode {
        reader.beginObject()

        // Bit stays set while "email" is missing, so the default value is used
        var mask = -1
        var email: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()

        // -2 equals -1 with bit 0 cleared: "email" appeared, possibly as JSON null, and that value
        // is used instead of the default.
        return if (mask == -2) {
            ResetPassCode(email)
        } else {
            // Resolved the first time a body lacks "email" and cached in constructorRef; null
            // fills the DefaultConstructorMarker slot.
            val localConstructor = constructorRef ?: run {
                val constructor = ResetPassCode::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                constructorRef = constructor
                constructor
            }
            localConstructor.newInstance(email, mask, null)
        }
    }

    /**
     * Throws for a null argument instead of writing JSON null; nullSafe() is required for that.
     */
    override fun toJson(writer: JsonWriter, code: ResetPassCode?) {
        if (code == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, code.email)
        writer.endObject()
    }
}
