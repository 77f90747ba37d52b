/*
 * Turns a JSON object with countdown, flash_sale_round and data into FlashSaleModel and back.
 * countdown may be null. flash_sale_round and data must be non-null when present, and a null for
 * either fails at once with a JsonDataException naming the key. Absent keys keep the model's
 * defaults through a reflected default-arguments constructor, cached in constructorRef and
 * selected by the bits left set in mask0.
 */
package com.velvenex.android.model.ads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FlashSaleModelJsonAdapter(moshi: Moshi
) : JsonAdapter<FlashSaleModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("countdown", "flash_sale_round", "data")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "countdown"
    )

    /**
     * Non-null String adapter; a JSON null that comes back from it is caught by the elvis throw in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "flash_sale_round"
    )

    /**
     * Builds the List<AdsListResponse> type at run time so that Moshi picks the element adapter
     * for AdsListResponse.
     */
    private val listOfAdsListResponseAdapter: JsonAdapter<List<AdsListResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AdsListResponse::class.java
            ),
            emptySet(),
            "data"
        )

    @Volatile
    private var constructorRef: Constructor<FlashSaleModel>? = null

    override fun fromJson(reader: JsonReader): FlashSaleModel {
        var countdown: Long? = null
        var flashSaleRound: String? = null
        var data: List<AdsListResponse>? = null
        // Bits still set mark properties that were absent and take their defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    countdown = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // Bit 2 is cleared only after a non-null value passes this check.
                    flashSaleRound = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("flash_sale_round", "flash_sale_round", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    data = listOfAdsListResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All keys were read and the two required ones passed their null checks, so these casts
        // cannot fail.
        if (mask0 == -8) {
            return FlashSaleModel(
                countdown = countdown,
                flash_sale_round = flashSaleRound as String,
                data = data as List<AdsListResponse>
            )
        }
        // Parameter types must match the constructor exactly: boxed Long, String, List, the int
        // mask and the marker.
        val localConstructor: Constructor<FlashSaleModel> = this.constructorRef
            ?: FlashSaleModel::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For example, JSON with only countdown leaves mask0 at -2, giving flash_sale_round "" and
        // an empty data list.
        return localConstructor.newInstance(countdown, flashSaleRound, data, mask0, null)
    }

    override fun toJson(writer: JsonWriter, model: FlashSaleModel?) {
        // A null model throws; use nullSafe() on this adapter to write nullable values.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countdown")
        nullableLongAdapter.toJson(writer, model.countdown)
        writer.name("flash_sale_round")
        stringAdapter.toJson(writer, model.flash_sale_round)
        writer.name("data")
        listOfAdsListResponseAdapter.toJson(writer, model.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FlashSaleModel)"
    }
}
