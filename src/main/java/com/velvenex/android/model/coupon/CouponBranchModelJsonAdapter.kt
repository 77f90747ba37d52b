/*
 * Reads and writes CouponBranchModel as a JSON object with name, location, id and phone keys,
 * passing each value to a nullable Moshi adapter. Reading starts from the class defaults,
 * overwrites each field whose key is found and skips unknown keys. Writing emits all four keys in
 * this fixed order, and the one string adapter serves both name and phone.
 */
package com.velvenex.android.model.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class CouponBranchModelJsonAdapter(moshi: Moshi) : JsonAdapter<CouponBranchModel>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the when
   * branches 0 to 3 below.
   */
  private val options: Options = Options.of(
      "name",
      "location",
      "id",
      "phone",
      )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(),
      "name")

  private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java,
      setOf(),
      "location")

  /**
   * The boxed Long type lets a JSON null decode to null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      setOf(),
      "id")

  override fun fromJson(reader: JsonReader): CouponBranchModel {
    var name: String? = ""
    var location: Location? = null
    // For {"name":"A"} the id stays 0L and phone stays empty, while {"id":null} sets id to null.
    var id: Long? = 0L
    var phone: String? = ""
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> location = nullableLocationAdapter.fromJson(reader)
        2 -> id = nullableLongAdapter.fromJson(reader)
        3 -> phone = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CouponBranchModel(
        name,
        location,
        id,
        phone,
    )
  }

  override fun toJson(writer: JsonWriter, model: CouponBranchModel?) {
    if (model == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, model.name)
    writer.name("location")
    nullableLocationAdapter.toJson(writer, model.location)
    writer.name("id")
    nullableLongAdapter.toJson(writer, model.id)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, model.phone)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CouponBranchModel)"
}
