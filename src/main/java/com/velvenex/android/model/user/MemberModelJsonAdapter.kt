/*
 * Converts between JSON objects and MemberModel with Moshi, in both directions. fromJson walks the
 * object's keys once and matches each key against the options table by position. It reads each
 * value with one of five shared value-type adapters and clears that key's bit in mask0. After the
 * loop, if all seventeen keys appeared, it calls MemberModel's primary constructor directly.
 * Otherwise it uses a reflected constructor, cached in constructorRef, that fills each absent
 * property from its declared default. toJson writes the same seventeen keys in options order.
 */
package com.velvenex.android.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MemberModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MemberModel>() {
    @Volatile
    private var constructorRef: Constructor<MemberModel>? = null

    /**
     * The index in this list is what selectName returns, and it fixes the bit position: key N
     * clears bit 1 shl N, so "id" is 0x1 and "survey" at index 16 is 0x10000. Reordering or
     * inserting names here requires renumbering both the when branches and the constructor
     * arguments.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "email", "display_name", "avatar_url", "birth_date", "gender", "phone",
            "display_gender", "address", "paycard", "registered_paycard", "is_shopper",
            "default_address_id", "fill_in_profile", "member_level", "member_score", "survey")

    /**
     * One adapter per value type is shared by every field of that type; the trailing name is only
     * the field label passed to Moshi when the adapter is requested.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * javaObjectType requests the boxed java.lang.Integer adapter to match the Int? property;
     * Moshi's adapter for primitive int rejects JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType,
            emptySet(), "gender")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "paycard")

    /**
     * Also boxed, so a null member_score reads as null; member_score is the only field read
     * through it.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter<Double>(Double::class.javaObjectType, emptySet(), "member_score")

    /**
     * Reads the whole nested survey object and leaves the reader past its closing brace, so the
     * outer loop continues with the next key.
     */
    private val nullableSurveyAdapter: JsonAdapter<Survey?> = moshi.adapter<Survey>(Survey::class.java,
            emptySet(), "survey")

    override fun toString(): String = "GeneratedJsonAdapter(MemberModel)"

    /**
     * Expects the reader to be positioned at a JSON object. Key order in the input does not
     * matter, and a repeated key overwrites the earlier value while its bit stays cleared. An
     * explicit JSON null still clears the bit, so that property receives null rather than its
     * declared default.
     */
    override fun fromJson(reader: JsonReader): MemberModel? {
        reader.beginObject()
        // A cleared bit marks a field present in the JSON; set bits take the constructor's defaults
        var mask0 = -1
        var id: String? = null
        var email: String? = null
        var displayName: String? = null
        var avatarUrl: String? = null
        var birthDate: String? = null
        var gender: Int? = null
        var phone: String? = null
        var displayGender: String? = null
        var address: String? = null
        var paycard: Boolean? = null
        var registeredPaycard: Boolean? = null
        var isShopper: Boolean? = null
        var defaultAddressId: String? = null
        var fillInProfile: Boolean? = null
        var memberLevel: String? = null
        var memberScore: Double? = null
        var survey: Survey? = null

        // Keys not in options yield -1, and both the name and the value are skipped, so extra
        // fields are ignored.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    birthDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    gender = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    displayGender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    paycard = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    registeredPaycard = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    isShopper = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    defaultAddressId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    fillInProfile = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    memberLevel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    memberScore = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    survey = nullableSurveyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
            }
        }
        reader.endObject()

        // All 17 fields were present, so no defaults are needed
        if (mask0 == -131072) {
            // -131072 is -1 with bits 0x1 through 0x10000 cleared (~0x1FFFF), which happens only
            // when each of the 17 keys matched at least once.
            return MemberModel(id = id, email = email, display_name = displayName,
                avatar_url = avatarUrl, birth_date = birthDate, gender = gender, phone = phone,
                display_gender = displayGender, address = address, paycard = paycard,
                registered_paycard = registeredPaycard, is_shopper = isShopper,
                default_address_id = defaultAddressId, fill_in_profile = fillInProfile,
                member_level = memberLevel, member_score = memberScore, survey = survey)
        }
        // Example: input with only "id" and "email" gives mask0 = -1 and ~0x1 and ~0x2 = -4, so
        // bits 0x4 through 0x10000 stay set and those fifteen properties take their defaults. The
        // parameter types must mirror MemberModel's properties in declaration order, then the Int
        // mask and the marker; any mismatch makes this lookup throw NoSuchMethodException.
        val localConstructor: Constructor<MemberModel> = this.constructorRef
            ?: MemberModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                Boolean::class.javaObjectType, String::class.java, Double::class.javaObjectType,
                Survey::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Arguments follow the same order. mask0 tells the constructor which positions to replace
        // with defaults, so the nulls held in those slots are ignored, and the trailing null fills
        // the marker slot.
        return localConstructor.newInstance(id, email, displayName, avatarUrl, birthDate, gender, phone,
            displayGender, address, paycard, registeredPaycard, isShopper, defaultAddressId, fillInProfile,
            memberLevel, memberScore, survey, mask0, null)
    }

    /**
     * Throws for a null model instead of writing JSON null; callers that need null output wrap
     * this adapter with nullSafe(). Every property is written, including null ones, so whether
     * null fields appear follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MemberModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.display_name)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value_.avatar_url)
        writer.name("birth_date")
        nullableStringAdapter.toJson(writer, value_.birth_date)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value_.gender)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("display_gender")
        nullableStringAdapter.toJson(writer, value_.display_gender)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("paycard")
        nullableBooleanAdapter.toJson(writer, value_.paycard)
        writer.name("registered_paycard")
        nullableBooleanAdapter.toJson(writer, value_.registered_paycard)
        writer.name("is_shopper")
        nullableBooleanAdapter.toJson(writer, value_.is_shopper)
        writer.name("default_address_id")
        nullableStringAdapter.toJson(writer, value_.default_address_id)
        writer.name("fill_in_profile")
        nullableBooleanAdapter.toJson(writer, value_.fill_in_profile)
        writer.name("member_level")
        nullableStringAdapter.toJson(writer, value_.member_level)
        writer.name("member_score")
        nullableDoubleAdapter.toJson(writer, value_.member_score)
        writer.name("survey")
        // Delegates to the nested adapter, which writes survey as an inner object.
        nullableSurveyAdapter.toJson(writer, value_.survey)
        writer.endObject()
    }
}
