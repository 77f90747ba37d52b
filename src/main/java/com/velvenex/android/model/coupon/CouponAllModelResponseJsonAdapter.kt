/*
 * Converts CouponAllModelResponse to and from a JSON object with a single data key, streaming
 * through JsonReader and JsonWriter and handing the list itself to a Moshi adapter for CouponModel
 * lists.
 */
package com.velvenex.android.model.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class CouponAllModelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CouponAllModelResponse>() {
  private val options: Options = Options.of("data")

  private val nullableListOfCouponModelAdapter: JsonAdapter<List<CouponModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CouponModel::class.java), setOf(),
      "data")

  override fun fromJson(reader: JsonReader): CouponAllModelResponse {
    // If the data key never appears, the result keeps this empty list, while an explicit JSON null
    // gives null.
    var data: List<CouponModel>? = ArrayList()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated data key overwrites the earlier value, so the last one wins.
        0 -> data = nullableListOfCouponModelAdapter.fromJson(reader)
        -1 -> {
          // Both the unknown name and its value are skipped so the reader lands on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CouponAllModelResponse(
        data,
    )
  }

  override fun toJson(writer: JsonWriter, response: CouponAllModelResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfCouponModelAdapter.toJson(writer, response.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CouponAllModelResponse)"
}
