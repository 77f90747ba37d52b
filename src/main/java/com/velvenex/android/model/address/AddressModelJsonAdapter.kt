/*
 * Converts AddressModel to and from a JSON object with twelve string keys, using a name table
 * whose indices drive the read loop. fromJson reads keys in any order into local variables and
 * clears one bit of a mask for each key it sees. When every key was seen it calls the plain
 * constructor; otherwise it calls a reflective constructor that takes the mask, so AddressModel's
 * own defaults fill the missing properties. toJson writes every property back under the same keys,
 * and the cached constructor is the only state kept between calls.
 */
package com.velvenex.android.model.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressModel>() {
    /**
     * selectName returns a key's index in this list, so this order must match the when branches in
     * fromJson and the bit each branch clears: "address" is index 0 and bit 0, "tel" is index 11
     * and bit 11.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("address", "address_name", "district", "id", "_id", "member_id", "note", "postal_code", "province",
            "receiver_name", "sub_district", "tel")

    /**
     * Shared by the eleven non-null properties; fromJson turns a null result from it into an
     * error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "address")

    /**
     * Only note is nullable, so a JSON null for note is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "note")

    /**
     * Looked up on the first read that misses a key; volatile so other threads see it once set,
     * though two threads may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AddressModel>? = null

    override fun toString(): String = buildString(38) {
                append("GeneratedJsonAdapter(").append("AddressModel").append(')')
            }

    override fun fromJson(reader: JsonReader): AddressModel {
        // Every local starts null, so a non-null property still null at the end was never present
        // in the JSON.
        var address: String? = null
        var addressName: String? = null
        var district: String? = null
        var id: String? = null
        var underscore_id: String? = null
        var member_id: String? = null
        var note: String? = null
        var postal_code: String? = null
        var province: String? = null
        var receiver_name: String? = null
        var sub_district: String? = null
        var tel: String? = null
        // Each bit cleared here marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the payload
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws instead of falling back to a
                    // default; a repeated key overwrites the earlier value and clears the same bit
                    // again.
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    addressName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressName",
                        "address_name", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    district = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("district",
                        "district", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    underscore_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_id",
                        "_id", reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    member_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
                        "member_id", reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    // A present note clears its bit even when its value is null, so an explicit
                    // null wins over the default.
                    note = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    postal_code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode",
                        "postal_code", reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("province",
                        "province", reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    receiver_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiverName",
                        "receiver_name", reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    sub_district = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subDistrict",
                        "sub_district", reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    tel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tel", "tel",
                        reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }

            }
        }
        reader.endObject()
        // The twelve keys clear bits 0 through 11, leaving 0xFFFFF000 only when all were seen, and
        // then each non-null cast holds because every branch rejected null.
        if (mask0 == 0xFFFFF000.toInt()) {
            return AddressModel(address as String, addressName as String, district as String, id as String,
                underscore_id as String, member_id as String, note, postal_code as String, province as String,
                receiver_name as String, sub_district as String, tel as String)
        } else {
            // Some properties were absent: let the defaults constructor fill them in
            val localConstructor: Constructor<AddressModel> = this.constructorRef ?:
                    AddressModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Set bits tell the constructor which arguments to replace with defaults: if only
            // "note" is missing, bit 6 stays set, giving mask 0xFFFFF040, and the null passed for
            // note is replaced. The trailing null fills the marker parameter.
            return localConstructor.newInstance(address, addressName, district, id, underscore_id,
                member_id, note, postal_code, province, receiver_name, sub_district, tel, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, model: AddressModel?) {
        // Only non-null values can be written; callers that need null use nullSafe().
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table.
        writer.name("address")
        stringAdapter.toJson(writer, model.address)
        writer.name("address_name")
        stringAdapter.toJson(writer, model.addressName)
        writer.name("district")
        stringAdapter.toJson(writer, model.district)
        writer.name("id")
        stringAdapter.toJson(writer, model.id)
        writer.name("_id")
        stringAdapter.toJson(writer, model._id)
        writer.name("member_id")
        stringAdapter.toJson(writer, model.memberId)
        writer.name("note")
        nullableStringAdapter.toJson(writer, model.note)
        writer.name("postal_code")
        stringAdapter.toJson(writer, model.postalCode)
        writer.name("province")
        stringAdapter.toJson(writer, model.province)
        writer.name("receiver_name")
        stringAdapter.toJson(writer, model.receiverName)
        writer.name("sub_district")
        stringAdapter.toJson(writer, model.subDistrict)
        writer.name("tel")
        stringAdapter.toJson(writer, model.tel)
        writer.endObject()
    }
}
