/*
 * Reads and writes ProfileShopper as a JSON object of eight keys, using separate nullable adapters
 * for strings, the completed_orders integer and the score float. fromJson clears one bit of an int
 * mask for each key it meets and builds the object directly when all eight appeared. Otherwise it
 * calls a reflectively found constructor with the mask, so ProfileShopper's defaults fill the
 * gaps. That constructor is cached in constructorRef after the first lookup.
 */
package com.velvenex.android.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileShopperJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileShopper>() {
  /**
   * A name's position here is its selectName index; index i goes to branch i below and clears bit
   * 1 shl i, so _id at index 3 clears bit 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar_url", "completed_orders",
      "display_name", "_id", "name", "profile_image_url", "score", "surname")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "avatarUrl")
  /**
   * Boxed Int and Float types are requested because both properties are nullable, so a JSON null
   * yields null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "completedOrders")
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "score")

  @Volatile
  private var constructorRef: Constructor<ProfileShopper>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProfileShopper)"

  override fun fromJson(reader: JsonReader): ProfileShopper {
    // Each bit still set in mask marks a property absent from the JSON, which then takes its default.
    var mask = -1
    var avatarUrl: String? = null
    var completedOrders: Int? = null
    var displayName: String? = null
    var id: String? = null
    var name: String? = null
    var profileImageUrl: String? = null
    var score: Float? = null
    var surname: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          completedOrders = nullableIntAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          profileImageUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          // As in every branch, an explicit null clears the bit, so score stays null instead of
          // becoming 0f.
          score = nullableFloatAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          surname = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
      }
    }
    reader.endObject()
    // -256 means all eight low bits were cleared. If only completed_orders and score arrive, mask
    // is -1 and not 0x42, which is -67, and every string property falls back to "".
    if (mask == -256) {
      return ProfileShopper(avatarUrl, completedOrders, displayName, id, name, profileImageUrl, score,
          surname)
    }
    // Some properties were missing: use the synthetic defaults constructor.
    val localConstructor: Constructor<ProfileShopper> = this.constructorRef
        ?: ProfileShopper::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            String::class.java, Float::class.javaObjectType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Argument order must match the looked-up signature: the boxed Int and Float sit in their
    // property positions, followed by the primitive int mask and then null for the marker.
    return localConstructor.newInstance(avatarUrl, completedOrders, displayName, id, name,
        profileImageUrl, score, surname, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: ProfileShopper?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.name("completed_orders")
    nullableIntAdapter.toJson(writer, value.completedOrders)
    writer.name("display_name")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("profile_image_url")
    nullableStringAdapter.toJson(writer, value.profileImageUrl)
    writer.name("score")
    nullableFloatAdapter.toJson(writer, value.score)
    writer.name("surname")
    nullableStringAdapter.toJson(writer, value.surname)
    writer.endObject()
  }
}
