/*
 * Converts an EventBranches to and from a JSON object with the keys id, brand_id and name.
 * fromJson reads the known keys into locals, skips any other key, and records in a bitmask which
 * keys it saw. If all three keys were present, it calls the primary constructor. Otherwise it
 * calls the Kotlin defaults constructor through reflection, so that each missing key gets its
 * declared empty-string default. toJson writes the three keys in a fixed order.
 */
package com.velvenex.android.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A JSON adapter for [EventBranches].
 */
class EventBranchesJsonAdapter(moshi: Moshi) : JsonAdapter<EventBranches>() {
    /**
     * selectName returns each key's position in this list (0, 1, 2), or -1 for any other name, and
     * the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "brand_id", "name")
    /**
     * One nullable String adapter serves all three fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")
    @Volatile
    private var constructorRef: Constructor<EventBranches>? = null
    override fun fromJson(reader: JsonReader): EventBranches {
        reader.beginObject()
        var id: String? = null
        var brandId: String? = null
        var name: String? = null
        // All bits start set; bit 0 is id, bit 1 is brand_id and bit 2 is name, and each key that
        // is read clears its bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key must be consumed to keep the
                    // reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the field ends up null rather
                    // than "".
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    brandId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // All three fields present: no defaults needed
        if (mask == 0xfffffff8.toInt()) {
            return EventBranches(
                id = id,
                brand_id = brandId,
                name = name)
        } else {
            // For example, {"id":"7","name":"A"} clears bits 0 and 2 and leaves mask 0xFFFFFFFA,
            // so only brand_id takes its default.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<EventBranches>? = constructorRef
            if (localConstructor == null) {
                // The parameter list is the three Strings in constructor order, then the int mask,
                // then the marker, and it must match the primary constructor if fields are added
                // or reordered.
                localConstructor = EventBranches::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .apply {
                            this@EventBranchesJsonAdapter.constructorRef = this }
            }
            // The trailing null fills the marker parameter.
            val instance = localConstructor!!.newInstance(
                id,
                brandId,
                name,
                mask,
                null)
            return instance
        }
    }

    /**
     * A null value throws here; nullable values need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: EventBranches?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("brand_id")
        nullableStringAdapter.toJson(writer, value_.brand_id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EventBranches").append(')') }
}
