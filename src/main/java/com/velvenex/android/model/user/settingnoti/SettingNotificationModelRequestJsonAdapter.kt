/*
 * Reads and writes SettingNotificationModelRequest as JSON through Moshi, mapping device_id,
 * type_notification and value_notification to its three properties. fromJson clears one mask bit
 * for each key it reads. When all three keys appeared, it uses the plain constructor. Otherwise it
 * calls a cached reflective constructor that fills the missing properties from the Kotlin
 * defaults. toJson always writes all three keys in that order.
 */
package com.velvenex.android.model.user.settingnoti

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter

@Suppress("unused")
class SettingNotificationModelRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SettingNotificationModelRequest>() {
  /**
   * Positions 0, 1 and 2 here are the branch numbers in fromJson and the bit numbers in mask0, so
   * the order must stay in step.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("device_id", "type_notification", "value_notification")

  /**
   * Serves both String properties, device_id and type_notification.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java,
      emptySet(), "fcmToken")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "noti_promotion")

  @Volatile
  private var constructorRef: Constructor<SettingNotificationModelRequest>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SettingNotificationModelRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): SettingNotificationModelRequest {
    var fcmToken: String? = null
    var type_notification: String? = null
    var noti_promotion: Boolean? = null

    // Each set bit marks a key not yet read; unknown keys are skipped and leave the mask
    // unchanged.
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
          fcmToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          type_notification = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          noti_promotion = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 cleared, so all three keys were read. If only device_id came,
    // mask0 is 0xfffffffe. Then type_notification gets its default "noti_promotion" and
    // noti_promotion gets its default true.
    if (mask0 == 0xfffffff8.toInt()) {
      // Every property was read from the JSON
      return SettingNotificationModelRequest(
          fcmToken = fcmToken,
          type_notification = type_notification,
          noti_promotion = noti_promotion
      )
    } else {
      // Missing properties: let the synthetic defaults constructor fill them in
      val localConstructor: Constructor<SettingNotificationModelRequest> =
          this.constructorRef ?:
          SettingNotificationModelRequest::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java
      ).also { this.constructorRef = it }
      // Argument order matches the constructor lookup above: the three properties, the mask, then
      // null for the marker parameter.
      return localConstructor.newInstance(
          fcmToken,
          type_notification,
          noti_promotion,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SettingNotificationModelRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_id")
    nullableStringAdapter.toJson(writer, value.fcmToken)
    writer.name("type_notification")
    nullableStringAdapter.toJson(writer, value.type_notification)
    writer.name("value_notification")
    nullableBooleanAdapter.toJson(writer, value.noti_promotion)
    writer.endObject()
  }
}
