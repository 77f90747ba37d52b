/*
 * Converts JSON objects to EventShoppers and back with Moshi. fromJson walks the object's keys
 * once, decodes each known key with a shared nested adapter, and clears that key's bit in a mask.
 * The mask then chooses between the plain constructor and a defaults constructor found by
 * reflection and cached in constructorRef. toJson writes all eight keys in a fixed order. The
 * options table and the mask bits must keep the same key order.
 */
package com.velvenex.android.model.event

import com.velvenex.android.model.user.badge.BadgeModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventShoppersJsonAdapter(moshi: Moshi) : JsonAdapter<EventShoppers>() {
    /**
     * The key order here fixes the indices selectName returns: id is 0 and badge is 7, and bit n
     * of the mask belongs to index n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "avatar_url",
        "display_name", "score", "completed_orders", "carry_detail", "average_response_chat",
        "badge")

    /**
     * The last argument does not tie this adapter to id; the same adapter decodes and encodes all
     * six string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * javaObjectType asks for the boxed Float, so a JSON null yields null instead of failing.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "score")

    private val nullableBadgeModelAdapter: JsonAdapter<BadgeModel?> =
        moshi.adapter(BadgeModel::class.java, emptySet(), "badge")

    @Volatile
    private var constructorRef: Constructor<EventShoppers>? = null

    /**
     * Capacity 35 is the exact length of the built text: 21 characters of prefix, 13 for the type
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EventShoppers").append(')')
    }

    override fun fromJson(reader: JsonReader): EventShoppers {
        var id: String? = null
        var avatar_url: String? = null
        var display_name: String? = null
        var score: Float? = null
        var completed_orders: String? = null
        var carry_detail: String? = null
        var average_response_chat: String? = null
        var badge: BadgeModel? = null
        // All 32 bits start set, and each decoded key clears its own bit, so a set bit among the
        // low eight marks a key that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 even when the value is JSON null, so an explicit null is passed
                    // on rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    avatar_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    display_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    score = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    completed_orders = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    carry_detail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    average_response_chat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    badge = nullableBadgeModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eight bits cleared leaves 0xffffff00, meaning every key was present. If only score
        // is missing, bit 3 stays set, giving 0xffffff08 and the reflective path.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EventShoppers(
                id = id,
                avatar_url = avatar_url,
                display_name = display_name,
                score = score,
                completed_orders = completed_orders,
                carry_detail = carry_detail,
                average_response_chat = average_response_chat,
                badge = badge
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EventShoppers> = this.constructorRef
                ?: EventShoppers::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Float::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    BadgeModel::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask fills the defaults constructor's int slot, where each set bit makes it use
            // that parameter's declared default instead of the null passed; the trailing null
            // fills the marker slot.
            return localConstructor.newInstance(
                id,
                avatar_url,
                display_name,
                score,
                completed_orders,
                carry_detail,
                average_response_chat,
                badge,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Refuses a null EventShoppers, and writes every key in declaration order even when its value
     * is null.
     */
    override fun toJson(writer: JsonWriter, value_: EventShoppers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value_.avatar_url)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.display_name)
        writer.name("score")
        nullableFloatAdapter.toJson(writer, value_.score)
        writer.name("completed_orders")
        nullableStringAdapter.toJson(writer, value_.completed_orders)
        writer.name("carry_detail")
        nullableStringAdapter.toJson(writer, value_.carry_detail)
        writer.name("average_response_chat")
        nullableStringAdapter.toJson(writer, value_.average_response_chat)
        writer.name("badge")
        nullableBadgeModelAdapter.toJson(writer, value_.badge)
        writer.endObject()
    }
}
