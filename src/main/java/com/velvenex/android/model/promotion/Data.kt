/*
 * Represents one promotion item that a Moshi-generated adapter builds from JSON and that Android
 * passes between components as a Parcelable. When a JSON key is absent, the generated adapter
 * keeps the Kotlin default shown here. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order, so any field added, removed or
 * reordered must change both methods together. Nullable numbers, booleans and nested objects carry
 * an int presence flag. Strings rely on Parcel's own null handling, and the nested ads, brand and
 * author objects serialize themselves.
 */
package com.velvenex.android.model.promotion

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Data(
  @field:Json(name = "type_ads")
  val type_ads: Boolean? = false,
  @field:Json(name = "ads")
  val ads: MutableList<AdsListResponse>? = mutableListOf(),
  @field:Json(name = "send_ads_slide")
  var send_ads_slide: Boolean = false,

  @field:Json(name = "send_ads_appear")
  var send_ads_appear: Boolean = false,
  @field:Json(name = "bookmark")
  var bookmark: Boolean? = false,
  @field:Json(name = "count_comment")
  var countComment: Long? = 0,
  @field:Json(name = "count_loved")
  var countLoved: Long? = 0,
  @field:Json(name = "count_view")
  var countView: Long? = 0,

  @field:Json(name = "cover_photo_url")
  var coverPhotoUrl: String? = "",
  @field:Json(name = "id")
  var id: Int? = 0,
  @field:Json(name = "is_blog")
  var isBlog: Boolean? = false,
  @field:Json(name = "like")
  var like: Boolean? = false,
  @field:Json(name = "model")
  var model: String? = "",

  @field:Json(name = "name")
  var name: String? = "",
  @field:Json(name = "post_date")
  var postDate: String? = "",
  @field:Json(name = "post_url_key")
  var postUrlKey: String? = "",
  @field:Json(name = "promotion_end_time")
  var promotionEndTime: String? = "",
  @field:Json(name = "promotion_start_time")
  var promotionStartTime: String? = "",
  @field:Json(name = "promotion_time_note")
  var promotionTimeNote: String? = "",
  @field:Json(name = "social_description")
  var socialDescription: String? = "",

  @field:Json(name = "price_type")
  var priceType: Int? = 0,
  @field:Json(name = "price_text")
  var priceText: String? = "",
  @field:Json(name = "brand")
  var brand: Brand? = Brand(),
  @field:Json(name = "post_type")
  var postType: Int? = 0,
  @field:Json(name = "authors")
  var authors: List<Author>? = listOf()
) : BaseModel() {
  // Because the companion is named CREATOR, Kotlin exposes it as the static CREATOR field that
  // Parcelable reconstruction looks up.
  companion object CREATOR : Parcelable.Creator<Data> {
    override fun createFromParcel(parcel: Parcel): Data {
      // Arguments go positionally in constructor order, apart from the two named send_ads flags,
      // so each read lines up with the matching write in writeToParcel.
      return Data(
        parcel.run {
          // A presence int of 0 gives null and reads nothing more; otherwise a second int follows,
          // and any nonzero value means true, so the ints 1, 0 give false.
          when (readInt()) {
            0 -> null
            else -> readInt() != 0
          }
        },
        parcel.run {
          when (readInt()) {
            0 -> null
            else -> mutableListOf<AdsListResponse>().apply {
              // The writer puts the element count first, so this loop consumes exactly that many
              // ads, and the written list 1, 0 comes back as an empty list rather than null.
              repeat(readInt()) {
                // Writing calls element.writeToParcel directly, so this creator must read the same
                // layout that method writes.
                add(parcelableCreator<AdsListResponse>().createFromParcel(parcel))
              }
            }
          }
        },
        send_ads_slide = parcel.run { readInt() != 0 },
        send_ads_appear = parcel.run { readInt() != 0 },
        parcel.run {
          when (readInt()) {
            0 -> null
            else -> readInt() != 0
          }
        },
        parcel.run {
          // Counts are read with readLong to match the writeLong calls; reading them as an int
          // would shift every later field.
          when (readInt()) {
            0 -> null
            else -> readLong()
          }
        },
        parcel.run {
          when (readInt()) {
            0 -> null
            else -> readLong()
          }
        },
        parcel.run {
          when (readInt()) {
            0 -> null
            else -> readLong()
          }
        },
        parcel.readString(),
        parcel.run {
          // coverPhotoUrl, read just before this, uses readString with no presence flag, because
          // writeString stores null itself.
          when (readInt()) {
            0 -> null
            else -> readInt()
          }
        },
        parcel.run {
          when (readInt()) {
            0 -> null
            else -> readInt() != 0
          }
        },
        parcel.run {
          when (readInt()) {
            0 -> null
            else -> readInt() != 0
          }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.run {
          when (readInt()) {
            0 -> null
            else -> readInt()
          }
        },
        parcel.readString(),
        parcel.run {
          // The nested Brand is read with its own CREATOR, which consumes exactly the bytes that
          // brand.writeToParcel wrote.
          when (readInt()) {
            0 -> null
            else -> Brand.CREATOR.createFromParcel(parcel)
          }
        },
        parcel.run {
          when (readInt()) {
            0 -> null
            else -> readInt()
          }
        },
        parcel.run {
          // Authors come back as a MutableList even though the property is typed as List.
          when (readInt()) {
            0 -> null
            else -> mutableListOf<Author>().apply {
              repeat(readInt()) {
                add(Author.CREATOR.createFromParcel(parcel))
              }
            }
          }
        }
      )
    }

    /**
     * Returns an array of nulls with the requested length, which Parcel fills when it unpacks
     * arrays of Data.
     */
    override fun newArray(size: Int): Array<Data?> {
      return arrayOfNulls(size)
    }
  }

  // The write order here must match the read order in createFromParcel, field for field.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Nullable values are preceded by a presence flag: 0 for null, 1 followed by the value
    parcel.apply {
      type_ads.let {
        when (it) {
          null -> writeInt(0)
          else -> {
            writeInt(1)
            // A Boolean is stored as an int, 1 for true and 0 for false, because the reader
            // decodes it with readInt.
            writeInt(if (it) 1 else 0)
          }
        }
      }
      ads.let {
        when (it) {
          null -> writeInt(0)
          else -> {
            writeInt(1)
            // The size goes before the elements, so the reader knows how many times to repeat.
            writeInt(it.size)
            it.forEach { element ->
              element.writeToParcel(this, flags)
            }
          }
        }
      }
      // These two flags are non-nullable, so each is written as a single int with no presence
      // flag.
      writeInt(if (send_ads_slide) 1 else 0)
      writeInt(if (send_ads_appear) 1 else 0)
      bookmark.let {
        when (it) {
          null -> writeInt(0)
          else -> {
            writeInt(1)
            writeInt(if (it) 1 else 0)
          }
        }
      }
      countComment.let {
        when (it) {
          null -> writeInt(0)
          else -> {
            writeInt(1)
            writeLong(it)
          }
        }
      }
      countLoved.let {
        when (it) {
          null -> writeInt(0)
          else -> {
            writeInt(1)
            writeLong(it)
          }
        }
      }
      countView.let {
        when (it) {
          null -> writeInt(0)
          else -> {
            writeInt(1)
            writeLong(it)
          }
        }
      }
      // Strings skip the presence flag because writeString records null itself and readString
      // returns it.
      writeString(coverPhotoUrl)
      id.let {
        when (it) {
          null -> writeInt(0)
          else -> {
            writeInt(1)
            writeInt(it)
          }
        }
      }
      isBlog.let {
        when (it) {
          null -> writeInt(0)
          else -> {
            writeInt(1)
            writeInt(if (it) 1 else 0)
          }
        }
      }
      like.let {
        when (it) {
          null -> writeInt(0)
          else -> {
            writeInt(1)
            writeInt(if (it) 1 else 0)
          }
        }
      }
      writeString(model)
      writeString(name)
      writeString(postDate)
      writeString(postUrlKey)
      writeString(promotionEndTime)
      writeString(promotionStartTime)
      writeString(promotionTimeNote)
      writeString(socialDescription)
      priceType.let {
        when (it) {
          null -> writeInt(0)
          else -> {
            writeInt(1)
            writeInt(it)
          }
        }
      }
      writeString(priceText)
      brand.let {
        when (it) {
          null -> writeInt(0)
          else -> {
            writeInt(1)
            // Brand writes its own fields after the flag, and Brand.CREATOR reads them back.
            it.writeToParcel(this, flags)
          }
        }
      }
      postType.let {
        when (it) {
          null -> writeInt(0)
          else -> {
            writeInt(1)
            writeInt(it)
          }
        }
      }
      authors.let {
        when (it) {
          null -> writeInt(0)
          else -> {
            writeInt(1)
            // The author count goes first, as with ads, so the reader can rebuild the list with
            // repeat.
            writeInt(it.size)
            it.forEach { element ->
              element.writeToParcel(this, flags)
            }
          }
        }
      }
    }
  }
}
