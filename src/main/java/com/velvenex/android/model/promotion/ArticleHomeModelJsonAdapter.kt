/*
 * Reads and writes ArticleHomeModel as a JSON object with four keys. fromJson matches each name
 * against options by index, decodes the value with a nullable Int or String adapter and clears one
 * bit of _mask per key; unknown names are skipped, and a repeated key keeps its last value. If
 * every key was present it calls the primary constructor; otherwise a reflected defaults-aware
 * constructor, cached in constructorRef, lets Kotlin defaults fill the rest. toJson emits the four
 * names in fixed order.
 */
package com.velvenex.android.model.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleHomeModelJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleHomeModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "post_url_key",
        "cover_photo_url")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi
      .adapter(Int::class.javaObjectType, emptySet(), "id")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi
      .adapter(String::class.java, emptySet(), "title")
  @Volatile
  private var constructorRef: Constructor<ArticleHomeModel>? = null

  override fun fromJson(reader: JsonReader): ArticleHomeModel {
    reader.beginObject()
    var id: Int? = null
    var title: String? = null
    var postUrlKey: String? = null
    var coverPhotoUrl: String? = null
    // Bits 0 to 3 stand for id, title, post_url_key and cover_photo_url, and a cleared bit means
    // the key was read; id and title alone give 0xfffffffc.
    var _mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = nullableIntAdapter.fromJson(reader)
            _mask = _mask and 0xfffffffe.toInt()
        }
        1 -> {
            title = nullableStringAdapter.fromJson(reader)
            _mask = _mask and 0xfffffffd.toInt()
        }
        2 -> {
            postUrlKey = nullableStringAdapter.fromJson(reader)
            _mask = _mask and 0xfffffffb.toInt()
        }
        3 -> {
            coverPhotoUrl = nullableStringAdapter.fromJson(reader)
            _mask = _mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value means all four low bits were cleared, so every key was present.
    if (_mask != 0xfffffff0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      val _constructorResult = this.constructorRef ?: ArticleHomeModel::class.java.getDeclaredConstructor(java.lang.Integer::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return _constructorResult.newInstance(id, title, postUrlKey, coverPhotoUrl, _mask, null)
    } else {
      return ArticleHomeModel(id, title, postUrlKey, coverPhotoUrl)
    }
  }

  override fun toJson(writer: JsonWriter, value: ArticleHomeModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("post_url_key")
    nullableStringAdapter.toJson(writer, value.post_url_key)
    writer.name("cover_photo_url")
    nullableStringAdapter.toJson(writer, value.cover_photo_url)
    writer.endObject()
  }

  override fun toString(): String = buildString (capacity = 43) {
      append("GeneratedJsonAdapter").append('(').append("ArticleHomeModel").append(')')
  }
}
