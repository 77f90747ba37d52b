/*
 * Reads and writes LikePromotion as a JSON object with keys id and post_id, using one nullable
 * string adapter for both. fromJson records which keys it saw in a bit mask. When a key is
 * missing, it builds the object through Kotlin's default-argument constructor so the class
 * defaults apply; that constructor is found once by reflection and cached. toJson needs a non-null
 * value.
 */
package com.velvenex.android.model.promotion.like

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LikePromotionJsonAdapter(moshi: Moshi) : JsonAdapter<LikePromotion>() {
    /**
     * Indexes 0 and 1 must match the when branches in fromJson; an unknown key gives -1 and is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "post_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<LikePromotion>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LikePromotion").append(')')
    }

    override fun fromJson(reader: JsonReader): LikePromotion {
        var id: String? = ""
        var post_id:String? = ""
        // Starts with all bits set, and each key found clears its own bit (id is bit 0, post_id is
        // bit 1), so any bit still set marks a field to default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null stores null here and still clears the bit, so the
                    // empty-string default is not used.
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    post_id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys seen gives 3.inv(). For example, JSON with only id leaves -2, which takes the
        // else branch so post_id defaults to an empty string.
        return if (mask0 == 3.inv()) {
            LikePromotion(id, post_id)
        } else{
            val localConstructor: Constructor<LikePromotion> = this.constructorRef ?: LikePromotion::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(id, post_id, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LikePromotion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.name("post_id")
        this.nullableStringAdapter.toJson(writer, value.post_id)
        writer.endObject()
    }
}
