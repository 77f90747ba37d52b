/*
 * Converts ScoreModel to and from JSON objects with string keys type and value. Both keys share
 * one non-null String adapter, so an explicit JSON null is rejected rather than stored. mask0
 * tracks which keys appeared: both present goes to the primary constructor, anything less goes
 * through the cached defaults constructor. Writing emits both keys in fixed order and rejects a
 * null model.
 */
package com.velvenex.android.model.user.score

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Reflection Based 방식
 */
class ScoreModelJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<ScoreModel>() {

    private val options = com.squareup.moshi.JsonReader.Options.of(
        "type",
        "value",
    )

    /**
     * Registered under "type" but also used for value, since both parameters are plain Strings.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<ScoreModel>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ScoreModel {
        var result: ScoreModel? = null
        var mask0 = -1
        var _type: String? = null
        var _value__: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // unexpectedNull reports the Kotlin property name and the JSON key so the
                    // error points at the entry that held null.
                    _type =
                        stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    _value__ =
                        stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "value__",
                            "value",
                            reader
                        )
                    mask0 = mask0 and 0x02.inv()
                }

            }
        }
        reader.endObject()

        // 0xfffffffC has bits 0 and 1 cleared, so both keys were read and the casts cannot meet
        // null.
        if (mask0 == 0xfffffffC.toInt()) {
            return ScoreModel(
                _type as String,
                _value__ as String
            )
        } else {
            // E.g. {"type":"x"} leaves mask0 at 0xfffffffe; bit 1 stays set, so value gets its
            // default empty string.
            val localConstructor: Constructor<ScoreModel> = this.constructorRef
                ?: ScoreModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            val t = localConstructor.newInstance(
                _type,
                _value__,
                mask0, // mask
                null // Acutal null
            )
            return t
        }
    }


    override fun toJson(writer: com.squareup.moshi.JsonWriter, model: ScoreModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, model.type)

        writer.name("value")
        stringAdapter.toJson(writer, model.value)

        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(ScoreModel)"
    }

}
