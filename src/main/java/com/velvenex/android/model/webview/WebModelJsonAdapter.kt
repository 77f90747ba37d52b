/*
 * Converts WebModel to and from a JSON object with Moshi. fromJson matches keys by their position
 * in options and clears a bit in a mask for each key it reads. If every key was seen, it calls the
 * normal constructor. Otherwise it calls the cached defaults constructor with the mask. toJson
 * writes the four keys in a fixed order.
 */
package com.velvenex.android.model.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebModelJsonAdapter(moshi: Moshi) : JsonAdapter<WebModel>() {

    /**
     * selectName returns the index of a key in this list, and the when branches below depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "content", "photo_url",
        "description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<WebModel>? = null

    override fun fromJson(reader: JsonReader): WebModel {
        var name: String? = null
        var content: String? = null
        var photoUrl: String? = null
        var description: String? = null

        // All bits start set, and bit i is cleared once key i is read, so a set bit means that
        // field keeps its declared default.
        var mask0 = -1
        with(reader) {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        name = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 1.inv()
                    }
                    1 -> {
                        content = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 2.inv()
                    }
                    2 -> {
                        photoUrl = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 4.inv()
                    }
                    3 -> {
                        description = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 8.inv()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // Keys outside the four known names are skipped without failing.
                        skipValue()
                    }
                }
            }
            endObject()
        }

        // A value of -16 means the low four bits are all cleared, so every key was present. For
        // example, reading only name and content leaves -4, and the defaults path runs.
        if (mask0 == -16) {
            return WebModel(
                name = name,
                content = content,
                photo_url = photoUrl,
                description = description
            )
        }

        // The constructor that takes four strings, an int mask and a marker is looked up once and
        // cached in the volatile field. Two threads may both look it up, and they get the same
        // constructor.
        val constructor: Constructor<WebModel> = constructorRef ?: WebModel::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

        // Set bits in mask0 make the constructor use the declared "" defaults for keys missing
        // from the JSON, while values that were read, including nulls, pass through unchanged.
        return constructor.newInstance(
            name,
            content,
            photoUrl,
            description,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: WebModel?) {
        // A null value is rejected here. Callers wrap the adapter with nullSafe to write nulls.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        with(writer) {
            beginObject()
            name("name")
            nullableStringAdapter.toJson(this, value.name)
            name("content")
            nullableStringAdapter.toJson(this, value.content)
            name("photo_url")
            nullableStringAdapter.toJson(this, value.photo_url)
            name("description")
            nullableStringAdapter.toJson(this, value.description)
            endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WebModel)"
    }

}
