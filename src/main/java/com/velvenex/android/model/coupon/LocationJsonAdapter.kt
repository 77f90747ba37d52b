/*
 * Converts between JSON objects with lat and lng keys and Location instances. One Double adapter
 * handles both keys. fromJson clears one mask bit per key it reads. When both bits are cleared it
 * calls the constructor directly. Otherwise it passes the mask to a cached reflective constructor
 * so a missing coordinate takes its 0.0 default. toJson always writes both keys in the same order.
 */
package com.velvenex.android.model.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
    /**
     * selectName returns 0 for lat and 1 for lng, and these indexes match bits 0x1 and 0x2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    /**
     * The one Double adapter decodes and encodes both lat and lng.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "lat")

    @Volatile
    private var constructorRef: Constructor<Location>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Location)"
    }

    override fun fromJson(reader: JsonReader): Location {
        var lat: Double? = null
        var lng: Double? = null
        // A key present with JSON null still clears its bit, so the coordinate becomes null rather
        // than 0.0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lat = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    lng = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, which is reached only when both lat and lng
        // were read. For {"lat": 1.5}, only bit 0 clears and mask0 is 0xFFFFFFFD. The reflective
        // path then builds Location(1.5, 0.0) from lng's default.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return Location(lat, lng)
        } else {
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // The types must match Location's constructor: two boxed Doubles, the int mask and
                // Moshi's marker class.
                localConstructorRef =
                    Location::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                        Double::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructorRef
            }
            // mask0 tells the constructor which coordinates to default, and null fills the marker
            // slot.
            return localConstructorRef.newInstance(lat, lng, mask0, null)
        }
    }

    /**
     * A null value throws, so callers must use nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Location?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value.lng)
        writer.endObject()
    }
}
