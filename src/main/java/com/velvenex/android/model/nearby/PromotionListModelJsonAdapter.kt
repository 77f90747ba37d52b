/*
 * Converts a PromotionListModel to and from a JSON object with the members "data" (a list of Data)
 * and "next" (a NextPageModel), handing each value to an adapter taken from the Moshi instance.
 * fromJson tracks which of the two names appeared in a bitmask. If both appeared, it calls the
 * two-argument constructor directly. Otherwise it calls a reflectively found constructor so that
 * Kotlin fills in the defaults for the missing properties. toJson always writes "data" and then
 * "next".
 */
package com.velvenex.android.model.nearby

import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.promotion.Data
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionListModel>() {
    /**
     * The option order must match the when branches in fromJson: index 0 selects "data" and index
     * 1 selects "next".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "next")

    private val nullableListOfDataAdapter: JsonAdapter<List<Data>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java),
            emptySet(), "data")

    private val nullableNextPageModelAdapter: JsonAdapter<NextPageModel?> =
        moshi.adapter(NextPageModel::class.java, emptySet(), "next")

    @Volatile
    private var constructorRef: Constructor<PromotionListModel>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PromotionListModel").append(')') }

    override fun fromJson(reader: JsonReader): PromotionListModel {
        var localResult0: List<Data>? = null
        var localResult1: NextPageModel? = null
        // All bits start set; bit i is cleared once the property at position i is read from the
        // JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localResult0 = nullableListOfDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    localResult1 = nullableNextPageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared, so both names appeared, even if their values
        // were null. If only "data" appears, the mask ends at -2, bit 1 stays set, and next gets
        // its default.
        if (mask0 == -4) {
            return PromotionListModel(localResult0, localResult1)
        } else {
            val localConstructor: Constructor<PromotionListModel> = this.constructorRef ?:
            run {
                val constructor: Constructor<PromotionListModel> = PromotionListModel::class.java.getDeclaredConstructor(List::class.java,
                    NextPageModel::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
                return@run constructor
            }
            // The mask tells this constructor which parameters to replace with defaults, and the
            // trailing marker argument is passed as null.
            return localConstructor.newInstance(localResult0, localResult1, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromotionListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfDataAdapter.toJson(writer, value_.data)
        writer.name("next")
        nullableNextPageModelAdapter.toJson(writer, value_.next)
        writer.endObject()
    }
}
