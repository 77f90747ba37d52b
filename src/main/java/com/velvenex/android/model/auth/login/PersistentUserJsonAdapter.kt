/*
 * Reads and writes PersistentUser as a JSON object with one "code" key, using a nullable String
 * adapter from Moshi. fromJson clears bit 0 of a mask when the key appears. If the key is present
 * the primary constructor runs; otherwise a cached synthetic constructor receives the mask so the
 * declared default applies.
 */
package com.velvenex.android.model.auth.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class PersistentUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersistentUser>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )

    @Volatile
    private var constructorRef: Constructor<PersistentUser>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PersistentUser)"

    override fun fromJson(reader: JsonReader): PersistentUser {
        reader.beginObject()

        // Bit stays set while "code" is missing, so the default value is used
        var mask = -1
        var code: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()

        // -2 is -1 with bit 0 cleared, meaning "code" was present, even as JSON null, so that
        // value is kept and not replaced by the default.
        return if (mask == -2) {
            PersistentUser(code)
        } else {
            // Looked up on the first body without "code" and cached in constructorRef; the marker
            // argument is passed as null.
            val localConstructor = constructorRef ?: run {
                val constructor = PersistentUser::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                constructorRef = constructor
                constructor
            }
            localConstructor.newInstance(code, mask, null)
        }
    }

    /**
     * A null user throws; wrap the adapter in nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, user: PersistentUser?) {
        if (user == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, user.code)
        writer.endObject()
    }
}
