/*
 * Converts SecondaryBrand objects to and from JSON objects with the keys "id", "logo_url" and
 * "name" using Moshi. fromJson matches each key against a prebuilt options list, reads its value
 * through a delegate adapter and clears one bit per key it sees. The final mask then picks either
 * the plain constructor or the cached default-argument constructor. toJson writes all three keys
 * in a fixed order.
 */
package com.velvenex.android.model.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class SecondaryBrandJsonAdapter(
   moshi: Moshi
) : JsonAdapter<SecondaryBrand>() {
   /**
    * Holds the default-argument constructor, looked up by reflection the first time it is needed
    * and then reused; volatile makes a reference stored by one thread visible to others.
    */
   @Volatile
   private var constructorRef: Constructor<SecondaryBrand>? = null

   /**
    * The key order here fixes the indexes selectName returns: 0 for id, 1 for logo_url, 2 for
    * name.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("id", "logo_url", "name")

   private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
      Int::class.javaObjectType,
      emptySet(),
      "id"
   )

   /**
    * This one delegate reads and writes both logo_url and name.
    */
   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java,
      emptySet(),
      "logoUrl"
   )

   override fun toString(): String =
      buildString(42) {
         append("GeneratedJsonAdapter(")
         append("SecondaryBrand")
         append(')')
      }

   public override fun fromJson(reader: JsonReader): SecondaryBrand? {
      var id: Int? = null
      var logoUrl: String? = null
      var name: String? = null
      // A cleared bit marks a property that was present in the JSON
      var `mask0` = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Keys not in options are skipped together with their whole value, so extra fields
               // in the payload are ignored.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               id = nullableIntAdapter.fromJson(reader)
              // The bit is cleared once the key is read, even when the value is null, so an
              // explicit null overrides the constructor default.
              `mask0` = `mask0` and 0xfffffffe.toInt()
            }
            1 -> {
               logoUrl = nullableStringAdapter.fromJson(reader)
              `mask0` = `mask0` and 0xfffffffd.toInt()
            }
            2 -> {
               name = nullableStringAdapter.fromJson(reader)
              `mask0` = `mask0` and 0xfffffffb.toInt()
            }
         }
      }
      reader.endObject()
      // -1 with bits 0 to 2 cleared is 0xfffffff8, which means all three keys were present; any
      // other value means at least one was absent.
      if (`mask0` == 0xfffffff8.toInt()) {
        return SecondaryBrand(
           id = id,
           logoUrl = logoUrl,
           name = name
         )
      } else {
         // Missing properties fall back to their defaults through the synthetic constructor
         val localConstructor: Constructor<SecondaryBrand>? = constructorRef
         val constructor: Constructor<SecondaryBrand> =
            localConstructor ?: SecondaryBrand::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also { constructorRef = it }
         // Set bits tell the Kotlin default-argument constructor which parameters take their
         // declared defaults. For example, 0xfffffffa means logo_url was missing (bit 1 is still
         // set). The trailing null fills the marker parameter.
         return constructor.newInstance(
           id,
           logoUrl,
           name,
           `mask0`,
            null
        )
      }
   }

   public override fun toJson(writer: JsonWriter, brand: SecondaryBrand?) {
      if (brand == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Every key is always written, in the same order as options; null values go to the nullable
      // delegates, and Moshi's writer drops those names unless serializeNulls is on.
      writer.beginObject()
      writer.name("id")
      nullableIntAdapter.toJson(writer, brand.id)
      writer.name("logo_url")
      nullableStringAdapter.toJson(writer, brand.logoUrl)
      writer.name("name")
      nullableStringAdapter.toJson(writer, brand.name)
      writer.endObject()
   }
}
