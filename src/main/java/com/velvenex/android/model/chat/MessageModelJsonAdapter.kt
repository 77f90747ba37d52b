/*
 * Converts MessageModel to and from JSON with Moshi, using a Payload delegate for "payload" and
 * one shared String delegate for the other three keys. fromJson records seen keys in a bitmask. If
 * any key is missing, it builds the model through a cached reflective constructor so that
 * MessageModel's defaults apply.
 */
package com.velvenex.android.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class MessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageModel>() {

  private val options: JsonReader.Options = JsonReader.Options.of("payload", "source", "timestamp", "type")

  private val nullablePayloadAdapter: JsonAdapter<Payload?> = moshi.adapter(Payload::class.java,
      emptySet(), "payload")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "source")

  @Volatile
  private var constructorRef: Constructor<MessageModel>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("MessageModel").append(')')
  }

  override fun fromJson(reader: JsonReader): MessageModel {
    reader.beginObject()
    var payload: Payload? = null
    var source: String? = null
    var timestamp: String? = null
    var type: String? = null
    // Each key clears one low bit; the literals below equal the inverses of 0x1, 0x2, 0x4 and 0x8.
    // With all four keys present the mask ends as 0xfffffff0.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          payload = nullablePayloadAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          source = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          timestamp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Example: JSON with only "type" leaves 0xfffffff7, so the reflective path runs, payload
    // becomes Payload(), and source and timestamp become "". An explicit "source": null gives null
    // instead of "".
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MessageModel(
          payload = payload,
          source = source,
          timestamp = timestamp,
          type = type
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MessageModel> = this.constructorRef ?: MessageModel::class.java.getDeclaredConstructor(Payload::class.java,
          String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Argument order must match the lookup above: the four values, then mask0, then null for the
      // marker parameter.
      return localConstructor.newInstance(
          payload,
          source,
          timestamp,
          type,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null model rather than writing JSON null; wrap with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: MessageModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    nullablePayloadAdapter.toJson(writer, value_.payload)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("timestamp")
    nullableStringAdapter.toJson(writer, value_.timestamp)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
