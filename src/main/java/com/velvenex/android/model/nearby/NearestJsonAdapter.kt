/*
 * Reads and writes Nearest as a JSON object with the keys distance, id, location and name, sharing
 * one String adapter across the three string keys. fromJson records which keys appeared by
 * clearing bits 0 to 3 of mask0. When all four appeared, it calls the constructor directly;
 * otherwise it calls the reflective defaults constructor cached in constructorRef, so missing keys
 * take Nearest's declared defaults.
 */
package com.velvenex.android.model.nearby

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class NearestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Nearest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("distance", "id", "location",
        "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "distance")

    private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java,
        emptySet(), "location")

    @Volatile
    private var constructorRef: Constructor<Nearest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Nearest)"

    override fun fromJson(reader: JsonReader): Nearest {
        // Starts as all ones. Clearing bits 0 to 3 for the keys seen leaves -16 (0xFFFFFFF0) when
        // every key is present.
        var mask0 = -1
        var distance: String? = null
        var id: String? = null
        var location: Location? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name must be consumed before its value, nested or not, can be
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    distance = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null clears the bit and stores null, overriding the ""
                    // default; only a missing key gets the default.
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    location = nullableLocationAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // Example: a payload with only id and name clears bits 1 and 3, so mask0 = -11, bits 0 and
        // 2 stay set, and the defaults constructor fills in distance = "" and location =
        // Location().
        return if (mask0 == -16) {
            Nearest(
                distance = distance,
                id = id,
                location = location,
                name = name
            )
        } else {
            // The signature is the four property types in Nearest's parameter order, then the Int
            // mask and DefaultConstructorMarker. Changing Nearest's parameters without updating
            // this list makes the lookup throw.
            val localConstructor: Constructor<Nearest> = this.constructorRef ?:
                Nearest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Location::class.java, String::class.java, Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            localConstructor.newInstance(
                distance, id, location, name, mask0, null
            )
        }
    }

    /**
     * Writes all four keys even when values are null, and rejects a null root value unless the
     * adapter is wrapped in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Nearest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distance")
        nullableStringAdapter.toJson(writer, value_.distance)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value_.location)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
