/*
 * Moshi adapter that maps FreeModel to a JSON object with one "id" key. fromJson matches each name
 * against the options table and passes the value to a String adapter taken from the Moshi
 * instance. It skips unknown keys and builds the model once the object closes.
 */
package com.velvenex.android.model.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FreeModelJsonAdapter(moshi: Moshi) : JsonAdapter<FreeModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FreeModel").append(')') }

  override fun fromJson(reader: JsonReader): FreeModel {
    reader.beginObject()
    var id = ""

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id throws. A missing id key leaves the "" default, so {}
        // yields FreeModel(id = "").
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Closing the object here leaves the reader positioned after it, ready for any enclosing
    // adapter.
    reader.endObject()
    return FreeModel(
        id = id
    )
  }

  /**
   * The id key is always written, so an empty id is written as "".
   */
  override fun toJson(writer: JsonWriter, value_: FreeModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
