/*
 * Reads and writes CouponBranchModelRequest as a JSON object with one id key, using a boxed
 * nullable Long adapter so a JSON null is kept as null.
 */
package com.velvenex.android.model.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class CouponBranchModelRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CouponBranchModelRequest>() {
  private val options: Options = Options.of("id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      setOf(), "id")

  override fun fromJson(reader: JsonReader): CouponBranchModelRequest {
    // With no id key the request keeps 0L; unknown keys are skipped, and a repeated id keeps the
    // last value.
    var id: Long? = 0L
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CouponBranchModelRequest(
        id
    )
  }

  override fun toJson(writer: JsonWriter, request: CouponBranchModelRequest?) {
    // Writing a null request throws; wrap the adapter with nullSafe() to allow null.
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, request.id)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CouponBranchModelRequest)"
}
