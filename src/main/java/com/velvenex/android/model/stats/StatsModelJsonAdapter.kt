/*
 * Reads and writes StatsModel as a JSON object with the keys slug, post and item_id, using one
 * shared string adapter for all three. fromJson records which keys appeared in a bit mask. If all
 * three were present it calls the plain constructor; otherwise it uses a reflective constructor,
 * cached in constructorRef, that is given the mask.
 */
package com.velvenex.android.model.stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * @link StatsModel
 */
class StatsModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<StatsModel>() {

    @Volatile
    private var constructorRef: Constructor<StatsModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("slug", "post", "item_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "slug")

    override fun fromJson(reader: JsonReader): StatsModel {
        reader.beginObject()

        var slug: String? = null
        var post: String? = null
        var item_id: String? = null
        // One bit per field; a cleared bit means the field was read from the JSON
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    post = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    item_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped name first, then value, because selectName leaves
                    // the unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -8 is -1 with bits 0x1, 0x2 and 0x4 cleared. For example, the JSON {"slug":"a"} leaves
        // mask0 at -2, not -8, so post and item_id take their defaults through the constructor
        // below.
        if (mask0 == -8) {
            return StatsModel(
                slug, post, item_id
            )
        }
        // Some fields were missing: use the synthetic constructor so their defaults apply
        val localConstructor: Constructor<StatsModel> = this.constructorRef
            ?: StatsModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The constructor uses mask0 to choose defaults for the parameters that were not read. The
        // final null is the marker argument.
        return localConstructor.newInstance(slug, post, item_id, mask0, null)
    }

    override fun toJson(writer: JsonWriter, statsModel: StatsModel?) {
        if (statsModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written in this order, whether or not their values are null.
        writer.beginObject()

        writer.name("slug")
        nullableStringAdapter.toJson(writer, statsModel.slug)

        writer.name("post")
        nullableStringAdapter.toJson(writer, statsModel.post)

        writer.name("item_id")
        nullableStringAdapter.toJson(writer, statsModel.item_id)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StatsModel)"
    }
}
