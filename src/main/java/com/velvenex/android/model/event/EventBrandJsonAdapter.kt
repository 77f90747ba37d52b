/*
 * Converts an EventBrand to and from JSON with the keys id, name, logo_url and branches. It uses
 * the same presence-bitmask scheme as the EventBranches adapter, now with four bits. The branches
 * list goes through an adapter that Moshi supplies for the type List<EventBranches>. When every
 * key is present, fromJson calls the primary constructor; otherwise it calls the reflective
 * defaults constructor so that absent keys take their declared defaults. toJson writes all four
 * keys in a fixed order.
 */
package com.velvenex.android.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A JSON adapter for [EventBrand].
 */
class EventBrandJsonAdapter(moshi: Moshi) : JsonAdapter<EventBrand>() {
    /**
     * The positions 0 to 3 in this list are the indexes that the when branches in fromJson handle.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "logo_url",
        "branches")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")
    /**
     * This adapter is requested once for the parameterized List<EventBranches> type and is reused
     * for both reading and writing.
     */
    private val nullableListOfEventBranchesAdapter: JsonAdapter<List<EventBranches>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EventBranches::class.java),
        emptySet(), "branches")
    @Volatile
    private var constructorRef: Constructor<EventBrand>? = null
    override fun fromJson(reader: JsonReader): EventBrand {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var logoUrl: String? = null
        var branches: List<EventBranches>? = null
        // Bits 0 to 3 stand for id, name, logo_url and branches; reading a key clears its bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    // A JSON null for branches clears bit 3 and leaves the list null, rather than
                    // the default empty list.
                    branches = nullableListOfEventBranchesAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // All four fields present: no defaults needed
        if (mask == 0xfffffff0.toInt()) {
            return EventBrand(
                id = id,
                name = name,
                logo_url = logoUrl,
                branches = branches
            )
        } else {
            // For example, {"id":"1","branches":[]} clears bits 0 and 3, leaving mask 0xFFFFFFF6,
            // so name and logo_url default to "".
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<EventBrand>? = constructorRef
            if (localConstructor == null) {
                // The List parameter is the erased type; the order is the four constructor fields,
                // the int mask and the marker, matching the primary constructor.
                localConstructor = EventBrand::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .apply { this@EventBrandJsonAdapter.constructorRef = this }
            }
            val instance = localConstructor!!.newInstance(
                id,
                name,
                logoUrl,
                branches,
                mask,
                null)
            return instance
        }
    }

    /**
     * Throws on a null value instead of writing one; callers wrap the adapter with nullSafe() for
     * that.
     */
    override fun toJson(writer: JsonWriter, value_: EventBrand?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        // Keys are written in the same order on every call, whatever order they had when read.
        writer
        .name("logo_url")
        nullableStringAdapter.toJson(writer, value_.logo_url)
        writer.name("branches")
        nullableListOfEventBranchesAdapter.toJson(writer, value_.branches)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EventBrand").append(')') }
}
