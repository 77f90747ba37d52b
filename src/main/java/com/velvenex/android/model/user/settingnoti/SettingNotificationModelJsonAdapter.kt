/*
 * Reads and writes SettingNotificationModel as JSON through Moshi. fromJson records in a bit mask
 * which keys it read, then builds the model in one of two ways. If the key was read, it uses the
 * plain constructor. If the key was absent, it uses a cached reflective constructor that applies
 * the Kotlin default. toJson writes the single key back.
 */
package com.velvenex.android.model.user.settingnoti

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter

@Suppress("unused")
class SettingNotificationModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SettingNotificationModel>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("noti_promotion")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "noti_promotion")

  /**
   * Cached after the first lookup; volatile so other threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<SettingNotificationModel>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SettingNotificationModel").append(')')
  }

  override fun fromJson(reader: JsonReader): SettingNotificationModel {
    var noti_promotion: Boolean? = null

    // A set bit marks a property not yet read, which the defaults constructor will fill.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          noti_promotion = nullableBooleanAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so the value stays null rather than
          // becoming false.
          mask0 = mask0 and (1 shl 0).inv()
        }
      }
    }
    reader.endObject()
    // The mask is 0xfffffffe only when bit 0 was cleared, meaning the key was read. If the key is
    // absent, mask0 stays -1 and the path below yields false.
    if (mask0 == 0xfffffffe.toInt()) {
      // Every property was read from the JSON
      return SettingNotificationModel(
          noti_promotion = noti_promotion
      )
    } else {
      // Missing properties: let the synthetic defaults constructor fill them in
      val localConstructor: Constructor<SettingNotificationModel> = this.constructorRef ?:
          SettingNotificationModel::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java
      ).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults; the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          noti_promotion,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SettingNotificationModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("noti_promotion")
    nullableBooleanAdapter.toJson(writer, value.noti_promotion)
    writer.endObject()
  }
}
