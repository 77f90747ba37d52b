/*
 * Converts HighLightResponseModel to and from JSON objects with Moshi. Position one is read and
 * written through a list adapter, and positions two and three share a single-promotion adapter.
 * fromJson records in a bit mask which keys appeared. It then builds the model either through the
 * plain constructor or through a cached defaults constructor, so missing keys keep their declared
 * defaults.
 */
package com.velvenex.android.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class HighLightResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<HighLightResponseModel>() {
    /**
     * Key order fixes the indices selectName returns: 0 for position one, 1 for three and 2 for
     * two, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("highlight_position_one", "highlight_position_three", "highlight_position_two")
    private val nullableListOfHighlightPromotionAdapter: JsonAdapter<List<HighlightPromotion>?> = moshi.adapter(Types.newParameterizedType(List::class.java, HighlightPromotion::class.java), emptySet(), "highlightPositionOne")
    private val nullableHighlightPromotionAdapter: JsonAdapter<HighlightPromotion?> = moshi.adapter(HighlightPromotion::class.java, emptySet(), "highlightPositionThree")
    /**
     * Defaults constructor, looked up on first need; concurrent first calls may each look it up
     * and store it.
     */
    @Volatile
    private var constructorRef: Constructor<HighLightResponseModel>? = null
    override fun toString(): String = "GeneratedJsonAdapter(HighLightResponseModel)"
    override fun fromJson(reader: JsonReader): HighLightResponseModel {
        reader.beginObject()
        // Starts with all bits set; each key read clears its own bit, so any bit still set at the
        // end marks a missing key.
        var mask = -1
        var highlightPositionOne: List<HighlightPromotion>? = null
        var highlightPositionThree: HighlightPromotion? = null
        var highlightPositionTwo: HighlightPromotion? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    highlightPositionOne = nullableListOfHighlightPromotionAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so the null replaces
                    // the default rather than falling back to it.
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    highlightPositionThree = nullableHighlightPromotionAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    highlightPositionTwo = nullableHighlightPromotionAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 4 cleared is -8, meaning all three keys were read and no default
        // is needed.
        if (mask == -8) {
            return HighLightResponseModel(
                highlightPositionOne = highlightPositionOne,
                highlightPositionThree = highlightPositionThree,
                highlightPositionTwo = highlightPositionTwo
            )
        } else {
            val localConstructorRef = this.constructorRef
            // Looks up the constructor that takes the three fields plus an int mask and a marker,
            // which applies defaults wherever a mask bit is set.
            val constructor = localConstructorRef ?: HighLightResponseModel::class.java.getDeclaredConstructor(List::class.java, HighlightPromotion::class.java, HighlightPromotion::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // For input with only highlight_position_one, the mask is -2, so positions three and
            // two each get a new HighlightPromotion().
            return constructor.newInstance(highlightPositionOne, highlightPositionThree, highlightPositionTwo, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HighLightResponseModel?) {
        // A null value throws; otherwise all three keys are written in the same order as options.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("highlight_position_one")
        nullableListOfHighlightPromotionAdapter.toJson(writer, value_!!.highlightPositionOne)
        writer.name("highlight_position_three")
        nullableHighlightPromotionAdapter.toJson(writer, value_.highlightPositionThree)
        writer.name("highlight_position_two")
        nullableHighlightPromotionAdapter.toJson(writer, value_.highlightPositionTwo)
        writer.endObject()
    }
}
