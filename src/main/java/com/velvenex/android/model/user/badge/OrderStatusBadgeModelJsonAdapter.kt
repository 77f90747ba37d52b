/*
 * Converts OrderStatusBadgeModel to and from JSON with Moshi. fromJson reads the known names into
 * locals, and a bitmask records which of the four parameters appeared. The model is then built
 * directly when all four were read, or through the reflective defaults constructor so that absent
 * fields become 0. toJson writes the four fields in declaration order.
 */
package com.velvenex.android.model.user.badge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class OrderStatusBadgeModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderStatusBadgeModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("quotation", "paid", "prepare",
      "shipped")

  /**
   * One nullable Int adapter serves all four fields, since they share a type.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quotation")

  @Volatile
  private var constructorRef: Constructor<OrderStatusBadgeModel>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OrderStatusBadgeModel").append(')') }

  override fun fromJson(reader: JsonReader): OrderStatusBadgeModel {
    var quotation: Int? = null
    var paid: Int? = null
    var prepare: Int? = null
    var shipped: Int? = null
    // Bits 0 to 3 track quotation, paid, prepare and shipped in declaration order; a cleared bit
    // means that field was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          quotation = nullableIntAdapter.fromJson(reader)
          // Each case clears only its own bit: 0xfffffffe clears bit 0, 0xfffffffd bit 1,
          // 0xfffffffb bit 2 and 0xfffffff7 bit 3; a repeated key keeps its last value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          paid = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          prepare = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          shipped = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned, whatever shape the
          // unknown value has.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared. For example, {"paid":2} leaves 0xfffffffd,
    // so the reflective path runs and quotation, prepare and shipped become 0.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      OrderStatusBadgeModel(
          quotation = quotation,
          paid = paid,
          prepare = prepare,
          shipped = shipped)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OrderStatusBadgeModel> = this.constructorRef ?:
          OrderStatusBadgeModel::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      // The mask's set bits select which parameters the synthetic constructor replaces with
      // defaults; null fills the DefaultConstructorMarker slot.
      localConstructor.newInstance(
          quotation,
          paid,
          prepare,
          shipped,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderStatusBadgeModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quotation")
    nullableIntAdapter.toJson(writer, value_.quotation)
    writer.name("paid")
    nullableIntAdapter.toJson(writer, value_.paid)
    writer.name("prepare")
    nullableIntAdapter.toJson(writer, value_.prepare)
    writer.name("shipped")
    nullableIntAdapter.toJson(writer, value_.shipped)
    writer.endObject()
  }
}
