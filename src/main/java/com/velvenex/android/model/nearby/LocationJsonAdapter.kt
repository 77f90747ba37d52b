/*
 * Converts Location to and from a JSON object with lat and lon string keys, sharing one nullable
 * String adapter. fromJson clears one mask bit per key it reads. If both keys arrived, it builds
 * Location directly. Otherwise the mask goes to the reflectively cached defaults constructor,
 * which fills in the absent ones.
 */
package com.velvenex.android.model.nearby

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * ```kotlin
 * val jsonAdapter: JsonAdapter<Location> = moshi.adapter<Location>()
 * ```
 */
public class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  /**
   * selectName returns 0 for lat and 1 for lon, following this order, and returns -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "lat",
      "lon",
      )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "lat")

  @Volatile
  private var constructorRef: Constructor<Location>? = null

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Location").append(')') }

  public override fun fromJson(reader: JsonReader): Location {
    var lat: String? = null
    var lon: String? = null
    // Starts as all ones, and a set bit at the end means that coordinate was never read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // lat
          lat = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // lon
          lon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well as the name, so the reader stays positioned at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If only lat arrived, mask0 is 0xfffffffd; bit 1 stays set and lon becomes an empty string.
    return if (mask0 == 0xfffffffc.toInt()) {
      // Non-null value for all parameters, call the constructor.
      Location(
          lat = lat,
          lon = lon
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<Location> = this.constructorRef ?:
          Location::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef =
          it }
      localConstructor.newInstance(
          lat,
          lon,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Location?) {
    // The caller must pass a non-null Location, otherwise IllegalArgumentException is thrown.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("lat")
    nullableStringAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    nullableStringAdapter.toJson(writer, value_.lon)
    writer.endObject()
  }
}
