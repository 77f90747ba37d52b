/*
 * Reads and writes Author as a JSON object with five keys, each handled by a nullable String or
 * Int adapter that Moshi supplies at construction. fromJson walks the object and records in a
 * bitmask which keys appeared. When all five appeared it calls the plain constructor; otherwise it
 * calls the default-argument constructor so absent fields take their declared defaults. toJson
 * writes the same keys in a fixed order, and the reflective constructor lookup is cached in a
 * field shared by all calls.
 */
package com.velvenex.android.model.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class AuthorJsonAdapter(moshi: Moshi): JsonAdapter<Author>() {
    /**
     * The position of each key here is what selectName returns, 0 for author_cover_photo_url
     * through 4 for name, and it must match the when branches and mask bits in fromJson; any other
     * key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("author_cover_photo_url",
            "author_description", "display_name", "id", "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "authorCoverPhotoUrl")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<Author>? = null

    override fun fromJson(reader: JsonReader): Author {
        var authorCoverPhotoUrl: String? = null
        var authorDescription: String? = null
        var displayName: String? = null
        var id: Int? = null
        var name: String? = null
        // Starts with every bit set, and each key seen clears its own bit. A key given as explicit
        // JSON null still clears its bit, so that field stays null instead of taking the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    authorCoverPhotoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    authorDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the five low bits cleared, meaning every key was seen. Example: a
        // body with only id and name leaves 0xffffffe7, with bits 0 to 2 still set, so the else
        // branch runs.
        if (mask == 0xffffffe0.toInt()) {
            return Author(
                    authorCoverPhotoUrl,
                    authorDescription,
                    displayName,
                    id,
                    name
            )
        } else {
            // Missing fields are filled from the constructor defaults via the synthetic constructor
            var constructorRef = constructorRef
            // The lookup runs once and the result is cached in the volatile field; if two threads
            // race, both only repeat the lookup.
            if (constructorRef == null) {
                constructorRef = Author::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Integer::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                this.constructorRef = constructorRef
            }
            // Kotlin treats each set bit in this mask as use the default for that parameter; the
            // trailing null fills the marker parameter.
            return constructorRef.newInstance(authorCoverPhotoUrl, authorDescription, displayName, id, name, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Author?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author_cover_photo_url")
        // Every key is always named; a null property is written as JSON null, which the writer
        // drops together with its name unless null serialization is on.
        nullableStringAdapter.toJson(writer, value.authorCoverPhotoUrl)
        writer.name("author_description")
        nullableStringAdapter.toJson(writer, value.authorDescription)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Author)"
    }
}
