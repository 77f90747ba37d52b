/*
 * Reads and writes AddressModelDefault as a JSON object with the single key data, whose value goes
 * through Moshi's AddressModel adapter. A single mask bit records whether data appeared. The
 * reflected default-arguments constructor is used only when data was missing.
 */
package com.velvenex.android.model.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class AddressModelDefaultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressModelDefault>() {
    private val options: JsonReader.Options= JsonReader.Options.of("data")

    private val nullableAddressModelAdapter: JsonAdapter<AddressModel?> = moshi.adapter(AddressModel::class.java,
        emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<AddressModelDefault>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "AddressModelDefault" + ")"

    override fun fromJson(reader: JsonReader): AddressModelDefault? {
        reader.beginObject()
        var data:AddressModel? = null

        // A set bit means the field was absent and takes its default value
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data  = nullableAddressModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means bit 0 was cleared, so data was present, even as JSON null, and it is
        // passed on unchanged.
        if(mask0 == 0xfffffffe.toInt()){
            return AddressModelDefault(data)
        }else{
            // Reached only when data is absent. This constructor then builds a fresh AddressModel
            // instead of leaving data null, and the lookup is cached for later calls.
            val localConstructor: Constructor<AddressModelDefault> = this.constructorRef ?:
            AddressModelDefault::class.java.getDeclaredConstructor(
                    AddressModel::class.java,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java
                ).apply { this@AddressModelDefaultJsonAdapter.constructorRef = this
                }
            return localConstructor.newInstance(data, mask0, null)
        }
    }

    /**
     * Always names the data key and hands its value, which may be null, to the AddressModel
     * adapter.
     */
    override fun toJson(writer: JsonWriter, amd: AddressModelDefault?) {
        if(amd==null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableAddressModelAdapter.toJson(writer, amd.data)
        writer.endObject()
    }
}
