/*
 * Serializes CouponAdapterModel as a JSON object whose keys are the property names themselves.
 * Nested values go through Moshi adapters for CouponMyModelResponse and CouponAllModelResponse,
 * and the latter serves two keys. fromJson records in a bit mask which keys appeared. If any key
 * is missing, it builds the object reflectively, so each missing property receives a new default
 * response object instead of null.
 */
package com.velvenex.android.model.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class CouponAdapterModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponAdapterModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "myCouponModelResponse",
        "allCouponResponse",
        "newCouponResponse"
    )

    private val nullableCouponMyModelResponseAdapter: JsonAdapter<CouponMyModelResponse?> =
        moshi.adapter(CouponMyModelResponse::class.java, emptySet(), "myCouponModelResponse")
    /**
     * The same adapter serves both allCouponResponse and newCouponResponse because they share a
     * type.
     */
    private val nullableCouponAllModelResponseAdapter: JsonAdapter<CouponAllModelResponse?> =
        moshi.adapter(CouponAllModelResponse::class.java, emptySet(), "allCouponResponse")

    @Volatile
    private var constructorRef: Constructor<CouponAdapterModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CouponAdapterModel)"

    override fun fromJson(reader: JsonReader): CouponAdapterModel {
        var myCouponModelResponse: CouponMyModelResponse? = null
        var allCouponResponse: CouponAllModelResponse? = null
        var newCouponResponse: CouponAllModelResponse? = null
        // mask0 starts at -1, so every key counts as missing until it is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    myCouponModelResponse = nullableCouponMyModelResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    allCouponResponse = nullableCouponAllModelResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // Only the mask bit and the target variable differ from branch 1.
                    newCouponResponse = nullableCouponAllModelResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with only myCouponModelResponse leaves mask0 as 0xfffffffe.
        // allCouponResponse and newCouponResponse are then each set to a new
        // CouponAllModelResponse().
        if (mask0 == 0xfffffff8.toInt()) {
            return CouponAdapterModel(
                myCouponModelResponse,
                allCouponResponse,
                newCouponResponse
            )
        } else {
            // Parameter types must match the property types in order, followed by the int mask and
            // the marker. The lookup result is kept in constructorRef for later calls.
            val localConstructor: Constructor<CouponAdapterModel> = this.constructorRef ?:
                    CouponAdapterModel::class.java.getDeclaredConstructor(CouponMyModelResponse::class.java,CouponAllModelResponse::class.java,CouponAllModelResponse::class.java,Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                myCouponModelResponse,
                allCouponResponse,
                newCouponResponse,
                mask0,
                null
            )
        }
    }

    /**
     * Names are emitted in a fixed order, and the nested adapters decide how each response object
     * is written. Whether null values appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, model: CouponAdapterModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("myCouponModelResponse")
        nullableCouponMyModelResponseAdapter.toJson(writer, model.myCouponModelResponse)
        writer.name("allCouponResponse")
        nullableCouponAllModelResponseAdapter.toJson(writer, model.allCouponResponse)
        writer.name("newCouponResponse")
        nullableCouponAllModelResponseAdapter.toJson(writer, model.newCouponResponse)
        writer.endObject()
    }
}
