/*
 * Converts between a JSON object with a single data key and CouponMyModelResponse. The value is
 * decoded as a List of MyCouponModel through an adapter built for that parameterized type.
 * fromJson records in one mask bit whether data appeared. If it did, the constructor is called
 * directly; if not, a cached reflective constructor receives the mask so the property's default
 * applies.
 */
package com.velvenex.android.model.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CouponMyModelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CouponMyModelResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableListOfMyCouponModelAdapter: JsonAdapter<List<MyCouponModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MyCouponModel::class.java),
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<CouponMyModelResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(CouponMyModelResponse)"
    }

    override fun fromJson(reader: JsonReader): CouponMyModelResponse {
        var data: List<MyCouponModel>? = null
        // Only bit 0 is used, and it is cleared when the data key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than data are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableListOfMyCouponModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE is -1 with bit 0 cleared, meaning data was present. {"data": null} still
        // takes this branch and yields a null list. {} takes the other branch and gets the default
        // empty list.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return CouponMyModelResponse(data)
        } else {
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                localConstructorRef =
                    CouponMyModelResponse::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // The cached constructor is reused on later calls and is set only after the lookup
                // succeeds.
                constructorRef = localConstructorRef
            }
            return localConstructorRef.newInstance(data, mask0, null)
        }
    }

    /**
     * A null value throws; every non-null value is written as an object holding the single data
     * key.
     */
    override fun toJson(writer: JsonWriter, value: CouponMyModelResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfMyCouponModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
