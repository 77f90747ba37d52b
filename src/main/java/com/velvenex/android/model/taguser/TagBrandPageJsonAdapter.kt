/*
 * Converts TagBrandPage to and from a JSON object keyed data and next. The data array goes through
 * a Moshi adapter for List<TagBrandModel>, and next goes through the NextPageModel adapter.
 * fromJson tracks present keys in a two-bit mask. It uses the primary constructor when both keys
 * appear and otherwise the cached reflective defaults constructor.
 */
package com.velvenex.android.model.taguser

import com.velvenex.android.model.base.NextPageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// { "data":[ { "id":int, "name":string, "logo_url":string } ], "next":object }
class TagBrandPageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TagBrandPage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "next")

    /**
     * Built from Types.newParameterizedType so Moshi resolves a list adapter whose elements are
     * TagBrandModel.
     */
    private val nullableListOfTagBrandModelAdapter: JsonAdapter<List<TagBrandModel>?> = moshi.adapter<List<TagBrandModel>>(Types.newParameterizedType(List::class.java, TagBrandModel::class.java), emptySet(), "data")
    private val nullableNextPageModelAdapter: JsonAdapter<NextPageModel?> = moshi.adapter<NextPageModel>(NextPageModel::class.java, emptySet(), "next")

    @Volatile
    private var constructorRef: Constructor<TagBrandPage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TagBrandPage)"

    override fun fromJson(reader: JsonReader): TagBrandPage {
        var data: List<TagBrandModel>? = null
        var next: NextPageModel? = null
        // Bit 1 stands for data and bit 2 for next; bits still set after the loop mean the field
        // takes its declared default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableListOfTagBrandModelAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    next = nullableNextPageModelAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown keys (-1) are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 1 and 2 cleared; {"data":[]} leaves -3, so next becomes
        // NextPageModel().
        return if (mask == -4) {
            TagBrandPage(data, next)
        } else {
            val localConstructor = constructorRef ?: TagBrandPage::class.java.getDeclaredConstructor(List::class.java, NextPageModel::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(data, next, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TagBrandPage?) {
        // A null page throws; wrap the adapter with nullSafe() to allow it.
        val valueNonNull = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        this.nullableListOfTagBrandModelAdapter.toJson(writer, valueNonNull.data)
        writer.name("next")
        this.nullableNextPageModelAdapter.toJson(writer, valueNonNull.next)
        writer.endObject()
    }
}
