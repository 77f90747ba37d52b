/*
 * Models one promotion or article record that arrives as JSON and is then passed between Android
 * components inside a Parcel. Moshi fills the constructor from JSON through a generated adapter,
 * while writeToParcel and the CREATOR companion write and rebuild the same properties by hand. The
 * writer and the reader share one fixed binary layout. Fields go out in declaration order, and
 * nullable numbers, Booleans, nested objects and lists are prefixed by a 0/1 presence int, while
 * strings rely on writeString's own null handling. A property that is added, removed, reordered or
 * retyped has to be changed in the constructor, writeToParcel, createFromParcel and its positional
 * constructor call together, or every later field is read from the wrong bytes.
 */
package com.velvenex.android.model.promotion

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionDetail(
    @Json(name = "authors")
    var authors: List<com.velvenex.android.model.promotion.Author>? = emptyList(),
    @Json(name = "bookmark")
    var bookmark: Boolean? = false,
    @Json(name = "brand")
    var brand: com.velvenex.android.model.promotion.Brand? = com.velvenex.android.model.promotion.Brand(),
    @Json(name = "brand_branches")
    var brandBranches: List<com.velvenex.android.model.promotion.BrandBranche>? = emptyList(),
    @Json(name = "brand_desc")
    var brandDesc: String? = "",
    @Json(name = "brand_id")
    var brandId: Int? = 0,
    @Json(name = "categories")
    var categories: List<com.velvenex.android.model.promotion.Category>? = emptyList(),
    @Json(name = "content")
    var content: String? = "",
    @Json(name = "count_comment")
    var countComment: Long? = 0,
    @Json(name = "count_loved")
    var countLoved: Long? = 0,
    @Json(name = "count_view")
    var countView: Long? = 0,
    @Json(name = "cover_bucket")
    var coverBucket: String? = "",
    @Json(name = "cover_photo_url")
    var coverPhotoUrl: String? = "",
    @Json(name = "created_at")
    var createdAt: String? = "",
    @Json(name = "deleted_at")
    var deletedAt: String? = "",
    @Json(name = "fb_comment")
    var fbComment: Int? = 0,
    @Json(name = "fb_comment_plugin_count")
    var fbCommentPluginCount: Int? = 0,
    @Json(name = "fb_og_cover_height")
    var fbOgCoverHeight: Int? = 0,
    @Json(name = "fb_og_cover_width")
    var fbOgCoverWidth: Int? = 0,
    @Json(name = "fb_og_locale")
    var fbOgLocale: String? = "",
    @Json(name = "fb_og_sitename")
    var fbOgSitename: String? = "",
    @Json(name = "fb_og_type")
    var fbOgType: String? = "",
    @Json(name = "fb_reaction")
    var fbReaction: Int? = 0,
    @Json(name = "fb_share")
    var fbShare: Int? = 0,
    @Json(name = "id")
    var id: String? = "",
    @Json(name = "images")
    var images: List<com.velvenex.android.model.promotion.Image>? = emptyList(),
    @Json(name = "is_ads")
    var isAds: Int? = 0,
    @Json(name = "is_blog")
    var isBlog: Boolean? = false,
    @Json(name = "is_locked")
    var isLocked: Int? = 0,
    @Json(name = "is_pin")
    var isPin: Boolean? = false,
    @Json(name = "is_preview")
    var isPreview: Int? = 0,
    @Json(name = "is_supersave")
    var isSupersave: Boolean? = false,
    @Json(name = "like")
    var like: Boolean? = false,
    @Json(name = "location_id")
    var locationId: Int? = 0,
    @Json(name = "locked_by_user_id")
    var lockedByUserId: Int? = 0,
    @Json(name = "locked_date")
    var lockedDate: String? = "",
    @Json(name = "logs_share_facebook")
    var logsShareFacebook: Int? = 0,
    @Json(name = "logs_share_line")
    var logsShareLine: Int? = 0,
    @Json(name = "logs_share_twitter")
    var logsShareTwitter: Int? = 0,
    @Json(name = "name")
    var name: String? = "",
    @Json(name = "pin_expire_time")
    var pinExpireTime: String? = "",
    @Json(name = "place_score")
    var placeScore: Int? = 0,
    @Json(name = "post_date")
    var postDate: String? = "",
    @Json(name = "post_score")
    var postScore: Double? = 0.0,
    @Json(name = "post_type")
    var postType: Int? = 0,
    @Json(name = "post_url_key")
    var postUrlKey: String? = "",
    @Json(name = "preview_key")
    var previewKey: String? = "",
    @Json(name = "price_text")
    var priceText: String? = "",
    @Json(name = "price_type")
    var priceType: Int? = 0,
    @Json(name = "promotion_end_time")
    var promotionEndTime: String? = "",
    @Json(name = "promotion_start_time")
    var promotionStartTime: String? = "",
    @Json(name = "promotion_time_note")
    var promotionTimeNote: String? = "",
    @Json(name = "relate")
    var relate: com.velvenex.android.model.promotion.Relate? = com.velvenex.android.model.promotion.Relate(),
    @Json(name = "secondary_brands")
    var secondaryBrands: List<com.velvenex.android.model.promotion.SecondaryBrand>? = emptyList(),
    @Json(name = "seo_keywords")
    var seoKeywords: String? = "",
    @Json(name = "social_description")
    var socialDescription: String? = "",
    @Json(name = "social_note")
    var socialNote: String? = "",
    @Json(name = "status")
    var status: Int? = 0,
    @Json(name = "tags")
    var tags: List<com.velvenex.android.model.promotion.Tag>? = emptyList(),
    @Json(name = "time_score")
    var timeScore: Int? = 0,
    @Json(name = "tw_card")
    var twCard: String? = "",
    @Json(name = "tw_creator")
    var twCreator: String? = "",
    @Json(name = "tw_site")
    var twSite: String? = "",
    @Json(name = "updated_at")
    var updatedAt: String? = "",
    @Json(name = "value_score")
    var valueScore: Int? = 0,
    @Json(name = "promotion_categories")
    var promotion_categories: List<com.velvenex.android.model.promotion.PostCategories>? = arrayListOf(),
    @Json(name = "article_categories")
    var article_categories: List<com.velvenex.android.model.promotion.PostCategories>? = arrayListOf()
) : BaseModel() {
    // Naming the companion object CREATOR makes Kotlin expose it as the static CREATOR field that
    // the Android framework looks up by name when it rebuilds a PromotionDetail from a Parcel, so
    // renaming it breaks unparceling at runtime rather than at compile time.
    companion object CREATOR : Parcelable.Creator<PromotionDetail> {
        // Reads the fields in the same order writeToParcel writes them; a leading 0 marks a null value
        override fun createFromParcel(parcel: Parcel): PromotionDetail {
            // A list field is read as a presence int, then an element count, then that many
            // elements, each decoded by the element type's own CREATOR. For two authors the stream
            // holds 1, 2 and then two Author records. An empty list holds 1, 0 and comes back as
            // an empty ArrayList, which stays distinct from null, written as a single 0.
            val authors = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<com.velvenex.android.model.promotion.Author>(size)
                for (index in 0 until size) {
                    list.add(com.velvenex.android.model.promotion.Author.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // A Boolean takes two ints: the presence marker and then 1 or 0. So true is 1, 1,
            // false is 1, 0, and null is a single 0; any nonzero second int reads back as true.
            val bookmark = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // A nested object is read by calling Brand.CREATOR directly rather than through
            // readParcelable, so no class name is stored in the stream and the value is rebuilt as
            // exactly a Brand.
            val brand = if (parcel.readInt() == 0) null else com.velvenex.android.model.promotion.Brand.CREATOR.createFromParcel(parcel)
            // brandBranches uses the same presence, count and elements scheme as authors, with
            // each element consumed by BrandBranche.CREATOR.
            val brandBranches = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<com.velvenex.android.model.promotion.BrandBranche>(size)
                for (index in 0 until size) {
                    list.add(com.velvenex.android.model.promotion.BrandBranche.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Strings carry no presence marker: readString returns null for a null written by
            // writeString and the text otherwise, so an empty string and null come back as
            // different values.
            val brandDesc = parcel.readString()
            // An Int field uses the same 0/1 marker as a Boolean, so a brandId of 0 is written as
            // 1, 0 and comes back as 0, not as null.
            val brandId = if (parcel.readInt() == 0) null else parcel.readInt()
            val categories = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<com.velvenex.android.model.promotion.Category>(size)
                for (index in 0 until size) {
                    list.add(com.velvenex.android.model.promotion.Category.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val content = parcel.readString()
            // A Long counter must be read with readLong to match writeLong; reading it with
            // readInt would consume the wrong width and shift every field after it.
            val countComment = if (parcel.readInt() == 0) null else parcel.readLong()
            val countLoved = if (parcel.readInt() == 0) null else parcel.readLong()
            val countView = if (parcel.readInt() == 0) null else parcel.readLong()
            val coverBucket = parcel.readString()
            val coverPhotoUrl = parcel.readString()
            val createdAt = parcel.readString()
            val deletedAt = parcel.readString()
            val fbComment = if (parcel.readInt() == 0) null else parcel.readInt()
            val fbCommentPluginCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val fbOgCoverHeight = if (parcel.readInt() == 0) null else parcel.readInt()
            val fbOgCoverWidth = if (parcel.readInt() == 0) null else parcel.readInt()
            val fbOgLocale = parcel.readString()
            val fbOgSitename = parcel.readString()
            val fbOgType = parcel.readString()
            val fbReaction = if (parcel.readInt() == 0) null else parcel.readInt()
            val fbShare = if (parcel.readInt() == 0) null else parcel.readInt()
            val id = parcel.readString()
            // images follows the list scheme; its elements are read back in the order they were
            // written, so list order is preserved.
            val images = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<com.velvenex.android.model.promotion.Image>(size)
                for (index in 0 until size) {
                    list.add(com.velvenex.android.model.promotion.Image.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // isAds, isLocked and isPreview are Int? properties, so they come back as the raw int
            // after the marker instead of being reduced to true or false like isBlog or isPin.
            val isAds = if (parcel.readInt() == 0) null else parcel.readInt()
            val isBlog = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isLocked = if (parcel.readInt() == 0) null else parcel.readInt()
            val isPin = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isPreview = if (parcel.readInt() == 0) null else parcel.readInt()
            val isSupersave = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val like = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val locationId = if (parcel.readInt() == 0) null else parcel.readInt()
            val lockedByUserId = if (parcel.readInt() == 0) null else parcel.readInt()
            val lockedDate = parcel.readString()
            val logsShareFacebook = if (parcel.readInt() == 0) null else parcel.readInt()
            val logsShareLine = if (parcel.readInt() == 0) null else parcel.readInt()
            val logsShareTwitter = if (parcel.readInt() == 0) null else parcel.readInt()
            val name = parcel.readString()
            val pinExpireTime = parcel.readString()
            val placeScore = if (parcel.readInt() == 0) null else parcel.readInt()
            val postDate = parcel.readString()
            // postScore is the only Double in the layout; it follows its marker with readDouble,
            // matching the writeDouble on the writing side.
            val postScore = if (parcel.readInt() == 0) null else parcel.readDouble()
            val postType = if (parcel.readInt() == 0) null else parcel.readInt()
            val postUrlKey = parcel.readString()
            val previewKey = parcel.readString()
            val priceText = parcel.readString()
            val priceType = if (parcel.readInt() == 0) null else parcel.readInt()
            val promotionEndTime = parcel.readString()
            val promotionStartTime = parcel.readString()
            val promotionTimeNote = parcel.readString()
            // relate is decoded like brand, inline through Relate.CREATOR after its presence int.
            val relate = if (parcel.readInt() == 0) null else com.velvenex.android.model.promotion.Relate.CREATOR.createFromParcel(parcel)
            val secondaryBrands = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<com.velvenex.android.model.promotion.SecondaryBrand>(size)
                for (index in 0 until size) {
                    list.add(com.velvenex.android.model.promotion.SecondaryBrand.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val seoKeywords = parcel.readString()
            val socialDescription = parcel.readString()
            val socialNote = parcel.readString()
            // status is read back as the plain int that was written, so whatever value came from
            // the JSON, negatives included, round-trips unchanged.
            val status = if (parcel.readInt() == 0) null else parcel.readInt()
            val tags = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<com.velvenex.android.model.promotion.Tag>(size)
                for (index in 0 until size) {
                    list.add(com.velvenex.android.model.promotion.Tag.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val timeScore = if (parcel.readInt() == 0) null else parcel.readInt()
            val twCard = parcel.readString()
            val twCreator = parcel.readString()
            val twSite = parcel.readString()
            val updatedAt = parcel.readString()
            val valueScore = if (parcel.readInt() == 0) null else parcel.readInt()
            // promotion_categories and article_categories both hold PostCategories and both use
            // PostCategories.CREATOR, but they are separate runs in the stream and the promotion
            // run comes first, as in writeToParcel.
            val promotion_categories = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<com.velvenex.android.model.promotion.PostCategories>(size)
                for (index in 0 until size) {
                    list.add(com.velvenex.android.model.promotion.PostCategories.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // article_categories is the final entry, so after it the parcel position sits just
            // past this object; this lets a PromotionDetail be followed by other data in the same
            // parcel.
            val article_categories = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<com.velvenex.android.model.promotion.PostCategories>(size)
                for (index in 0 until size) {
                    list.add(com.velvenex.android.model.promotion.PostCategories.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // The constructor is called positionally, so these arguments must stay in declaration
            // order. Many neighbours share a type, such as fbOgCoverHeight and fbOgCoverWidth or
            // the long runs of String? fields, so swapping two would still compile but put values
            // into the wrong properties.
            return PromotionDetail(
                authors, bookmark, brand, brandBranches, brandDesc, brandId, categories, content,
                countComment, countLoved, countView, coverBucket, coverPhotoUrl, createdAt, deletedAt, fbComment,
                fbCommentPluginCount, fbOgCoverHeight, fbOgCoverWidth, fbOgLocale, fbOgSitename, fbOgType, fbReaction,
                fbShare, id, images, isAds, isBlog, isLocked, isPin, isPreview, isSupersave, like, locationId,
                lockedByUserId, lockedDate, logsShareFacebook, logsShareLine, logsShareTwitter, name, pinExpireTime,
                placeScore, postDate, postScore, postType, postUrlKey, previewKey, priceText, priceType,
                promotionEndTime, promotionStartTime, promotionTimeNote, relate, secondaryBrands, seoKeywords,
                socialDescription, socialNote, status, tags, timeScore, twCard, twCreator, twSite, updatedAt,
                valueScore, promotion_categories, article_categories
            )
        }

        /**
         * Part of the Parcelable.Creator contract: it returns an array of the requested size with
         * every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<PromotionDetail?> {
            return arrayOfNulls(size)
        }
    }

    // Writes every property in the exact order createFromParcel reads them and passes flags on to
    // each nested writeToParcel. Each nullable non-String property is first copied into a local
    // val, because a var property cannot be smart-cast to non-null; the local also makes the null
    // check and the write use the same value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        val authors = this.authors
        // For a null list only 0 is written. Otherwise the code writes 1, then the size, then each
        // element through its own writeToParcel, so three authors produce 1, 3 followed by three
        // Author records.
        if(authors == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(authors.size)
            authors.forEach { value ->

                value.writeToParcel(out, flags)
            }
        }
        val bookmark = this.bookmark
        if(bookmark == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // The local gives a smart-cast Boolean for the if below; after the presence 1, true is
            // written as 1 and false as 0.
            val input = bookmark
            out.writeInt(if(input) 1 else 0)
        }
        val brand = this.brand
        if(brand == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // Brand writes itself inline with the same flags, matching the direct Brand.CREATOR
            // call on the reading side.
            brand.writeToParcel(out, flags)
        }
        val brandBranches = this.brandBranches
        if(brandBranches == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(brandBranches.size)
            brandBranches.forEach { value ->

                value.writeToParcel(out, flags)
            }
        }
        // writeString accepts null directly, so String properties need neither a local copy nor a
        // presence marker.
        out.writeString(this.brandDesc)
        val brandId = this.brandId
        if(brandId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(brandId)
        }
        val categories = this.categories
        if(categories == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(categories.size)
            categories.forEach { value ->

                value.writeToParcel(out, flags)
            }
        }
        out.writeString(this.content)
        val countComment = this.countComment
        if(countComment == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // countComment is written as a Long, so the reader's readLong consumes exactly the
            // matching width.
            out.writeLong(countComment)
        }
        val countLoved = this.countLoved
        if(countLoved == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(countLoved)
        }
        val countView = this.countView
        if(countView == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(countView)
        }
        out.writeString(this.coverBucket)
        out.writeString(this.coverPhotoUrl)
        out.writeString(this.createdAt)
        out.writeString(this.deletedAt)
        val fbComment = this.fbComment
        if(fbComment == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(fbComment)
        }
        val fbCommentPluginCount = this.fbCommentPluginCount
        if(fbCommentPluginCount == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(fbCommentPluginCount)
        }
        val fbOgCoverHeight = this.fbOgCoverHeight
        if(fbOgCoverHeight == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(fbOgCoverHeight)
        }
        val fbOgCoverWidth = this.fbOgCoverWidth
        if(fbOgCoverWidth == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(fbOgCoverWidth)
        }
        out.writeString(this.fbOgLocale)
        out.writeString(this.fbOgSitename)
        out.writeString(this.fbOgType)
        val fbReaction = this.fbReaction
        if(fbReaction == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(fbReaction)
        }
        val fbShare = this.fbShare
        if(fbShare == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(fbShare)
        }
        out.writeString(this.id)
        val images = this.images
        if(images == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(images.size)
            images.forEach { value ->

                value.writeToParcel(out, flags)
            }
        }
        // isAds is an Int, so its value is written as-is after the marker rather than mapped to 1
        // or 0.
        val isAds = this.isAds
        if(isAds == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(isAds)
        }
        val isBlog = this.isBlog
        if(isBlog == null) out.writeInt(0)
        else {
            out.writeInt(1)
            val input = isBlog
            out.writeInt(if(input) 1 else 0)
        }
        val isLocked = this.isLocked
        if(isLocked == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(isLocked)
        }
        val isPin = this.isPin
        if(isPin == null) out.writeInt(0)
        else {
            out.writeInt(1)
            val input = isPin
            out.writeInt(if(input) 1 else 0)
        }
        val isPreview = this.isPreview
        if(isPreview == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(isPreview)
        }
        val isSupersave = this.isSupersave
        if(isSupersave == null) out.writeInt(0)
        else {
            out.writeInt(1)
            val input = isSupersave
            out.writeInt(if(input) 1 else 0)
        }
        val like = this.like
        if(like == null) out.writeInt(0)
        else {
            out.writeInt(1)
            val input = like
            out.writeInt(if(input) 1 else 0)
        }
        val locationId = this.locationId
        if(locationId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(locationId)
        }
        val lockedByUserId = this.lockedByUserId
        if(lockedByUserId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(lockedByUserId)
        }
        out.writeString(this.lockedDate)
        val logsShareFacebook = this.logsShareFacebook
        if(logsShareFacebook == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(logsShareFacebook)
        }
        val logsShareLine = this.logsShareLine
        if(logsShareLine == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(logsShareLine)
        }
        val logsShareTwitter = this.logsShareTwitter
        if(logsShareTwitter == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(logsShareTwitter)
        }
        out.writeString(this.name)
        out.writeString(this.pinExpireTime)
        val placeScore = this.placeScore
        if(placeScore == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(placeScore)
        }
        out.writeString(this.postDate)
        val postScore = this.postScore
        if(postScore == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // postScore goes through writeDouble, the one Double write in the layout.
            out.writeDouble(postScore)
        }
        val postType = this.postType
        if(postType == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(postType)
        }
        out.writeString(this.postUrlKey)
        out.writeString(this.previewKey)
        out.writeString(this.priceText)
        val priceType = this.priceType
        if(priceType == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(priceType)
        }
        out.writeString(this.promotionEndTime)
        out.writeString(this.promotionStartTime)
        out.writeString(this.promotionTimeNote)
        val relate = this.relate
        if(relate == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // relate writes itself inline after its presence 1, mirroring how brand is handled.
            relate.writeToParcel(out, flags)
        }
        val secondaryBrands = this.secondaryBrands
        if(secondaryBrands == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(secondaryBrands.size)
            secondaryBrands.forEach { value ->

                value.writeToParcel(out, flags)
            }
        }
        out.writeString(this.seoKeywords)
        out.writeString(this.socialDescription)
        out.writeString(this.socialNote)
        val status = this.status
        if(status == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(status)
        }
        val tags = this.tags
        if(tags == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(tags.size)
            // tags writes its count before the elements so the reader knows how many Tag records
            // to consume.
            tags.forEach { value ->

                value.writeToParcel(out, flags)
            }
        }
        val timeScore = this.timeScore
        if(timeScore == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(timeScore)
        }
        out.writeString(this.twCard)
        out.writeString(this.twCreator)
        out.writeString(this.twSite)
        out.writeString(this.updatedAt)
        val valueScore = this.valueScore
        if(valueScore == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(valueScore)
        }
        // promotion_categories must be written before article_categories, because both runs
        // contain PostCategories records and the reader tells them apart only by position.
        val promotion_categories = this.promotion_categories
        if(promotion_categories == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(promotion_categories.size)
            promotion_categories.forEach { value ->

                value.writeToParcel(out, flags)
            }
        }
        val article_categories = this.article_categories
        if(article_categories == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(article_categories.size)
            article_categories.forEach { value ->

                value.writeToParcel(out, flags)
            }
        }
    }

    // Replaces the data class's generated toString with a hand-written one that prints every
    // property as name=value. Nested objects and lists print through their own toString, so the
    // text can be long and includes the full content string. Because this string is written by
    // hand, a new property does not appear here until it is added explicitly.
    override fun toString() = "PromotionDetail(authors=${this.authors}, bookmark=${this.bookmark}, brand=${this.brand}, brandBranches=${this.brandBranches}, brandDesc=${this.brandDesc}, brandId=${this.brandId}, categories=${this.categories}, content=${this.content}, countComment=${this.countComment}, countLoved=${this.countLoved}, countView=${this.countView}, coverBucket=${this.coverBucket}, coverPhotoUrl=${this.coverPhotoUrl}, createdAt=${this.createdAt}, deletedAt=${this.deletedAt}, fbComment=${this.fbComment}, fbCommentPluginCount=${this.fbCommentPluginCount}, fbOgCoverHeight=${this.fbOgCoverHeight}, fbOgCoverWidth=${this.fbOgCoverWidth}, fbOgLocale=${this.fbOgLocale}, fbOgSitename=${this.fbOgSitename}, fbOgType=${this.fbOgType}, fbReaction=${this.fbReaction}, fbShare=${this.fbShare}, id=${this.id}, images=${this.images}, isAds=${this.isAds}, isBlog=${this.isBlog}, isLocked=${this.isLocked}, isPin=${this.isPin}, isPreview=${this.isPreview}, isSupersave=${this.isSupersave}, like=${this.like}, locationId=${this.locationId}, lockedByUserId=${this.lockedByUserId}, lockedDate=${this.lockedDate}, logsShareFacebook=${this.logsShareFacebook}, logsShareLine=${this.logsShareLine}, logsShareTwitter=${this.logsShareTwitter}, name=${this.name}, pinExpireTime=${this.pinExpireTime}, placeScore=${this.placeScore}, postDate=${this.postDate}, postScore=${this.postScore}, postType=${this.postType}, postUrlKey=${this.postUrlKey}, previewKey=${this.previewKey}, priceText=${this.priceText}, priceType=${this.priceType}, promotionEndTime=${this.promotionEndTime}, promotionStartTime=${this.promotionStartTime}, promotionTimeNote=${this.promotionTimeNote}, relate=${this.relate}, secondaryBrands=${this.secondaryBrands}, seoKeywords=${this.seoKeywords}, socialDescription=${this.socialDescription}, socialNote=${this.socialNote}, status=${this.status}, tags=${this.tags}, timeScore=${this.timeScore}, twCard=${this.twCard}, twCreator=${this.twCreator}, twSite=${this.twSite}, updatedAt=${this.updatedAt}, valueScore=${this.valueScore}, promotion_categories=${this.promotion_categories}, article_categories=${this.article_categories})"
}
