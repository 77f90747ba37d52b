/*
 * Converts InsertEmailModel to and from a JSON object with one email key, skipping any other keys.
 * fromJson tracks with an int mask whether email appeared and picks either the primary constructor
 * or a cached reflected defaults constructor. toJson writes email and throws on a null model.
 */
package com.velvenex.android.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [InsertEmailModel].
 */
class InsertEmailModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsertEmailModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("email")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<InsertEmailModel>? = null

    override fun fromJson(reader: JsonReader): InsertEmailModel {
        var email: String? = null
        // Bit 0 stays set until email is read; a set bit tells the defaults constructor to use the
        // property's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
            }
        }
        reader.endObject()
        // All fields present: use the primary constructor directly
        if (mask == 1.inv()) {
            return InsertEmailModel(email)
        }

        // Reached only when email was missing: mask stays -1, so the object gets email set to its
        // default empty string.
        val ctor = constructorRef ?: InsertEmailModel::class.java
            .getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it }

        return ctor.newInstance(email, mask, null)
    }

    override fun toJson(writer: JsonWriter, model: InsertEmailModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, model.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InsertEmailModel)"
}
