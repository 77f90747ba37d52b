/*
 * Converts an OrderProduct to and from a JSON object with seven members, each read and written
 * through a nullable String, Double or Int adapter from Moshi. fromJson records in a bitmask which
 * members were present, skips unknown names, and then builds the object. If all seven members were
 * present, it calls the primary constructor. Otherwise it calls a cached reflective constructor
 * that applies the Kotlin defaults for the members that were not seen. toJson writes every
 * property in the same order as the options list.
 */
package com.velvenex.android.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderProduct>() {
    /**
     * The index of each name here is the index used by the when branch and by the mask bit: index
     * i uses bit 1 shl i, so "item_price" at 6 uses 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "image", "name",
            "price", "quantity", "full_price", "item_price")

    /**
     * One nullable String adapter serves description, image and name, and the Double adapter below
     * serves price, full_price and item_price.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")

    @Volatile
    private var constructorRef: Constructor<OrderProduct>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("OrderProduct").append(')') }

    override fun fromJson(reader: JsonReader): OrderProduct {
        var localResult0: String? = null
        var localResult1: String? = null
        var localResult2: String? = null
        var localResult3: Double? = null
        var localResult4: Int? = null
        var localResult5: Double? = null
        var localResult6: Double? = null
        // Seven bits, 0 to 6, track the seven properties; a bit that is still set means that
        // property was missing and takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // member.
                    reader.skipValue()
                }
                0 -> {
                    localResult0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    localResult1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    localResult2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // A JSON null clears the bit just like a number does, so "price": null
                    // produces a null price instead of the 0.0 default.
                    localResult3 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    localResult4 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    localResult5 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    localResult6 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // -128 is ~0x7F, which means all seven bits were cleared. If only "name" and "price" are
        // present, the mask is -1 & ~4 & ~8 = -13, and the other five properties fall back to "",
        // "", 0, 0.0 and 0.0.
        if (mask0 == -128) {
            return OrderProduct(localResult0, localResult1, localResult2, localResult3, localResult4,
                localResult5, localResult6)
        } else {
            val localConstructor: Constructor<OrderProduct> = this.constructorRef ?:
            run {
                // The parameter types must match the primary constructor in order, followed by the
                // Int mask and the marker. Adding a property means adding an option, a branch, a
                // bit and a parameter here.
                val constructor: Constructor<OrderProduct> =
                    OrderProduct::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Double::class.javaObjectType,
                    Int::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
                return@run constructor
            }
            return localConstructor.newInstance(localResult0, localResult1, localResult2,
                localResult3, localResult4, localResult5, localResult6, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderProduct?) {
        // This adapter cannot write a null root value. nullSafe() wraps it to handle that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        // Whether a null property shows up as "key": null depends on the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("full_price")
        nullableDoubleAdapter.toJson(writer, value_.fullPrice)
        writer.name("item_price")
        nullableDoubleAdapter.toJson(writer, value_.itemPrice)
        writer.endObject()
    }
}
