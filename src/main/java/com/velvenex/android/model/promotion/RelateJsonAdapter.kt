/*
 * Maps Relate to and from a JSON object with keys data and model, decoding data as a list of Data
 * through an adapter that Moshi resolves for that parameterized type. fromJson tracks the keys it
 * has seen in a two-bit mask. With both keys present it calls the primary constructor; otherwise
 * it passes the mask to a cached reflective constructor so that absent properties take their
 * declared defaults. toJson writes both keys and throws on a null Relate.
 */
package com.velvenex.android.model.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RelateJsonAdapter(moshi: Moshi) : JsonAdapter<Relate>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "model"
    )

    /**
     * Built from List<Data>, so Moshi must be able to supply an adapter for Data when this adapter
     * is created.
     */
    private val nullableListOfDataAdapter: JsonAdapter<List<Data>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Data::class.java
        ), emptySet(), "data"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "model"
    )

    @Volatile
    private var constructorRef: Constructor<Relate>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Relate)"

    override fun fromJson(reader: JsonReader): Relate {
        var data: List<Data>? = null
        var model: String? = null
        // One bit per property, cleared when the property is present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    data = nullableListOfDataAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    model = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys seen leaves -4. Only model present leaves -3, so data defaults to an empty
        // list while model keeps the parsed value, even if that value is null.
        if (mask0 == -4) {
            return Relate(data, model)
        }
        // Some properties were missing: the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<Relate> = this.constructorRef
            ?: Relate::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults; the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(data, model, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Relate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfDataAdapter.toJson(writer, value.data)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value.model)
        writer.endObject()
    }
}
