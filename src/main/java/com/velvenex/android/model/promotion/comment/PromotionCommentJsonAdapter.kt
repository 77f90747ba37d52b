/*
 * Converts PromotionComment to and from JSON with Moshi, passing each field to a value adapter
 * taken once from the Moshi instance. fromJson matches each key against the options table by index
 * and stores the value. It also clears one bit per key in a mask. After the object closes, it
 * calls the primary constructor if all seven keys were seen. Otherwise it calls the Kotlin
 * defaults constructor, found by reflection and cached. toJson writes the seven keys in a fixed
 * order.
 */
package com.velvenex.android.model.promotion.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * ```
 * GENERATED SOURCE NEVER MODIFY!
 * ```
 */
@Suppress(
  "DEPRECATION",
  "UNCHECKED_CAST",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
public class PromotionCommentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionComment>() {
  /**
   * The index of each name here must match the when branches in fromJson: 0 is author, through 6
   * for dateLong, and a name not listed selects -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("author", "comment_text",
      "count_reply", "created_at", "id", "updated_at", "dateLong")

  private val nullableAuthorAdapter: JsonAdapter<Author?> = moshi.adapter(Author::class.java,
      emptySet(), "author")

  /**
   * One String adapter serves all four string fields: comment_text, created_at, id and updated_at.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "commentText")

  /**
   * javaObjectType asks for the boxed Integer type, matching the nullable Int? property.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "countReply")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "dateLong")

  @Volatile
  private var constructorRef: Constructor<PromotionComment>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PromotionComment").append(')') }

  override fun fromJson(reader: JsonReader): PromotionComment {
    // All bits start set, and each key read clears its own bit, bit 0 for author up to bit 6 for
    // dateLong. A key present with a JSON null still clears its bit, so that field ends up null
    // rather than taking its default.
    var mask0 = -1
    var author: Author? = null
    var commentText: String? = null
    var countReply: Int? = null
    var createdAt: String? = null
    var id: String? = null
    var updatedAt: String? = null
    var dateLong: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          author = nullableAuthorAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          commentText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          countReply = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          dateLong = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // An unknown key is consumed together with its value so the loop can move on to the next
          // name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 means bits 0 to 6 are all clear, so every key appeared. For example, JSON holding
    // only author and id leaves mask0 at 0xffffffee and takes the else branch.
    if (mask0 == 0xffffff80.toInt()) {
      return PromotionComment(
        author = author,
        commentText = commentText,
        countReply = countReply,
        createdAt = createdAt,
        id = id,
        updatedAt = updatedAt,
        dateLong = dateLong
      )
    } else {
      // The synthetic constructor takes the seven values, the int mask and a marker. For each set
      // bit it ignores the passed null and uses the declared default, such as "" for commentText
      // or 0 for countReply.
      val localConstructor: Constructor<PromotionComment> = this.constructorRef ?:
          PromotionComment::class.java.getDeclaredConstructor(Author::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Long::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker parameter.
      return localConstructor.newInstance(author, commentText, countReply, createdAt, id, updatedAt,
          dateLong, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PromotionComment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key is written whatever its value, with dateLong under its property name since it has
    // no @Json name.
    writer.beginObject()
    writer.name("author")
    nullableAuthorAdapter.toJson(writer, value_.author)
    writer.name("comment_text")
    nullableStringAdapter.toJson(writer, value_.commentText)
    writer.name("count_reply")
    nullableIntAdapter.toJson(writer, value_.countReply)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("dateLong")
    nullableLongAdapter.toJson(writer, value_.dateLong)
    writer.endObject()
  }
}
