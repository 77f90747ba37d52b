/*
 * Converts ReviewShopperModel to and from a JSON object with eight keys, handing each value to a
 * Moshi adapter for its type; these adapters are built once in the constructor. fromJson matches
 * each key against the options table and records the keys it has seen in a bitmask. If all eight
 * keys arrived, it calls the plain constructor. Otherwise it calls Kotlin's default-argument
 * constructor, so each missing key keeps its declared default. toJson writes all eight keys back
 * in the same order.
 */
package com.velvenex.android.model.shopper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReviewShopperModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewShopperModel>() {
    /**
     * The position of each key here is the index selectName returns and the bit fromJson clears
     * for it, so reordering keys without changing the when branches and masks would put values
     * into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "score", "comment",
            "images", "is_cloak", "avatar_url", "date", "reply")

    /**
     * Shared by name, comment, avatar_url and date, since all four are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "name")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
            emptySet(), "score")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "images")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "is_cloak")

    private val nullableReplyReviewResponseModelAdapter: JsonAdapter<ReplyReviewResponseModel?> = moshi.adapter<ReplyReviewResponseModel?>(ReplyReviewResponseModel::class.java,
            emptySet(), "reply")

    /**
     * Cached by the first fromJson call that lacks a key; volatile so other threads see the stored
     * constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReviewShopperModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReviewShopperModel)"

    override fun fromJson(reader: JsonReader): ReviewShopperModel {
        var name: String? = null
        var score: Float? = null
        var comment: String? = null
        var images: List<String>? = null
        var is_cloak: Boolean? = null
        var avatar_url: String? = null
        var date: String? = null
        var reply: ReplyReviewResponseModel? = null
        // All bits start set, and bit i is cleared when the key at options index i is read. This
        // happens even when the value is JSON null, so an explicit null stays null instead of
        // taking the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    score = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    comment = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    images = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    is_cloak = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    avatar_url = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    date = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    reply = this.nullableReplyReviewResponseModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // This holds only when bits 0 to 7 are all cleared, meaning every key appeared. For
        // example, with only name and score present the mask is 0xfffffffc and the
        // default-argument path runs.
        if (mask0 == 0xffffff00.toInt()) {
            return ReviewShopperModel(
                    name, score, comment, images, is_cloak, avatar_url, date, reply
            )
        } else {
            // The parameter types mirror the properties, followed by an int mask and a marker. Set
            // bits in mask0 tell that constructor which arguments to replace with their defaults,
            // and the trailing null fills the marker slot.
            val localConstructor: Constructor<ReviewShopperModel> = this.constructorRef ?: ReviewShopperModel::class.java.getDeclaredConstructor(String::class.java,    // name
                            Float::class.javaObjectType,
                            String::class.java,
                            List::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            ReplyReviewResponseModel::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            return localConstructor.newInstance(
                    name, score, comment, images, is_cloak, avatar_url, date, reply, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReviewShopperModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("score")
        this.nullableFloatAdapter.toJson(writer, value_.score)
        writer.name("comment")
        this.nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("images")
        this.nullableListOfStringAdapter.toJson(writer, value_.images)
        writer.name("is_cloak")
        this.nullableBooleanAdapter.toJson(writer, value_.is_cloak)
        writer.name("avatar_url")
        this.nullableStringAdapter.toJson(writer, value_.avatar_url)
        writer.name("date")
        this.nullableStringAdapter.toJson(writer, value_.date)
        writer.name("reply")
        this.nullableReplyReviewResponseModelAdapter.toJson(writer, value_.reply)
        writer.endObject()
    }
}
