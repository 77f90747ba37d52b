/*
 * Reads and writes AdsLog as a JSON object with the keys post_id, type and platform. fromJson
 * records in a bit mask which keys appeared. If all three came in, it calls the plain constructor.
 * Otherwise it calls Kotlin's default-arguments constructor, found by reflection and cached in
 * constructorRef, so the data class defaults fill the gaps. toJson always writes all three keys in
 * a fixed order.
 */
package com.velvenex.android.model.ads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdsLogJsonAdapter(moshi: Moshi
) : JsonAdapter<AdsLog>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is post_id, 1 is type and 2 is
     * platform.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("post_id", "type", "platform")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "post_id"
    )

    /**
     * The constructor is cached once found; a race between threads at worst looks the same
     * constructor up twice.
     */
    @Volatile
    private var constructorRef: Constructor<AdsLog>? = null

    override fun fromJson(reader: JsonReader): AdsLog {
        var postId: String? = null
        var type: String? = null
        var platform: String? = null
        // Bits still set mark properties that were absent and take their defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    postId = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than taking its default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    platform = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 1, 2 and 4 cleared equals -8, which means every key was present.
        if (mask0 == -8) {
            return AdsLog(
                post_id = postId,
                type = type,
                platform = platform
            )
        }
        val localConstructor: Constructor<AdsLog> = this.constructorRef
            ?: AdsLog::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For example, input with only post_id leaves mask0 at -2, so type becomes "" and platform
        // becomes "android".
        return localConstructor.newInstance(postId, type, platform, mask0, null)
    }

    override fun toJson(writer: JsonWriter, model: AdsLog?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("post_id")
        nullableStringAdapter.toJson(writer, model.post_id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, model.type)
        writer.name("platform")
        nullableStringAdapter.toJson(writer, model.platform)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdsLog)"
    }
}
