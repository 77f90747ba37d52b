/*
 * Reads and writes EventItem JSON objects through Moshi. Each field value goes to a nullable
 * String, Double or Boolean adapter, or to a primitive Boolean adapter, each obtained once from
 * the Moshi instance. fromJson stores each recognized name in a local and clears one mask bit per
 * property seen. It then builds the item with the plain constructor when all nine names appeared,
 * and otherwise with a cached default-argument constructor so absent properties keep their
 * declared defaults. toJson writes all nine names in a fixed order, whichever of them were present
 * when the item was read.
 */
package com.velvenex.android.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventItem>() {
  /**
   * Filled by the first fromJson call that meets a missing property; concurrent first calls may
   * each look the constructor up before one of them stores it.
   */
  @Volatile
  private var constructorRef: Constructor<EventItem>? = null

  /**
   * selectName returns indexes in this order, so they must match the when branches and mask bits
   * below: id is 0 with bit 0x1, and select is 8 with bit 0x100.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image",
      "full_price", "price", "tag", "user_edit_item", "user_delete_item", "select")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "full_price")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "user_edit_item")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "select")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EventItem").append(')') }

  override fun fromJson(reader: JsonReader): EventItem {
    var id: String? = null
    var name: String? = null
    var image: String? = null
    var full_price: Double? = null
    var price: Double? = null
    var tag: String? = null
    var user_edit_item: Boolean? = null
    var user_delete_item: Boolean? = null
    // A primitive local, so an absent select stays false here, while its mask bit stays set so the
    // constructor default is used instead.
    var select: Boolean = false
    // Each bit still set marks a property absent from the JSON, so its constructor default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          full_price = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          price = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          tag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          user_edit_item = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          user_delete_item = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          // An explicit JSON null for select is rejected, while the other eight properties accept
          // null.
          select = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("select", "select", reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -512 is -1 with the low nine bits cleared, meaning every name appeared. Example: when tag
    // and select are missing, mask0 = -512 | 0x20 | 0x100 = -224, so the reflective path below is
    // taken.
    if (mask0 == -512) {
      return EventItem(
          id = id,
          name = name,
          image = image,
          full_price = full_price,
          price = price,
          tag = tag,
          user_edit_item = user_edit_item,
          user_delete_item = user_delete_item,
          select = select
      )
    }
    // The argument types follow the properties in declaration order, then the int mask, then the
    // marker type that singles out the default-argument constructor; newInstance passes null for
    // that marker.
    val localConstructor: Constructor<EventItem> = this.constructorRef
        ?: EventItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
            String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(id, name, image, full_price, price, tag, user_edit_item,
        user_delete_item, select, mask0, null)
  }

  /**
   * Every property is written, nulls included, so whether null fields appear in the output depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: EventItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("full_price")
    nullableDoubleAdapter.toJson(writer, value_.full_price)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value_.tag)
    writer.name("user_edit_item")
    nullableBooleanAdapter.toJson(writer, value_.user_edit_item)
    writer.name("user_delete_item")
    nullableBooleanAdapter.toJson(writer, value_.user_delete_item)
    writer.name("select")
    booleanAdapter.toJson(writer, value_.select)
    writer.endObject()
  }
}
