/*
 * Converts HighlightPromotion to and from JSON objects with Moshi, and one nullable string adapter
 * serves all four keys. fromJson clears a mask bit for each key it finds. It then uses the plain
 * constructor when all four keys are present, and otherwise a cached defaults constructor that
 * fills the missing fields with empty strings.
 */
package com.velvenex.android.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class HighlightPromotionJsonAdapter(moshi: Moshi) : JsonAdapter<HighlightPromotion>() {
    /**
     * Key order gives selectName indices 0 to 3 for cover_photo_url, id, link and post_url_key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cover_photo_url", "id", "link", "post_url_key")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "coverPhotoUrl")
    @Volatile
    private var constructorRef: Constructor<HighlightPromotion>? = null
    override fun toString(): String = "GeneratedJsonAdapter(HighlightPromotion)"
    override fun fromJson(reader: JsonReader): HighlightPromotion {
        reader.beginObject()
        // Bits 1, 2, 4 and 8 stand for the four keys in options order; each stays set until its
        // key is read.
        var mask = -1
        var coverPhotoUrl: String? = null
        var id: String? = null
        var link: String? = null
        var postUrlKey: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Keys not in options are skipped together with their values.
                    reader.skipValue()
                }
                0 -> {
                    coverPhotoUrl = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null clears the bit too, so the field becomes null instead
                    // of an empty string.
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    postUrlKey = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // -1 with the four low bits cleared is -16, meaning every key was present.
        if (mask == -16) {
            return HighlightPromotion(
                coverPhotoUrl = coverPhotoUrl,
                id = id,
                link = link,
                postUrlKey = postUrlKey
            )
        } else {
            val localConstructorRef = this.constructorRef
            // Finds the constructor that takes the four strings plus an int mask and a marker, and
            // stores it for later calls.
            val constructor = localConstructorRef ?: HighlightPromotion::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // With only id and link present, the mask is -7, so coverPhotoUrl and postUrlKey take
            // the empty-string default.
            return constructor.newInstance(coverPhotoUrl, id, link, postUrlKey, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HighlightPromotion?) {
        // A null value throws here; otherwise all four keys are written in options order.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cover_photo_url")
        nullableStringAdapter.toJson(writer, value_!!.coverPhotoUrl)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("post_url_key")
        nullableStringAdapter.toJson(writer, value_.postUrlKey)
        writer.endObject()
    }
}
