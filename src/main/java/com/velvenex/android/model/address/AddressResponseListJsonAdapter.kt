/*
 * Reads and writes AddressResponseList as an object with a single "data" key holding an array of
 * AddressModel. The list adapter is requested for the parameterized List<AddressModel> type, so
 * each element passes through the AddressModel adapter. fromJson records in a one-bit mask whether
 * "data" appeared and chooses the plain constructor or the cached reflective one to match.
 */
package com.velvenex.android.model.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressResponseListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressResponseList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * newParameterizedType keeps the element type, so array elements are read as AddressModel.
     */
    private val nullableListOfAddressModelAdapter: JsonAdapter<List<AddressModel>?> =
        moshi.adapter<List<AddressModel>?>(Types.newParameterizedType(List::class.java,
        AddressModel::class.java), emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<AddressResponseList>? = null

    override fun toString(): String = buildString(46) {
                append("GeneratedJsonAdapter(").append("AddressResponseList")
                    .append(')')
            }

    override fun fromJson(reader: JsonReader): AddressResponseList {
        var data: List<AddressModel>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Other keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableListOfAddressModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        // When "data" is present its value is used as read, so {"data":null} yields null and
        // {"data":[]} yields an empty list; the default empty ArrayList applies only when the key
        // is absent.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return AddressResponseList(data)
        } else {
            // "data" was absent: let the defaults constructor fill it in
            val localConstructor: Constructor<AddressResponseList> = this.constructorRef ?:
                    AddressResponseList::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 of -1 makes the constructor use the default for data.
            return localConstructor.newInstance(data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, list: AddressResponseList?) {
        // Null input throws; use nullSafe() to write nullable values.
        if (list == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfAddressModelAdapter.toJson(writer, list.data)
        writer.endObject()
    }
}
