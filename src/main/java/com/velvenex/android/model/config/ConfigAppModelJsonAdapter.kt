/*
 * Converts ConfigAppModel to and from a JSON object with three keys. fromJson walks the object's
 * names and decodes each known key through a Long or String adapter, clearing that key's bit in a
 * mask; it skips unknown keys. If every key was seen it calls the plain constructor. Otherwise it
 * uses a reflective constructor that receives the mask, so absent keys take the class's declared
 * defaults. toJson writes the three keys in a fixed order.
 */
package com.velvenex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class ConfigAppModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigAppModel>() {
    /**
     * Index order here must match the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "privacy_policy_latest_update",
        "latest_version",
        "acceptable_version"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "privacy_policy_latest_update")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "latest_version")

    @Volatile
    private var constructorRef: Constructor<ConfigAppModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ConfigAppModel)"

    override fun fromJson(reader: JsonReader): ConfigAppModel {
        var privacy_policy_latest_update: Long? = null
        var latest_version: String? = null
        var acceptable_version: String? = null
        // All bits start set, and bits 0, 1 and 2 each mean that key has not been read yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    privacy_policy_latest_update = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    latest_version = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    acceptable_version = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Exactly the low three bits cleared means all keys were seen. Example: reading only
        // latest_version gives -1 and not 0x2, that is 0xfffffffd. The else branch then fills
        // privacy_policy_latest_update with 0L and acceptable_version with an empty string.
        if (mask0 == 0xfffffff8.toInt()) {
            return ConfigAppModel(
                privacy_policy_latest_update,
                latest_version,
                acceptable_version
            )
        } else {
            // The constructor is looked up once and cached in the volatile field. The extra int is
            // the mask, and the last argument is a marker passed as null.
            val localConstructor: Constructor<ConfigAppModel> = this.constructorRef ?:
                    ConfigAppModel::class.java.getDeclaredConstructor(Long::class.javaObjectType,String::class.java,String::class.java,Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                privacy_policy_latest_update,
                latest_version,
                acceptable_version,
                mask0,
                null
            )
        }
    }

    /**
     * A null model throws. A null field is written as null or omitted, depending on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, model: ConfigAppModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("privacy_policy_latest_update")
        nullableLongAdapter.toJson(writer, model.privacy_policy_latest_update)
        writer.name("latest_version")
        nullableStringAdapter.toJson(writer, model.latest_version)
        writer.name("acceptable_version")
        nullableStringAdapter.toJson(writer, model.acceptable_version)
        writer.endObject()
    }
}
