/*
 * Maps Tag to and from a JSON object with "id" and "name". fromJson records which keys appeared in
 * a bit mask and builds Tag directly when both did. Otherwise it goes through Kotlin's
 * default-argument constructor, so missing keys take Tag's defaults of 0 and "". toJson always
 * writes both keys.
 */
package com.velvenex.android.model.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class TagJsonAdapter(
   moshi: Moshi
) : JsonAdapter<Tag>() {
   /**
    * Resolved once by reflection and then reused; volatile makes the stored reference visible to
    * other threads.
    */
   @Volatile
   private var constructorRef: Constructor<Tag>? = null

   /**
    * selectName returns 0 for id, 1 for name and -1 for any other key.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

   private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
      Int::class.javaObjectType,
      emptySet(),
      "id"
   )

   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java,
      emptySet(),
      "name"
   )

   override fun toString(): String =
      buildString(34) {
         append("GeneratedJsonAdapter(")
         append("Tag")
         append(')')
      }

   public override fun fromJson(reader: JsonReader): Tag? {
      var id: Int? = null
      var name: String? = null
      // A cleared bit marks a property that was present in the JSON
      var `mask0` = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // An unknown key is skipped along with its value, whatever its shape.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               id = nullableIntAdapter.fromJson(reader)
              `mask0` = `mask0` and 0xfffffffe.toInt()
            }
            1 -> {
               name = nullableStringAdapter.fromJson(reader)
              `mask0` = `mask0` and 0xfffffffd.toInt()
            }
         }
      }
      reader.endObject()
      // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were present.
      if (`mask0` == 0xfffffffc.toInt()) {
        return Tag(
           id = id,
           name = name
         )
      } else {
         // Missing properties fall back to their defaults through the synthetic constructor
         val localConstructor: Constructor<Tag>? = constructorRef
         val constructor: Constructor<Tag> =
            localConstructor ?: Tag::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also { constructorRef = it }
         // For example, {"name":"x"} leaves 0xfffffffd with bit 0 set, so id defaults to 0 and the
         // result is Tag(0, "x"); {"id":null} gives id null and name "".
         return constructor.newInstance(
           id,
           name,
           `mask0`,
            null
        )
      }
   }

   public override fun toJson(writer: JsonWriter, tag: Tag?) {
      if (tag == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // A null id or name is handed to the nullable delegates; whether the key is kept depends on
      // the writer's serializeNulls setting.
      writer.beginObject()
      writer.name("id")
      nullableIntAdapter.toJson(writer, tag.id)
      writer.name("name")
      nullableStringAdapter.toJson(writer, tag.name)
      writer.endObject()
   }
}
