/*
 * Reads and writes Brand as a JSON object with the keys logo_url, name and slug, all through one
 * nullable String adapter. fromJson records in a bit mask which keys it saw. If it saw all three,
 * it calls the normal constructor. Otherwise it passes the mask to Kotlin's defaults constructor,
 * which fills in the missing properties. That constructor is found by reflection on first need and
 * cached in constructorRef.
 */
package com.velvenex.android.model.nearby

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * ```kotlin
 * val jsonAdapter: JsonAdapter<Brand> = moshi.adapter<Brand>()
 * ```
 */
public class BrandJsonAdapter(moshi: Moshi) : JsonAdapter<Brand>() {
  /**
   * The key order fixes the indexes selectName returns: 0 for logo_url, 1 for name and 2 for slug.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "logo_url",
      "name",
      "slug",
      )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "logoUrl")

  @Volatile
  private var constructorRef: Constructor<Brand>? = null

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Brand").append(')') }

  public override fun fromJson(reader: JsonReader): Brand {
    var logoUrl: String? = null
    var name: String? = null
    var slug: String? = null
    // Every bit starts set, and each key read clears its own bit, so a bit still set marks a
    // property that takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // logo_url
          logoUrl = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so the property stays null instead of
          // getting the empty-string default.
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // name
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          // slug
          slug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three low bits cleared means every key was present. For example, a body with only name
    // gives -1 and not 2 = 0xfffffffd, so logo_url and slug become empty strings.
    return if (mask0 == 0xfffffff8.toInt()) {
      // Non-null value for all parameters, call the constructor.
      Brand(
          logoUrl = logoUrl,
          name = name,
          slug = slug
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<Brand> = this.constructorRef ?:
          Brand::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          // Two threads calling first at once may both do the lookup, and later calls reuse
          // whichever constructor was stored.
          this.constructorRef = it }
      localConstructor.newInstance(
          logoUrl,
          name,
          slug,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Brand?) {
    // A null Brand throws IllegalArgumentException, and all three keys are written even when their
    // values are null.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("logo_url")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.endObject()
  }
}
