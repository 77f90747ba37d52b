/*
 * Converts NearbyListModel to and from a JSON object with data and next keys. The data list and
 * the next object are handled by Moshi adapters for the nested types. As with the other models,
 * fromJson clears a mask bit for each key it reads. It builds the object directly when both keys
 * arrive and otherwise goes through the cached defaults constructor. toJson writes both keys in a
 * fixed order.
 */
package com.velvenex.android.model.nearby

import com.velvenex.android.model.base.NextPageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * ```kotlin
 * val jsonAdapter: JsonAdapter<NearbyListModel> = moshi.adapter<NearbyListModel>()
 * ```
 */
public class NearbyListModelJsonAdapter(moshi: Moshi) : JsonAdapter<NearbyListModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "data",
      "next",
      )

  /**
   * Built from the parameterized List<NearbyModel> type, so each array element is decoded as a
   * NearbyModel.
   */
  private val nullableListOfNearbyModelAdapter: JsonAdapter<List<NearbyModel>?> =
      moshi.adapter<List<NearbyModel>?>(Types.newParameterizedType(List::class.java,
      NearbyModel::class.java), emptySet(), "data")

  private val nullableNextPageModelAdapter: JsonAdapter<NextPageModel?> =
      moshi.adapter<NextPageModel?>(NextPageModel::class.java, emptySet(), "next")

  @Volatile
  private var constructorRef: Constructor<NearbyListModel>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NearbyListModel").append(')') }

  public override fun fromJson(reader: JsonReader): NearbyListModel {
    var data: List<NearbyModel>? = null
    var next: NextPageModel? = null
    // Bit 0 tracks data and bit 1 tracks next; both stay set until their key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data
          data = nullableListOfNearbyModelAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // Reading next, even as JSON null, clears bit 1, so an explicit null is kept rather than
          // replaced by NextPageModel().
          next = nullableNextPageModelAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For a body without next, mask0 ends at 0xfffffffe, so the defaults path gives next a fresh
    // NextPageModel() while data keeps the parsed list.
    return if (mask0 == 0xfffffffc.toInt()) {
      // Non-null value for all parameters, call the constructor.
      NearbyListModel(
          data = data,
          next = next
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<NearbyListModel> = this.constructorRef ?:
          NearbyListModel::class.java.getDeclaredConstructor(List::class.java, NextPageModel::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef =
          it }
      // The trailing null fills the DefaultConstructorMarker parameter of the defaults
      // constructor.
      localConstructor.newInstance(
          data,
          next,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: NearbyListModel?) {
    // Null input throws IllegalArgumentException before anything is written.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("data")
    nullableListOfNearbyModelAdapter.toJson(writer, value_.data)
    writer.name("next")
    nullableNextPageModelAdapter.toJson(writer, value_.next)
    writer.endObject()
  }
}
