/*
 * Converts BadgeModel to and from JSON with Moshi. fromJson reads the object's names, and a
 * bitmask records which constructor parameters appeared. The model is then built either directly
 * or through the Kotlin defaults constructor, so an absent recommend keeps its declared default
 * false. toJson writes recommend through the nullable Boolean adapter.
 */
package com.velvenex.android.model.user.badge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BadgeModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BadgeModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recommend")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "recommend")

  @Volatile
  private var constructorRef: Constructor<BadgeModel>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BadgeModel").append(')') }

  override fun fromJson(reader: JsonReader): BadgeModel {
    var recommend: Boolean? = null
    // A set bit marks a parameter that has not been read yet; -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          recommend = nullableBooleanAdapter.fromJson(reader)
          // Clearing bit 0 stops the default from being applied, so an explicit JSON null stays
          // null; a repeated key overwrites the value and leaves the bit cleared.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 cleared means recommend was present, e.g. {"recommend":true} leaves 0xfffffffe.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BadgeModel(
          recommend = recommend)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BadgeModel> = this.constructorRef ?:
          BadgeModel::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      // The mask tells the synthetic constructor which parameters take their defaults, e.g. {}
      // passes -1 and yields recommend = false; the trailing null fills the
      // DefaultConstructorMarker slot.
      localConstructor.newInstance(
          recommend,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BadgeModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recommend")
    nullableBooleanAdapter.toJson(writer, value_.recommend)
    writer.endObject()
  }
}
