/*
 * Converts MenuFlashSaleModel to and from a JSON object with the keys round, date, time and
 * description. fromJson reads each known key through one shared nullable-string adapter and
 * records in a bit mask which keys appeared. It then builds the model with the plain constructor
 * or with the default-argument constructor, which is looked up by reflection and cached. toJson
 * writes all four keys in a fixed order.
 */
package com.velvenex.android.model.ads.flashSale

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MenuFlashSaleModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuFlashSaleModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("round", "date", "time",
            "description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "round")

    @Volatile
    private var constructorRef: Constructor<MenuFlashSaleModel>? = null

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("MenuFlashSaleModel").append(')') }

    override fun fromJson(reader: JsonReader): MenuFlashSaleModel {
        var round: String? = null
        var date: String? = null
        var time: String? = null
        var description: String? = null
        // Starts with every bit set, and reading round, date, time or description clears bit 0, 1,
        // 2 or 3. A bit still set tells the default-argument constructor to use that parameter's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key, whose name
            // and value are skipped. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    round = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    time = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // True only when all four keys were read. For example, JSON with only date leaves the mask
        // at 0xfffffffd, so round, time and description take their null defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return MenuFlashSaleModel(
                round = round,
        		date = date,
        		time = time,
        		description = description
            )
        } else {
            val localConstructor: Constructor<MenuFlashSaleModel> = this.constructorRef ?:
                MenuFlashSaleModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                round,
        		date,
        		time,
        		description,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MenuFlashSaleModel?) {
        // A null field is written as a JSON null, but a null model is rejected here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("round")
        nullableStringAdapter.toJson(writer, value.round)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)
        writer.name("time")
        nullableStringAdapter.toJson(writer, value.time)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
