/*
 * Reads and writes Image as a JSON object with keys caption, id and photo_url, mapping photo_url
 * to the photoUrl property on output. fromJson matches each key against options and decodes its
 * value with a shared nullable adapter. It records which keys were seen in mask0. When every key
 * appeared it calls the plain constructor; otherwise it looks up the default-filling constructor
 * once and caches it in constructorRef. toJson writes the three keys in a fixed order and rejects
 * a null Image.
 */
package com.velvenex.android.model.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
    /**
     * The indexes 0, 1 and 2 returned by selectName follow this order, so the when branches in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "caption",
        "id",
        "photo_url"
    )

    /**
     * Shared by caption and photo_url; the last argument only names the property in adapter error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "caption"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "id"
    )

    @Volatile
    private var constructorRef: Constructor<Image>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Image)"

    override fun fromJson(reader: JsonReader): Image {
        var caption: String? = null
        var id: Int? = null
        var photo_url: String? = null
        // One bit per property, cleared when the property is present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    photo_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three keys seen, bits 0 to 2 are cleared and -1 becomes -8. A key given as an
        // explicit null still clears its bit, so the null is kept rather than a default. A missing
        // id alone leaves -6.
        if (mask0 == -8) {
            return Image(caption, id, photo_url)
        }
        // Some properties were missing: the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<Image> = this.constructorRef
            ?: Image::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(caption, id, photo_url, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Image?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value.caption)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("photo_url")
        nullableStringAdapter.toJson(writer, value.photoUrl)
        writer.endObject()
    }
}
