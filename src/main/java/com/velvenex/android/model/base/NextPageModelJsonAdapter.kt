/*
 * Moshi adapter that maps NextPageModel to a JSON object with "since" and "after" keys, using one
 * nullable String adapter for both. Reading walks each name through the options index, where 0 is
 * since and 1 is after, and skips any other key with its value.
 */
package com.velvenex.android.model.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NextPageModelJsonAdapter(moshi: Moshi) : JsonAdapter<NextPageModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("since", "after")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "since")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NextPageModel").append(')') }

  override fun fromJson(reader: JsonReader): NextPageModel {
    reader.beginObject()
    var since: String? = ""
    var after: String? = ""

    while (reader.hasNext()) {
      // A missing key keeps the "" default, while an explicit JSON null sets the field to null.
      // For example, {"after":null} gives since = "" and after = null.
      when (reader.selectName(options)) {
        0 -> since = nullableStringAdapter.fromJson(reader)
        1 -> after = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Closing the object here leaves the reader after this object for any enclosing adapter.
    reader.endObject()
    return NextPageModel(
        since = since,
        after = after
    )
  }

  override fun toJson(writer: JsonWriter, value_: NextPageModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names go to the writer. How a null field appears depends on the writer's
    // null-serialization setting.
    writer.beginObject()
    writer.name("since")
    nullableStringAdapter.toJson(writer, value_.since)
    writer.name("after")
    nullableStringAdapter.toJson(writer, value_.after)
    writer.endObject()
  }
}
