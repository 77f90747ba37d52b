/*
 * Reads and writes BrandBranche as a JSON object with description, id, lat, lng and name, using
 * Moshi's nullable String, Int and Double adapters. fromJson records in a bitmask which keys it
 * saw. It builds the object directly when all five appear; otherwise it uses the default-argument
 * constructor, looked up once by reflection and cached in a volatile field. toJson always writes
 * the five keys in the same order and rejects a null value.
 */
package com.velvenex.android.model.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class BrandBrancheJsonAdapter(moshi: Moshi): JsonAdapter<BrandBranche>() {
    /**
     * Positions 0 to 4 here match the when branches and the mask bits in fromJson. selectName
     * yields -1 for any other key, and that key is skipped together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "id", "lat",
            "lng", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "lat")

    @Volatile
    private var constructorRef: Constructor<BrandBranche>? = null

    override fun fromJson(reader: JsonReader): BrandBranche {
        var description: String? = null
        var id: Int? = null
        var lat: Double? = null
        var lng: Double? = null
        var name: String? = null
        // A matched key clears bit n for option n even when its value is JSON null, so an explicit
        // null is kept, while an absent key takes the class default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    lat = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    lng = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the five low bits cleared. Example: JSON with only lat and lng
        // clears bits 2 and 3, leaving 0xfffffff3, so the default path fills description, id and
        // name.
        if (mask == 0xffffffe0.toInt()) {
            return BrandBranche(
                    description,
                    id,
                    lat,
                    lng,
                    name
            )
        } else {
            // Missing fields are filled from the constructor defaults via the synthetic constructor
            var constructorRef = constructorRef
            if (constructorRef == null) {
                constructorRef = BrandBranche::class.java.getDeclaredConstructor(
                        String::class.java, Integer::class.javaObjectType, Double::class.javaObjectType,
                        Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                this.constructorRef = constructorRef
            }
            // The mask is passed as Kotlin's default-argument mask, where a set bit selects that
            // parameter's default; null fills the marker slot.
            return constructorRef.newInstance(description, id, lat, lng, name, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BrandBranche?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("lat")
        // Both lat and lng go through the same Double adapter; a null coordinate is written as
        // JSON null, which the writer drops unless null serialization is on.
        nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value.lng)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BrandBranche)"
    }
}
