/*
 * Converts PromotionReduxModel to and from a JSON object with keys id, like, bookmark and
 * countLike, using separate nullable adapters for strings, booleans and longs. fromJson records
 * the keys it saw in a four-bit mask. If all four keys appear, it calls the primary constructor.
 * Otherwise it uses the cached default-argument constructor so absent fields take the class
 * defaults.
 */
package com.velvenex.android.model.promotion.redux

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionReduxModelJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionReduxModel>() {
    /**
     * Indexes 0 to 3 must line up with the when branches and with mask bits 1, 2, 4 and 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "like", "bookmark", "countLike")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * The boxed Boolean class is requested so a JSON null can be read; this one adapter serves
     * both like and bookmark.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "like")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "countLike")

    /**
     * Cached across calls, and Volatile makes a stored lookup visible to other threads; a race
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionReduxModel>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PromotionReduxModel").append(')')
    }

    override fun fromJson(reader: JsonReader): PromotionReduxModel {
        var id: String? = ""
        var like: Boolean? = false
        var bookmark: Boolean? = false
        var countLike: Long? = 0
        // Each key found clears its bit; an explicit null value still counts as present and yields
        // null rather than the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    like = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    bookmark = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    countLike = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 15.inv() means bits 0 to 3 are all cleared. For example, JSON with only id and like
        // leaves -1 and 1.inv() and 2.inv() = -4, so bookmark becomes false and countLike becomes
        // 0 from the defaults.
        return if (mask0 == 15.inv()) {
            PromotionReduxModel(
                    id, like, bookmark, countLike)
        } else {
            // Kotlin's default-argument constructor takes the four fields plus the int mask and a
            // marker parameter, which is passed as null.
            val localConstructor: Constructor<PromotionReduxModel> = this.constructorRef ?:
            PromotionReduxModel::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(id, like, bookmark, countLike, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PromotionReduxModel?) {
        if (value == null) {
            // Null input is rejected; callers that need null support wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.name("like")
        this.nullableBooleanAdapter.toJson(writer, value.like)
        writer.name("bookmark")
        this.nullableBooleanAdapter.toJson(writer, value.bookmark)
        writer.name("countLike")
        this.nullableLongAdapter.toJson(writer, value.countLike)
        writer.endObject()
    }
}
