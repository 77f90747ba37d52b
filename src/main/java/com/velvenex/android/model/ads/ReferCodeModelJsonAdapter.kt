/*
 * Reads and writes ReferCodeModel as a JSON object through Moshi. fromJson walks the object's
 * keys, stores matched values in locals and clears a mask bit for each key found. If both keys
 * were found, it builds the model directly; otherwise it passes the mask to the default-argument
 * constructor found by reflection. toJson emits utm_source then utm_campaign.
 */
package com.velvenex.android.model.ads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ReferCodeModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReferCodeModel>() {
  /**
   * selectName returns 0 for utm_source, 1 for utm_campaign and -1 for any unlisted key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("utm_source", "utm_campaign")

  /**
   * One adapter serves both nullable string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "utm_source")

  /**
   * Looked up lazily and reused; volatile so the cached reference is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ReferCodeModel>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ReferCodeModel").append(')')
  }

  override fun fromJson(reader: JsonReader): ReferCodeModel {
    var utm_source: String? = null
    var utm_campaign: String? = null
    // A set bit means "use the default": bit 0 is for utm_source and bit 1 is for utm_campaign.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          utm_source = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          utm_campaign = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC is the mask with bits 0 and 1 cleared, i.e. both keys present. Because both
    // defaults are null, the reflective path yields the same field values the null locals would.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return ReferCodeModel(
          utm_source = utm_source,
          utm_campaign = utm_campaign
      )
    } else {
      // Matches the constructor taking both strings, the int mask and a marker argument.
      val localConstructor: Constructor<ReferCodeModel> = this.constructorRef ?:
          ReferCodeModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          utm_source,
          utm_campaign,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReferCodeModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("utm_source")
    nullableStringAdapter.toJson(writer, value_.utm_source)
    writer.name("utm_campaign")
    nullableStringAdapter.toJson(writer, value_.utm_campaign)
    writer.endObject()
  }
}
