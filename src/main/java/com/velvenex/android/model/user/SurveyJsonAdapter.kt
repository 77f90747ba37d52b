/*
 * Converts Survey to and from a three-key JSON object with Moshi. fromJson tracks the keys it
 * finds in mask0 and uses the primary constructor only when all three appeared. Otherwise a cached
 * reflected constructor leaves missing answers at their null defaults. toJson writes gender, age
 * and province in that order.
 */
package com.velvenex.android.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Survey>() {
    @Volatile
    private var constructorRef: Constructor<Survey>? = null

    /**
     * The key index maps to a bit: gender 0x1, age 0x2, province 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gender",
            "age", "province")

    /**
     * A single adapter serves all three string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "gender")

    override fun toString(): String = "GeneratedJsonAdapter(Survey)"

    override fun fromJson(reader: JsonReader): Survey? {
        reader.beginObject()
        var gender: String? = null
        var age: String? = null
        var province: String? = null
        // A cleared bit marks a field present in the JSON; set bits take the constructor's defaults
        var mask0 = -1

        // Unknown keys are skipped, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    age = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    province = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()

        // All 3 fields were present, so no defaults are needed
        if (mask0 == -8) {
            // -8 is ~0x7, so this branch runs only when all three keys matched.
            return Survey(gender = gender, age = age, province = province)
        }
        // Example: {"age":"30"} leaves mask0 = -1 and ~0x2 = -3, so gender and province take their
        // null defaults. Because every default is null, the result equals what the primary
        // constructor would build from the same variables.
        val localConstructor: Constructor<Survey> = this.constructorRef
            ?: Survey::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(gender, age, province, mask0, null)
    }

    /**
     * Throws on a null Survey. Null answers are still named, and whether they are output follows
     * serializeNulls.
     */
    override fun toJson(writer: JsonWriter, value_: Survey?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("age")
        nullableStringAdapter.toJson(writer, value_.age)
        writer.name("province")
        nullableStringAdapter.toJson(writer, value_.province)
        writer.endObject()
    }
}
