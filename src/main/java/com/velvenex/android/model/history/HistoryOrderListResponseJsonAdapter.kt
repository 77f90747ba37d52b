/*
 * Converts HistoryOrderListResponse to and from a JSON object with "data" and "next" keys, handing
 * each value to an adapter taken from the given Moshi instance. fromJson records in a bit mask
 * which keys appeared. When both keys appear, it calls the two-argument constructor. Otherwise it
 * calls Kotlin's defaults-filling constructor, which is found by reflection once and then cached.
 * toJson always writes both keys.
 */
package com.velvenex.android.model.history

import com.velvenex.android.model.base.NextPageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class HistoryOrderListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<HistoryOrderListResponse>() {

    /**
     * Positions here match the when branches in fromJson: 0 is "data" and 1 is "next".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "next")
    private val nullableListOfHistoryOrderAdapter: JsonAdapter<List<HistoryOrder>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HistoryOrder::class.java),
            emptySet(),
            "data"
        )
    private val nullableNextPageModelAdapter: JsonAdapter<NextPageModel?> = moshi.adapter(
        NextPageModel::class.java, emptySet(),
        "next"
    )

    @Volatile
    private var constructorRef: Constructor<HistoryOrderListResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(HistoryOrderListResponse)"
    }

    override fun fromJson(reader: JsonReader): HistoryOrderListResponse {
        var result0: List<HistoryOrder>? = null
        var result1: NextPageModel? = null
        // All bits start set, and each bit still set at the end marks a parameter the constructor
        // fills with its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = nullableListOfHistoryOrderAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value is JSON null, so an explicit null
                    // replaces the default.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    result1 = nullableNextPageModelAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were seen. If only "data" came,
        // the mask is -2 and "next" takes its default.
        return if (mask0 == -4) {
            HistoryOrderListResponse(result0, result1)
        } else {
            val localConstructor: Constructor<HistoryOrderListResponse> =
                this.constructorRef ?: HistoryOrderListResponse::class.java.getDeclaredConstructor(
                    List::class.java, NextPageModel::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            localConstructor.newInstance(result0, result1, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: HistoryOrderListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfHistoryOrderAdapter.toJson(writer, value.data)
        writer.name("next")
        nullableNextPageModelAdapter.toJson(writer, value.next)
        writer.endObject()
    }
}
