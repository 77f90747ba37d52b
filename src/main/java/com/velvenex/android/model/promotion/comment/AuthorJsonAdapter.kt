/*
 * Converts between Author and a JSON object with the string keys "avatar_url", "display_name" and
 * "id". fromJson reads every value through one shared nullable string delegate and clears a mask
 * bit for each key found. When all three keys arrive it uses the plain constructor; otherwise it
 * uses the cached default-argument constructor, which fills missing fields with "". toJson writes
 * the three keys in the same fixed order.
 */
package com.velvenex.android.model.promotion.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class AuthorJsonAdapter(
   moshi: Moshi
) : JsonAdapter<Author>() {
   /**
    * Filled the first time a JSON object lacks a key, then reused.
    */
   @Volatile
   private var constructorRef: Constructor<Author>? = null

   /**
    * The positions here are the indexes handled in fromJson: 0 for avatar_url, 1 for display_name,
    * 2 for id.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("avatar_url", "display_name", "id")

   /**
    * One delegate serves all three properties, since each is a String?.
    */
   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java,
      emptySet(),
      "avatarUrl"
   )

   override fun toString(): String =
      buildString(36) {
         append("GeneratedJsonAdapter(")
         append("Author")
         append(')')
      }

   public override fun fromJson(reader: JsonReader): Author? {
      var avatarUrl: String? = null
      var displayName: String? = null
      var id: String? = null
      // A cleared bit marks a property that was present in the JSON
      var `mask0` = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unrecognized keys and their values are discarded.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               avatarUrl = nullableStringAdapter.fromJson(reader)
              `mask0` = `mask0` and 0xfffffffe.toInt()
            }
            1 -> {
               displayName = nullableStringAdapter.fromJson(reader)
              `mask0` = `mask0` and 0xfffffffd.toInt()
            }
            2 -> {
               id = nullableStringAdapter.fromJson(reader)
              `mask0` = `mask0` and 0xfffffffb.toInt()
            }
         }
      }
      reader.endObject()
      // 0xfffffff8 means bits 0 to 2 were all cleared, so every key was present.
      if (`mask0` == 0xfffffff8.toInt()) {
        return Author(
           avatarUrl = avatarUrl,
           displayName = displayName,
           id = id
         )
      } else {
         // Missing properties fall back to their defaults through the synthetic constructor
         val localConstructor: Constructor<Author>? = constructorRef
         val constructor: Constructor<Author> =
            localConstructor ?: Author::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also { constructorRef = it }
         // For {"id":"7"} the mask is 0xfffffffb, with bits 0 and 1 still set, so avatarUrl and
         // displayName get "" and id is "7".
         return constructor.newInstance(
           avatarUrl,
           displayName,
           id,
           `mask0`,
            null
        )
      }
   }

   public override fun toJson(writer: JsonWriter, author: Author?) {
      if (author == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Keys are written in options order, and null values are left to the writer's serializeNulls
      // setting.
      writer.beginObject()
      writer.name("avatar_url")
      nullableStringAdapter.toJson(writer, author.avatarUrl)
      writer.name("display_name")
      nullableStringAdapter.toJson(writer, author.displayName)
      writer.name("id")
      nullableStringAdapter.toJson(writer, author.id)
      writer.endObject()
   }
}
