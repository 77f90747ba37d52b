/*
 * Reads and writes EventListModel JSON objects. The event list goes to a List<EventModel> adapter
 * and the paging object goes to a NextPageModel adapter, both taken from Moshi. fromJson records
 * which of the two names appeared in a two-bit mask. It uses the plain constructor when both
 * appeared, and otherwise a cached default-argument constructor so missing properties get their
 * declared defaults.
 */
package com.velvenex.android.model.event

import com.velvenex.android.model.base.NextPageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventListModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventListModel>() {
  @Volatile
  private var constructorRef: Constructor<EventListModel>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("data", "next")

  private val nullableListOfEventModelAdapter: JsonAdapter<List<EventModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventModel::class.java), emptySet(),
      "data")

  private val nullableNextPageModelAdapter: JsonAdapter<NextPageModel?> =
      moshi.adapter(NextPageModel::class.java, emptySet(), "next")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EventListModel").append(')') }

  override fun fromJson(reader: JsonReader): EventListModel {
    var data: List<EventModel>? = null
    var next: NextPageModel? = null
    // Each bit still set marks a property absent from the JSON, so its constructor default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName maps data to 0, next to 1, and any other name to -1.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null stores null here, while an absent data key leads to the
          // constructor default instead.
          data = nullableListOfEventModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          next = nullableNextPageModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0x1 and 0x2 cleared. Example: when next is missing, mask0 = -4 | 0x2 =
    // -2, so the reflective constructor fills next with its default.
    if (mask0 == -4) {
      return EventListModel(
          data = data,
          next = next
      )
    }
    // Kept in the volatile field after the first lookup; the signature is List, NextPageModel, the
    // int mask and the marker type.
    val localConstructor: Constructor<EventListModel> = this.constructorRef
        ?: EventListModel::class.java.getDeclaredConstructor(List::class.java,
            NextPageModel::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(data, next, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: EventListModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfEventModelAdapter.toJson(writer, value_.data)
    writer.name("next")
    nullableNextPageModelAdapter.toJson(writer, value_.next)
    writer.endObject()
  }
}
