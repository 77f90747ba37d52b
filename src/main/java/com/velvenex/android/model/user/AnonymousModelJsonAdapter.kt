/*
 * Converts AnonymousModel to and from a JSON object with keys token and user_id. fromJson marks
 * each key it reads by clearing a bit in an int mask. It then uses the primary constructor when
 * both keys appeared, or else a reflected defaults constructor that fills in the missing ones.
 * toJson writes both keys in fixed order.
 */
package com.velvenex.android.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [AnonymousModel].
 */
class AnonymousModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnonymousModel>() {

    /**
     * Option order fixes selectName's results: 0 is token, 1 is user_id.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("token", "user_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<AnonymousModel>? = null

    override fun fromJson(reader: JsonReader): AnonymousModel {
        var token: String? = null
        var userId: String? = null
        // All bits start set, and a cleared bit means that key was read; an explicit JSON null
        // still clears the bit, so the property becomes null, not its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // All fields present: use the primary constructor directly
        if (mask == (1.inv() and (1 shl 1).inv())) {
            return AnonymousModel(
                token = token,
                userId = userId
            )
        }

        // Example: only token present leaves mask at -2 with bit 1 set, so the Kotlin defaults
        // constructor gives userId its default empty string.
        val ctor = constructorRef ?: AnonymousModel::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it }

        return ctor.newInstance(token, userId, mask, null)
    }

    override fun toJson(writer: JsonWriter, model: AnonymousModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, model.token)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, model.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AnonymousModel)"
}
