/*
 * Converts AdsListModel to and from JSON for Moshi. fromJson reads keys in any order, decodes each
 * value with the adapter for its type and clears that key's bit in a mask. If all four keys
 * appeared it calls the primary constructor; otherwise it calls the Kotlin defaults constructor by
 * reflection, so absent properties take their declared defaults. toJson writes the four keys in a
 * fixed order.
 */
package com.velvenex.android.model.ads

import com.velvenex.android.model.base.NextPageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class AdsListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdsListModel>() {
    /**
     * Holds the defaults constructor, looked up on first need and then cached; concurrent first
     * calls may each look it up, with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<AdsListModel>? = null

    /**
     * Each key's index here is its when branch and mask bit in fromJson, so change them together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "countdown",
        "flash_sale_time",
        "next"
    )

    private val nullableListOfAdsListResponseAdapter: JsonAdapter<List<AdsListResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AdsListResponse::class.java),
            emptySet(),
            "data"
        )

    private val nullableLongAdapter: JsonAdapter<Long?>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableNextPageModelAdapter: JsonAdapter<NextPageModel?>

    init {
        nullableLongAdapter = moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "countdown"
        )
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "flash_sale_time")
        nullableNextPageModelAdapter = moshi.adapter(NextPageModel::class.java, emptySet(), "next")
    }

    override fun fromJson(reader: JsonReader): AdsListModel {
        var AdsListResponse: List<AdsListResponse>? = null
        var countdown: Long? = null
        var flash: String? = null
        var nextPageModel: NextPageModel? = null

        // Starts with every bit set; each key read clears its bit, so bits still set mark
        // properties to default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    AdsListResponse = nullableListOfAdsListResponseAdapter.fromJson(reader)
                    // A JSON null also clears the bit, so an explicit null data stays null instead
                    // of becoming the empty-list default.
                    mask = mask and 1.inv()
                }

                1 -> {
                    countdown = nullableLongAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    flash = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    nextPageModel = nullableNextPageModelAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // Unknown keys and their values are dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, meaning all four keys were read.
        @Suppress("UNCHECKED_CAST")
        return if (mask == -16) {
            AdsListModel(
                data = AdsListResponse,
                countdown = countdown,
                flash_sale_time = flash,
                next = nextPageModel
            )
        } else {
            // The signature is the four properties, then the int mask and the marker parameter
            // that the Kotlin defaults constructor takes.
            @Suppress("RemoveExplicitTypeArguments")
            val constructor: Constructor<AdsListModel> = this.constructorRef ?: AdsListModel::class.java.getDeclaredConstructor(
                List::class.java, Long::class.javaObjectType, String::class.java, NextPageModel::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: only data and next present gives -1 & ~1 & ~8 = -10; bits 1 and 2 stay set,
            // so countdown and flash_sale_time take their null defaults.
            constructor.newInstance(AdsListResponse, countdown, flash, nextPageModel, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, model: AdsListModel?) {
        // A null model is rejected rather than written; wrap the adapter with nullSafe() to emit
        // JSON null.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfAdsListResponseAdapter.toJson(writer, model.data)

        writer.name("countdown")
        nullableLongAdapter.toJson(writer, model.countdown)

        writer.name("flash_sale_time")
        nullableStringAdapter.toJson(writer, model.flash_sale_time)

        writer.name("next")
        nullableNextPageModelAdapter.toJson(writer, model.next)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdsListModel)"
}
