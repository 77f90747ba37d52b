/*
 * Converts Platform to and from JSON objects with Moshi. fromJson reads each known key into a
 * local and clears one mask bit per key seen. If both keys were seen, it calls the plain
 * constructor. Otherwise it calls the reflective default-argument constructor, so Kotlin fills in
 * defaults for absent fields. toJson writes both keys in a fixed order.
 */
package com.velvenex.android.model.ads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PlatformJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Platform>() {
  /**
   * The position in this list is what selectName returns: 0 for image_url, 1 for name, -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image_url", "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageUrl")

  /**
   * Cached after the first lookup; volatile so other threads see the write, and a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Platform>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Platform").append(')')
  }

  override fun fromJson(reader: JsonReader): Platform {
    var imageUrl: String? = null
    var name: String? = null
    // Starts with all bits set; bit 0 is cleared when image_url is read and bit 1 when name is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown keys are consumed and dropped so the loop can move on to the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both low bits cleared means both keys were present. For example, JSON with only name gives
    // mask -3, so bit 0 stays set and imageUrl falls back to "".
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return Platform(
          imageUrl = imageUrl,
          name = name
      )
    } else {
      // Parameter list of the default-argument constructor: both values, the mask, then a marker.
      val localConstructor: Constructor<Platform> = this.constructorRef ?:
          Platform::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          imageUrl,
          name,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Platform?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
