/*
 * Converts ReviewShopperList to and from JSON with Moshi. fromJson matches the "data" and "next"
 * keys, skips any other key, and clears one bit of a mask for each key it finds. When both keys
 * are present it calls the constructor directly; otherwise it calls the default-argument
 * constructor through reflection, so an absent key gets its declared default. toJson writes "data"
 * then "next", delegating to the list and page adapters.
 */
package com.velvenex.android.model.shopper

import com.velvenex.android.model.base.NextPageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ReviewShopperListJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReviewShopperList>() {
    override fun toString(): String = "GeneratedJsonAdapter(ReviewShopperList)"

    private val options: JsonReader.Options = JsonReader.Options.of("data", "next")

    /**
     * The parameterized List type makes Moshi parse each element with the ReviewShopperModel
     * adapter.
     */
    private val nullableListOfReviewShopperModelAdapter: JsonAdapter<List<ReviewShopperModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ReviewShopperModel::class.java
            ),
            emptySet(), "data"
        )

    private val nullableNextPageModelAdapter: JsonAdapter<NextPageModel?> =
        moshi.adapter(
            NextPageModel::class.java,
            emptySet(), "next"
        )

    @Volatile
    private var constructorRef: Constructor<ReviewShopperList>? = null

    override fun fromJson(reader: JsonReader): ReviewShopperList {
        var data: List<ReviewShopperModel>? = null
        var next: NextPageModel? = null
        // Bit 0 stands for "data" and bit 1 for "next"; a cleared bit means the key was read, even
        // when its value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableListOfReviewShopperModelAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    next = nullableNextPageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both bits are cleared only when both keys appeared. With only "data" present, mask0 is
        // -2, so the reflective call runs and next becomes NextPageModel(). An explicit "next":
        // null clears the bit instead, so next stays null.
        if (mask0 == -4) {
            return ReviewShopperList(
                data = data,
                next = next
            )
        } else {
            // The constructor is cached after the first lookup, so later partial objects skip the
            // reflection lookup.
            val localConstructor: Constructor<ReviewShopperList> =
                this.constructorRef ?: ReviewShopperList::class.java.getDeclaredConstructor(List::class.java, NextPageModel::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(data, next, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, reviewShopperList: ReviewShopperList?) {
        if (reviewShopperList == null) {
            // Null values are rejected here, so callers that need to write null must use a
            // nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        nullableListOfReviewShopperModelAdapter.toJson(writer, reviewShopperList.data)
        writer.name("next")
        nullableNextPageModelAdapter.toJson(writer, reviewShopperList.next)
        writer.endObject()
    }
}
