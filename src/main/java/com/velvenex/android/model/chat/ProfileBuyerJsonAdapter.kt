/*
 * Reads and writes ProfileBuyer as a JSON object with the keys avatar_url, display_name and id.
 * fromJson records which of the three keys appeared in the low bits of an int mask and builds the
 * object directly when all of them did. Otherwise it hands the mask to a cached reflective
 * constructor, so missing properties get ProfileBuyer's empty-string defaults.
 */
package com.velvenex.android.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileBuyerJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileBuyer>() {
    /**
     * Order matters: indexes 0, 1 and 2 from selectName map to the branches below and to mask bits
     * 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar_url", "display_name",
            "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "avatarUrl")

    @Volatile
    private var constructorRef: Constructor<ProfileBuyer>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProfileBuyer)"

    override fun fromJson(reader: JsonReader): ProfileBuyer {
        var avatarUrl: String? = null
        var displayName: String? = null
        var id: String? = null
        // Each bit still set in mask marks a property absent from the JSON, which then takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning all three keys arrived. A body holding only
        // id leaves -5, so avatarUrl and displayName become "", whereas an explicit null would
        // have kept null.
        if (mask == -8) {
            return ProfileBuyer(avatarUrl, displayName, id)
        }
        // Some properties were missing: use the synthetic defaults constructor.
        val localConstructor: Constructor<ProfileBuyer> = this.constructorRef
                ?: ProfileBuyer::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The trailing null fills the marker parameter whose type is
        // Util.DEFAULT_CONSTRUCTOR_MARKER.
        return localConstructor.newInstance(avatarUrl, displayName, id, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ProfileBuyer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
