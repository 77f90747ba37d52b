/*
 * Reads and writes MyEventModel as a five-key JSON object through Moshi. fromJson records which
 * keys appeared in mask0. If all five did, it builds the model with the primary constructor.
 * Otherwise it calls a cached reflected constructor, so missing properties take their declared
 * defaults of 0 or empty text. toJson writes the five keys back in options order.
 */
package com.velvenex.android.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyEventModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyEventModel>() {
    @Volatile
    private var constructorRef: Constructor<MyEventModel>? = null

    /**
     * The list position sets the bit: "id" clears 0x1, "icon" 0x2, "text" 0x4, "size" 0x8, "badge"
     * 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "icon", "text", "size", "badge")

    /**
     * Shared by id, icon, size and badge; the boxed Integer type lets JSON null read as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "text")

    override fun toString(): String = "GeneratedJsonAdapter(MyEventModel)"

    /**
     * Expects an object at the reader. A repeated key keeps its last value, and an explicit null
     * clears the bit just as a real value does.
     */
    override fun fromJson(reader: JsonReader): MyEventModel? {
        reader.beginObject()
        // A cleared bit marks a field present in the JSON; set bits take the constructor's defaults
        var mask0 = -1
        var id: Int? = null
        var icon: Int? = null
        var text: String? = null
        var size: Int? = null
        var badge: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    icon = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    size = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    badge = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()

        // All 5 fields were present, so no defaults are needed
        if (mask0 == -32) {
            // -32 is ~0x1F, meaning all five low bits were cleared.
            return MyEventModel(id = id, icon = icon, text = text, size = size, badge = badge)
        }
        // Example: {"id":3,"text":null} leaves mask0 = -1 and ~0x1 and ~0x4 = -6, so icon, size
        // and badge get 0, id is 3, and text stays null instead of taking its empty default.
        val localConstructor: Constructor<MyEventModel> = this.constructorRef
            ?: MyEventModel::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // mask0 picks default positions and the trailing null fills the marker parameter; a change
        // to MyEventModel's constructor must be matched in the lookup above.
        return localConstructor.newInstance(id, icon, text, size, badge, mask0, null)
    }

    /**
     * Rejects a null model with NullPointerException. Every property is written, so null fields
     * follow the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MyEventModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("icon")
        nullableIntAdapter.toJson(writer, value_.icon)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("size")
        nullableIntAdapter.toJson(writer, value_.size)
        writer.name("badge")
        nullableIntAdapter.toJson(writer, value_.badge)
        writer.endObject()
    }
}
