/*
 * Converts MemberPoint to and from JSON objects keyed fill_in_profile, member_level and
 * member_score. Reading matches each key against options, decodes its value with the matching
 * nullable adapter and records in mask0 which keys appeared. Complete input goes straight to the
 * primary constructor, while partial input goes through the cached defaults constructor so missing
 * keys take the class defaults. Writing emits all three keys in a fixed order.
 */
package com.velvenex.android.model.user.point

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Reflection Based 방식
 */
class MemberPointJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<MemberPoint>() {

    /**
     * Key order fixes the indexes selectName returns, which the when branches in fromJson depend
     * on.
     */
    private val options = com.squareup.moshi.JsonReader.Options.of(
        "fill_in_profile",
        "member_level",
        "member_score",
        )

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "fill_in_profile")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "member_level")
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "member_score")

    /**
     * Cached defaults constructor; Volatile lets other threads see it once looked up, and a race
     * only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MemberPoint>? = null


    override fun fromJson(reader: com.squareup.moshi.JsonReader): MemberPoint {
        var result: MemberPoint? = null
        // Every bit starts set; each key read clears its bit, and a set bit later tells the
        // defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        val constructorParams = arrayOfNulls<Any>(4)
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    constructorParams[0] = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    constructorParams[1] = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    constructorParams[2] = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared, so every key appeared and no default is
        // needed.
        if (mask0 == 0xfffffff8.toInt()) {
            val t = MemberPoint(
                constructorParams[0] as? Boolean,
                constructorParams[1] as? String,
                constructorParams[2] as? Double
            )
            result = t
        } else {
            // E.g. {"member_level":"A"} leaves mask0 at 0xfffffffd, so fill_in_profile becomes
            // false and member_score 0.0; a key present with JSON null clears its bit and stays
            // null.
            val localConstructor: Constructor<MemberPoint> = this.constructorRef
                ?: MemberPoint::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Double::class.javaObjectType,
                    Integer.TYPE,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            val t = localConstructor.newInstance(
                constructorParams[0],
                constructorParams[1],
                constructorParams[2],
                mask0, // mask
                null // Acutal null
            )
            result = t
        }

        return result
    }


    override fun toJson(writer: com.squareup.moshi.JsonWriter, model: MemberPoint?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fill_in_profile")
        nullableBooleanAdapter.toJson(writer, model.fill_in_profile)

        writer.name("member_level")
        nullableStringAdapter.toJson(writer, model.member_level)

        writer.name("member_score")
        nullableDoubleAdapter.toJson(writer, model.member_score)

        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(MemberPoint)"
    }

}
