/*
 * Converts PostCategories to and from a JSON object keyed id, name and slug. fromJson decodes each
 * known key into a local, clears that key's bit in mask0 and skips any other key. If all three
 * keys appeared it calls the primary constructor. Otherwise the cached reflective constructor
 * receives the mask, so each absent property takes its declared default of 0 or an empty string.
 * toJson emits the three keys in the same order and refuses a null value.
 */
package com.velvenex.android.model.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PostCategoriesJsonAdapter(moshi: Moshi) : JsonAdapter<PostCategories>() {
    /**
     * This order fixes the selectName indexes 0, 1 and 2 used in fromJson; reordering it without
     * changing the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "slug"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    /**
     * Looked up on the first partial read and then reused; concurrent first reads may each do the
     * lookup, which only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<PostCategories>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PostCategories)"

    override fun fromJson(reader: JsonReader): PostCategories {
        var id: Int? = null
        var name: String? = null
        var slug: String? = null
        // One bit per property, cleared when the property is present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only name clears bit 1 and leaves -3, so id and slug default to 0 and
        // an empty string. A duplicated key just overwrites the earlier value.
        if (mask0 == -8) {
            return PostCategories(id, name, slug)
        }
        // Some properties were missing: the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<PostCategories> = this.constructorRef
            ?: PostCategories::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(id, name, slug, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PostCategories?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.endObject()
    }
}
