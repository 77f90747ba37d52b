/*
 * Converts TagBrandModel to and from a JSON object keyed id, name and logo_url. It uses one
 * nullable Int adapter and one nullable String adapter shared by both text fields. fromJson tracks
 * present keys in a bitmask and picks the primary constructor when all three appear, otherwise the
 * cached reflective defaults constructor. toJson writes all three keys in a fixed order.
 */
package com.velvenex.android.model.taguser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// { "id":int, "name":string, "logo_url":string }
class TagBrandModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TagBrandModel>() {
    /**
     * The order of the names here must match the when branches in fromJson: id 0, name 1, logo_url
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "logo_url")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Integer::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Set on the first reflective lookup and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<TagBrandModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TagBrandModel)"

    override fun fromJson(reader: JsonReader): TagBrandModel {
        var id: Int? = null
        var name: String? = null
        var logo_url: String? = null
        // Bits still set after the loop select the declared defaults; a key present with JSON null
        // keeps null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    logo_url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys (-1) are skipped, name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three present gives -1 and ~7, which is -8; {"id":5} leaves -2, yielding name and
        // logo_url as empty strings.
        return if (mask == -8) {
            TagBrandModel(id, name, logo_url)
        } else {
            val localConstructor = constructorRef ?: TagBrandModel::class.java.getDeclaredConstructor(Integer::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(id, name, logo_url, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TagBrandModel?) {
        // A null model throws; wrap the adapter with nullSafe() to permit it.
        val valueNonNull = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, valueNonNull.id)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, valueNonNull.name)
        writer.name("logo_url")
        this.nullableStringAdapter.toJson(writer, valueNonNull.logo_url)
        writer.endObject()
    }
}
