/*
 * Converts CategoryModel to and from JSON with Moshi, matching keys by their position in options
 * and always writing all four keys in a fixed order. fromJson records which keys appeared in a
 * bitmask. When every key is present it calls the normal constructor; otherwise it calls Kotlin's
 * default-argument constructor, found by reflection and cached in constructorRef.
 */
package com.velvenex.android.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CategoryModelJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryModel>() {

    @Volatile
    private var constructorRef: Constructor<CategoryModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "icon", "text")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): CategoryModel {
        reader.beginObject()
        // Bits of fields that were not read stay set so their defaults are used
        var mask = -1
        var id: Int? = null
        var key: String? = null
        var icon: Int? = null
        var text: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted name and leaves
            // that name unconsumed, so skipName must run before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    icon = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Clearing bits 1, 2, 4 and 8 from -1 gives -16. A key that is present with a JSON null
        // still clears its bit, so that field stays null instead of taking its default.
        if (mask == -16) {
            return CategoryModel(
                id = id,
                key = key,
                icon = icon,
                text = text
            )
        }

        // The parameter types must match CategoryModel's constructor in order, followed by the int
        // mask and the marker, or getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<CategoryModel> = constructorRef
            ?: CategoryModel::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask tells the constructor which defaults to apply. For {"id":5,"text":"a"} the mask
        // is -10, so key becomes "" and icon becomes 0. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(id, key, icon, text, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CategoryModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("icon")
        nullableIntAdapter.toJson(writer, value.icon)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CategoryModel)"
    }
}
