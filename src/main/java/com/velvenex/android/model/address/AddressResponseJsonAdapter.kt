/*
 * Reads and writes AddressResponse as an object with a single "data" key and hands the nested
 * object to the AddressModel adapter that Moshi supplies. fromJson records in a one-bit mask
 * whether "data" appeared. It then picks either the plain constructor or a cached reflective one
 * that applies the default.
 */
package com.velvenex.android.model.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Nullable, so a JSON null under "data" is accepted.
     */
    private val nullableAddressModelAdapter: JsonAdapter<AddressModel?> =
        moshi.adapter<AddressModel?>(AddressModel::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<AddressResponse>? = null

    override fun toString(): String = buildString(42) {
                append("GeneratedJsonAdapter(").append("AddressResponse")
                    .append(')')
            }

    override fun fromJson(reader: JsonReader): AddressResponse {
        var data: AddressModel? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than "data" are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableAddressModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        // A cleared bit 0 means "data" appeared, so even an explicit null is kept: {"data":null}
        // gives data null, while {} gives the default AddressModel().
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return AddressResponse(data)
        } else {
            // "data" was absent: let the defaults constructor fill it in
            val localConstructor: Constructor<AddressResponse> = this.constructorRef ?:
                    AddressResponse::class.java.getDeclaredConstructor(AddressModel::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 is still -1 here, which tells the constructor to use the default for its only
            // parameter.
            return localConstructor.newInstance(data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, response: AddressResponse?) {
        // Null responses throw; wrap in nullSafe() to write nullable values.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableAddressModelAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
