/*
 * Converts CheckTagUserModel to and from a JSON object keyed brands, gender and age, all through
 * one shared nullable Boolean adapter. fromJson records in a bitmask which keys appeared. It then
 * uses the primary constructor when all three did, and otherwise the cached reflective Kotlin
 * defaults constructor. toJson writes all three keys in a fixed order.
 */
package com.velvenex.android.model.taguser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * { "brands":boolean, "gender":boolean, "age":boolean }
 * ```
 */
class CheckTagUserModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CheckTagUserModel>() {
    /**
     * The order of the names sets the indexes selectName returns (brands 0, gender 1, age 2) and
     * must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brands", "gender", "age")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(java.lang.Boolean::class.java, emptySet(), "brands")

    /**
     * Set on the first reflective lookup and reused afterwards; concurrent first calls simply
     * repeat the lookup and get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CheckTagUserModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CheckTagUserModel)"

    override fun fromJson(reader: JsonReader): CheckTagUserModel {
        var brands: Boolean? = null
        var gender: Boolean? = null
        var age: Boolean? = null
        // Each key read clears its bit, and bits still set after the loop tell the defaults
        // constructor which fields take their declared default. A key given as JSON null still
        // clears its bit and stays null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    brands = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    gender = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    age = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // selectName gives -1 for unknown keys, so their name and value are skipped
                    // and reading continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 all cleared; {"brands":true} leaves -2, so gender and age
        // default to false.
        return if (mask == -8) {
            CheckTagUserModel(brands, gender, age)
        } else {
            val localConstructor = constructorRef ?: CheckTagUserModel::class.java.getDeclaredConstructor(java.lang.Boolean::class.javaObjectType, java.lang.Boolean::class.javaObjectType, java.lang.Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(brands, gender, age, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckTagUserModel?) {
        // A null model throws here; callers wrap the adapter with nullSafe() to allow null.
        val valueNonNull = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("brands")
        this.nullableBooleanAdapter.toJson(writer, valueNonNull.brands)
        writer.name("gender")
        this.nullableBooleanAdapter.toJson(writer, valueNonNull.gender)
        writer.name("age")
        this.nullableBooleanAdapter.toJson(writer, valueNonNull.age)
        writer.endObject()
    }
}
