/*
 * Converts AddressModelChatOnly to and from JSON with Moshi, using one nullable string adapter for
 * all twelve keys. fromJson reads the object key by key and records in a bit mask which keys it
 * saw. If every key was present it calls the primary constructor; otherwise it calls the Kotlin
 * default-arguments constructor through reflection, so missing keys keep their empty-string
 * defaults. That reflected constructor is looked up on first need and cached in constructorRef.
 * toJson writes all twelve keys in a fixed order.
 */
package com.velvenex.android.model.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class AddressModelChatOnlyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressModelChatOnly>() {
    /**
     * The order of names here fixes the indexes selectName returns, so the when branches and mask
     * bits below depend on it. For example, position 0 is address (bit 0x1) and position 11 is tel
     * (bit 0x800).
     */
    private val options: JsonReader.Options=
        JsonReader.Options.of("address", "address_name", "district", "id", "_id", "member_id", "note",
            "postal_code", "province", "receiver_name", "sub_district", "tel")

    /**
     * A single adapter serves every key because all twelve properties are nullable strings, so a
     * JSON null is read as null rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * Holds the cached reflective constructor. Volatile makes a value set by one thread visible to
     * others, and if two threads race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<AddressModelChatOnly>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "AddressModelChatOnly" + ")"

    /**
     * An explicit JSON null still clears its bit, so that field ends up null rather than taking
     * the empty-string default. If a key appears twice, the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): AddressModelChatOnly? {
        reader.beginObject()
        var address:String? = null
        var address_name:String? = null
        var district:String? = null
        var id:String? = null
        var _id:String? = null
        var member_id:String? = null
        var note:String? = null
        var postal_code:String? = null
        var province:String? = null
        var receiver_name:String? = null
        var sub_district:String? = null
        var tel:String? = null

        // Each bit set means the field was absent and takes its default value
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped along with their values, so extra
                    // fields in the JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->{
                    address = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks address as present; each branch below clears its own
                    // bit in the same way.
                    mask0 = mask0 and 0x0001.inv()
                }
                1 ->{
                    address_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and  0x0002.inv()
                }
                2 -> {
                    district = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }
                3 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }
                4 -> {
                    _id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0010.inv()
                }
                5 ->{
                    member_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0020.inv()
                }
                6 ->{
                    note = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0040.inv()
                }
                7 -> {
                    postal_code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0080.inv()
                }
                8 -> {
                    province = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0100.inv()
                }
                9 -> {
                    receiver_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    sub_district = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    tel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // All twelve fields were present, so no defaults are needed
        if(mask0 == 0xfffff000.toInt()){
            return AddressModelChatOnly(
                address,
                address_name,
                district,
                id,
                _id,
                member_id,
                note,
                postal_code,
                province,
                receiver_name,
                sub_district,
                tel
            )
        }else{
            // Example: if only id and tel arrive, bits 0x8 and 0x800 are cleared and mask0 is
            // 0xFFFFF7F7, so the other ten fields take their empty-string defaults. The lookup
            // asks for twelve Strings, an int mask and a DefaultConstructorMarker, which matches
            // the JVM constructor Kotlin adds for default arguments.
            val localConstructor: Constructor<AddressModelChatOnly> = this.constructorRef ?:
            AddressModelChatOnly::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java
                ).apply { this@AddressModelChatOnlyJsonAdapter.constructorRef = this
                }
            // Each set bit in the mask tells this constructor to ignore the matching argument and
            // use its default. The marker argument is passed as null.
            return localConstructor.newInstance(address,
                address_name,
                district,
                id,
                _id,
                member_id,
                note,
                postal_code,
                province,
                receiver_name,
                sub_district,
                tel,
                mask0,
                null
            )
        }

    }

    override fun toJson(writer: JsonWriter, value_: AddressModelChatOnly?) {
        if(value_ == null){
            // A null root value throws instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        // Keys are written in the same order as in options. Null properties are handed to the
        // string adapter as null.
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("address_name")
        nullableStringAdapter.toJson(writer, value_.addressName)
        writer.name("district")
        nullableStringAdapter.toJson(writer, value_.district)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_._id)
        writer.name("member_id")
        nullableStringAdapter.toJson(writer, value_.memberId)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("province")
        nullableStringAdapter.toJson(writer, value_.province)
        writer.name("receiver_name")
        nullableStringAdapter.toJson(writer, value_.receiverName)
        writer.name("sub_district")
        nullableStringAdapter.toJson(writer, value_.subDistrict)
        writer.name("tel")
        nullableStringAdapter.toJson(writer, value_.tel)
        writer.endObject()
    }
}
