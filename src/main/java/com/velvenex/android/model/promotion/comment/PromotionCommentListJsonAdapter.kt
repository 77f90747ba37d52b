/*
 * Converts PromotionCommentList to and from JSON with Moshi, with the same approach as the comment
 * adapter. fromJson reads the data list through a parameterized List adapter and next through a
 * NextPageModel adapter. It records in a two-bit mask which keys were present. When either key is
 * missing, it builds the object with the reflected defaults constructor.
 */
package com.velvenex.android.model.promotion.comment

import com.velvenex.android.model.base.NextPageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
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
public class PromotionCommentListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionCommentList>() {
  /**
   * Index 0 is data and 1 is next, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "next")

  /**
   * MutableList::class.java is java.util.List at runtime, so this requests an adapter for
   * List<PromotionComment>.
   */
  private val nullableListOfPromotionCommentAdapter: JsonAdapter<List<PromotionComment>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      PromotionComment::class.java), emptySet(), "data")

  private val nullableNextPageModelAdapter: JsonAdapter<NextPageModel?> =
      moshi.adapter(NextPageModel::class.java, emptySet(), "next")

  @Volatile
  private var constructorRef: Constructor<PromotionCommentList>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PromotionCommentList").append(')') }

  override fun fromJson(reader: JsonReader): PromotionCommentList {
    // Bit 0 tracks data and bit 1 tracks next; a cleared bit means the key was read, even if its
    // value was null.
    var mask0 = -1
    var `data`: List<PromotionComment>? = null
    var next: NextPageModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          `data` = nullableListOfPromotionCommentAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          next = nullableNextPageModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown keys are skipped with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are clear. For example, {"data":[]} leaves mask0 at 0xfffffffe,
    // so the defaults constructor builds next as a new NextPageModel().
    if (mask0 == 0xfffffffc.toInt()) {
      return PromotionCommentList(
        data = `data`,
        next = next
      )
    } else {
      // The parameter types match the erased constructor: the List, the NextPageModel, the int
      // mask and the marker.
      val localConstructor: Constructor<PromotionCommentList> = this.constructorRef ?:
          PromotionCommentList::class.java.getDeclaredConstructor(MutableList::class.java,
          NextPageModel::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it }
      // The final null fills the DefaultConstructorMarker parameter.
      return localConstructor.newInstance(`data`, next, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PromotionCommentList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, in the same order as the options table.
    writer.beginObject()
    writer.name("data")
    nullableListOfPromotionCommentAdapter.toJson(writer, value_.`data`)
    writer.name("next")
    nullableNextPageModelAdapter.toJson(writer, value_.next)
    writer.endObject()
  }
}
