/*
 * Converts PromotionDetail objects to and from JSON objects with Moshi, mapping 67 snake_case keys
 * onto the model's properties. fromJson reads the object key by key and matches each name against
 * one shared options table. It keeps each value in a local variable and clears a bit in one of
 * three Int masks to record that the key was present. When every key was seen, it calls the
 * primary constructor directly. Otherwise it calls, through cached reflection, the constructor
 * variant that takes the masks and fills the missing properties with their defaults. toJson names
 * all 67 keys again in the same fixed order, each through the per-type adapter resolved once at
 * construction.
 */
package com.velvenex.android.model.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Takes the Moshi used to resolve every nested and boxed type adapter in the property initialisers
 * below. Apart from the cached constructor, an instance keeps no state between calls, so one
 * adapter can be reused for every read and write.
 */
class PromotionDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionDetail>() {

    /**
     * The position of each name is the index selectName returns. That position must line up with
     * the when branch of the same number in fromJson, with that property's bit in the masks, and
     * with the parameter order of the reflective constructor lookup. A new key can only be
     * appended if all four are extended together. Options encodes the names once, so matching does
     * not build a String for each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "authors", "bookmark", "brand", "brand_branches", "brand_desc", "brand_id",
        "categories", "content", "count_comment", "count_loved", "count_view", "cover_bucket",
        "cover_photo_url", "created_at", "deleted_at", "fb_comment", "fb_comment_plugin_count",
        "fb_og_cover_height", "fb_og_cover_width", "fb_og_locale", "fb_og_sitename",
        "fb_og_type", "fb_reaction", "fb_share", "id", "images", "is_ads", "is_blog", "is_locked",
        "is_pin", "is_preview", "is_supersave", "like", "location_id", "locked_by_user_id",
        "locked_date", "logs_share_facebook", "logs_share_line", "logs_share_twitter", "name",
        "pin_expire_time", "place_score", "post_date", "post_score", "post_type", "post_url_key",
        "preview_key", "price_text", "price_type", "promotion_end_time", "promotion_start_time",
        "promotion_time_note", "relate", "secondary_brands", "seo_keywords", "social_description",
        "social_note", "status", "tags", "time_score", "tw_card", "tw_creator", "tw_site",
        "updated_at", "value_score", "promotion_categories", "article_categories"
    )

    /**
     * The element type Author is kept through Types.newParameterizedType, so Moshi uses the Author
     * adapter for each element. The emptySet() means no qualifier annotations take part in the
     * lookup.
     */
    private val nullableListOfAuthorAdapter: JsonAdapter<List<Author>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Author::class.java
        ), emptySet(), "authors"
    )
    /**
     * javaObjectType asks for boxed java.lang.Boolean, so a JSON null can be read into the
     * nullable locals. The same adapter serves bookmark, is_blog, is_pin, is_supersave and like.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "bookmark"
    )
    /**
     * Resolved once here and reused on every call, for the single nested brand object.
     */
    private val nullableBrandAdapter: JsonAdapter<Brand?> = moshi.adapter(
        Brand::class.java,
        emptySet(), "brand"
    )
    /**
     * Reads brand_branches as a list of BrandBranche. As with the other list adapters, the
     * parameterized type is needed so that each element gets its own element adapter.
     */
    private val nullableListOfBrandBrancheAdapter: JsonAdapter<List<BrandBranche>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BrandBranche::class.java
            ), emptySet(), "brandBranches"
        )
    /**
     * One String adapter is shared by every string property, such as content, id, name, the time
     * fields and the social fields, even though it was looked up under the brandDesc name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "brandDesc"
    )
    /**
     * Boxed Int adapter shared by ids, most counters, scores and the flags is_ads, is_locked and
     * is_preview. Those flags are read as numbers, unlike is_blog or is_pin.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "brandId"
    )
    /**
     * Reads categories as a list of Category.
     */
    private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Category::class.java
        ), emptySet(), "categories"
    )
    /**
     * Only count_comment, count_loved and count_view are read as Long. Every other counter goes
     * through the Int adapter, so only these three can hold values beyond the Int range.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "countComment"
    )
    /**
     * Reads images as a list of Image.
     */
    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Image::class.java
        ), emptySet(), "images"
    )
    /**
     * Used only for post_score. The other scores (place_score, time_score and value_score) are
     * read as Int.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(),
        "postScore"
    )
    /**
     * Reads the single nested relate object.
     */
    private val nullableRelateAdapter: JsonAdapter<Relate?> = moshi.adapter(
        Relate::class.java,
        emptySet(), "relate"
    )
    /**
     * Reads secondary_brands as a list of SecondaryBrand.
     */
    private val nullableListOfSecondaryBrandAdapter: JsonAdapter<List<SecondaryBrand>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SecondaryBrand::class.java
            ), emptySet(), "secondaryBrands"
        )
    /**
     * Reads tags as a list of Tag. The explicit type argument on adapter only restates the
     * declared field type.
     */
    private val nullableListOfTagAdapter: JsonAdapter<List<Tag>?> = moshi.adapter<List<Tag>?>(
        Types.newParameterizedType(
            List::class.java,
            Tag::class.java
        ), emptySet(),
        "tags"
    )
    /**
     * Shared by promotion_categories and article_categories, which are both lists of
     * PostCategories. The two keys still keep separate locals and separate mask bits.
     */
    private val nullableListOfPostCategoriesAdapter: JsonAdapter<List<PostCategories>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PostCategories::class.java
            ), emptySet(), "promotion_categories"
        )

    /**
     * A fixed label returned whenever the adapter is printed. It carries no state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PromotionDetail)"

    /**
     * Expects the reader to be positioned at the start of a JSON object; beginObject throws
     * otherwise. A top-level JSON null is not accepted either, so callers that may see null need
     * nullSafe().
     */
    override fun fromJson(reader: JsonReader): PromotionDetail {
        // Every local starts as null, which is also what an explicit JSON null leaves in it. Only
        // the masks can tell an absent key from a null one.
        var authors: List<Author>? = null
        var bookmark: Boolean? = null
        var brand: Brand? = null
        var brandBranches: List<BrandBranche>? = null
        var brandDesc: String? = null
        var brandId: Int? = null
        var categories: List<Category>? = null
        var content: String? = null
        var countComment: Long? = null
        var countLoved: Long? = null
        var countView: Long? = null
        var coverBucket: String? = null
        var coverPhotoUrl: String? = null
        var createdAt: String? = null
        var deletedAt: String? = null
        var fbComment: Int? = null
        var fbCommentPluginCount: Int? = null
        var fbOgCoverHeight: Int? = null
        var fbOgCoverWidth: Int? = null
        var fbOgLocale: String? = null
        var fbOgSitename: String? = null
        var fbOgType: String? = null
        var fbReaction: Int? = null
        var fbShare: Int? = null
        var id: String? = null
        var images: List<Image>? = null
        var isAds: Int? = null
        var isBlog: Boolean? = null
        var isLocked: Int? = null
        var isPin: Boolean? = null
        var isPreview: Int? = null
        var isSupersave: Boolean? = null
        var like: Boolean? = null
        var locationId: Int? = null
        var lockedByUserId: Int? = null
        var lockedDate: String? = null
        var logsShareFacebook: Int? = null
        var logsShareLine: Int? = null
        var logsShareTwitter: Int? = null
        var name: String? = null
        var pinExpireTime: String? = null
        var placeScore: Int? = null
        var postDate: String? = null
        var postScore: Double? = null
        var postType: Int? = null
        var postUrlKey: String? = null
        var previewKey: String? = null
        var priceText: String? = null
        var priceType: Int? = null
        var promotionEndTime: String? = null
        var promotionStartTime: String? = null
        var promotionTimeNote: String? = null
        var relate: Relate? = null
        var secondaryBrands: List<SecondaryBrand>? = null
        var seoKeywords: String? = null
        var socialDescription: String? = null
        var socialNote: String? = null
        var status: Int? = null
        var tags: List<Tag>? = null
        var timeScore: Int? = null
        var twCard: String? = null
        var twCreator: String? = null
        var twSite: String? = null
        var updatedAt: String? = null
        var valueScore: Int? = null
        var promotionCategories: List<PostCategories>? = null
        var articleCategories: List<PostCategories>? = null
        // Each present property clears its bit; the masks select defaults in the synthetic constructor
        var mask0 = -1
        var mask1 = -1
        // Only bits 0 to 2 of mask2 are ever cleared, because 67 properties fill 32 plus 32 plus 3
        // bits. Its upper 29 bits stay set on every path.
        var mask2 = -1
        // Opens the object. Each loop pass then consumes exactly one name and its value.
        reader.beginObject()
        // Keys may arrive in any order. A repeated key overwrites the earlier local, while its bit
        // stays cleared.
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 when the name is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so skipName must come
                    // before skipValue. Unknown keys are dropped without touching any mask.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    authors = nullableListOfAuthorAdapter.fromJson(reader)
                    // 1.inv() is all ones except bit 0, so the and keeps every other bit and marks
                    // authors as present. Each later branch does the same with the next power of
                    // two, so index n clears bit n of mask0.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // The bit is cleared whatever value the adapter returns. An explicit null
                    // therefore overrides the constructor default instead of falling back to it.
                    bookmark = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    brand = nullableBrandAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    brandBranches = nullableListOfBrandBrancheAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    brandDesc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    brandId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    categories = nullableListOfCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    countComment = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    countLoved = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    countView = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    coverBucket = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    coverPhotoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    deletedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    fbComment = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    fbCommentPluginCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    fbOgCoverHeight = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    fbOgCoverWidth = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    fbOgLocale = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    fbOgSitename = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    fbOgType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    fbReaction = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    fbShare = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    images = nullableListOfImageAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    isAds = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }
                27 -> {
                    // is_blog is Boolean while is_ads, is_locked and is_preview at the
                    // neighbouring indexes are Int. The two adapters must not be swapped if
                    // branches are reordered.
                    isBlog = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }
                28 -> {
                    isLocked = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }
                29 -> {
                    isPin = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912.inv()
                }
                30 -> {
                    isPreview = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1073741824.inv()
                }
                31 -> {
                    isSupersave = nullableBooleanAdapter.fromJson(reader)
                    // Bit 31 is the sign bit. Integer.MAX_VALUE has every bit set except that one,
                    // so this is the same as and-ing with (1 shl 31).inv().
                    mask0 = mask0 and Integer.MAX_VALUE
                }
                32 -> {
                    like = nullableBooleanAdapter.fromJson(reader)
                    // Indexes 32 to 63 move to mask1 and restart at bit 0: index 32 clears bit 0,
                    // index 33 clears bit 1, and so on up to bit 31.
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    locationId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    lockedByUserId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                35 -> {
                    lockedDate = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }
                36 -> {
                    logsShareFacebook = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }
                37 -> {
                    logsShareLine = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }
                38 -> {
                    logsShareTwitter = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }
                39 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 128.inv()
                }
                40 -> {
                    pinExpireTime = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 256.inv()
                }
                41 -> {
                    placeScore = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 512.inv()
                }
                42 -> {
                    postDate = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 1024.inv()
                }
                43 -> {
                    // post_score is the only Double in the model, so a fractional value here is
                    // kept, while the same value under place_score would go through the Int
                    // adapter.
                    postScore = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 2048.inv()
                }
                44 -> {
                    postType = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 4096.inv()
                }
                45 -> {
                    postUrlKey = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 8192.inv()
                }
                46 -> {
                    previewKey = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 16384.inv()
                }
                47 -> {
                    priceText = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 32768.inv()
                }
                48 -> {
                    priceType = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 65536.inv()
                }
                49 -> {
                    promotionEndTime = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 131072.inv()
                }
                50 -> {
                    promotionStartTime = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 262144.inv()
                }
                51 -> {
                    promotionTimeNote = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 524288.inv()
                }
                52 -> {
                    relate = nullableRelateAdapter.fromJson(reader)
                    mask1 = mask1 and 1048576.inv()
                }
                53 -> {
                    secondaryBrands = nullableListOfSecondaryBrandAdapter.fromJson(reader)
                    mask1 = mask1 and 2097152.inv()
                }
                54 -> {
                    seoKeywords = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4194304.inv()
                }
                55 -> {
                    socialDescription = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 8388608.inv()
                }
                56 -> {
                    socialNote = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 16777216.inv()
                }
                57 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 33554432.inv()
                }
                58 -> {
                    tags = nullableListOfTagAdapter.fromJson(reader)
                    mask1 = mask1 and 67108864.inv()
                }
                59 -> {
                    timeScore = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 134217728.inv()
                }
                60 -> {
                    twCard = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 268435456.inv()
                }
                61 -> {
                    twCreator = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 536870912.inv()
                }
                62 -> {
                    twSite = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 1073741824.inv()
                }
                63 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    // The same sign-bit clear as for is_supersave, here for index 63, the last bit
                    // that mask1 holds.
                    mask1 = mask1 and Integer.MAX_VALUE
                }
                64 -> {
                    valueScore = nullableIntAdapter.fromJson(reader)
                    // Indexes 64 to 66 use the three low bits of mask2: value_score clears bit 0
                    // and promotion_categories clears bit 1.
                    mask2 = mask2 and 1.inv()
                }
                65 -> {
                    promotionCategories = nullableListOfPostCategoriesAdapter.fromJson(reader)
                    mask2 = mask2 and 2.inv()
                }
                66 -> {
                    articleCategories = nullableListOfPostCategoriesAdapter.fromJson(reader)
                    // article_categories reuses the PostCategories list adapter but clears its own
                    // bit 2, the highest bit mask2 ever changes.
                    mask2 = mask2 and 4.inv()
                }
            }
        }
        // After hasNext returns false, this consumes the closing brace so the reader is left after
        // the object for the caller.
        reader.endObject()

        // All 67 keys were present exactly when mask0 and mask1 are fully cleared and mask2 has
        // only its three low bits cleared, leaving 0xFFFFFFF8, which is -8. For example, a body
        // missing only tags keeps bit 26 of mask1 set, so mask1 is 0x04000000 and the reflective
        // branch runs instead.
        if (mask0 == 0 && mask1 == 0 && mask2 == 0xFFFFFFF8.toInt()) {
            // Fast path: every value came from the JSON, so the plain named-argument constructor
            // is called with no defaults and no reflection. Keys that held JSON null pass null.
            return PromotionDetail(
                authors = authors,
                bookmark = bookmark,
                brand = brand,
                brandBranches = brandBranches,
                brandDesc = brandDesc,
                brandId = brandId,
                categories = categories,
                content = content,
                countComment = countComment,
                countLoved = countLoved,
                countView = countView,
                coverBucket = coverBucket,
                coverPhotoUrl = coverPhotoUrl,
                createdAt = createdAt,
                deletedAt = deletedAt,
                fbComment = fbComment,
                fbCommentPluginCount = fbCommentPluginCount,
                fbOgCoverHeight = fbOgCoverHeight,
                fbOgCoverWidth = fbOgCoverWidth,
                fbOgLocale = fbOgLocale,
                fbOgSitename = fbOgSitename,
                fbOgType = fbOgType,
                fbReaction = fbReaction,
                fbShare = fbShare,
                id = id,
                images = images,
                isAds = isAds,
                isBlog = isBlog,
                isLocked = isLocked,
                isPin = isPin,
                isPreview = isPreview,
                isSupersave = isSupersave,
                like = like,
                locationId = locationId,
                lockedByUserId = lockedByUserId,
                lockedDate = lockedDate,
                logsShareFacebook = logsShareFacebook,
                logsShareLine = logsShareLine,
                logsShareTwitter = logsShareTwitter,
                name = name,
                pinExpireTime = pinExpireTime,
                placeScore = placeScore,
                postDate = postDate,
                postScore = postScore,
                postType = postType,
                postUrlKey = postUrlKey,
                previewKey = previewKey,
                priceText = priceText,
                priceType = priceType,
                promotionEndTime = promotionEndTime,
                promotionStartTime = promotionStartTime,
                promotionTimeNote = promotionTimeNote,
                relate = relate,
                secondaryBrands = secondaryBrands,
                seoKeywords = seoKeywords,
                socialDescription = socialDescription,
                socialNote = socialNote,
                status = status,
                tags = tags,
                timeScore = timeScore,
                twCard = twCard,
                twCreator = twCreator,
                twSite = twSite,
                updatedAt = updatedAt,
                valueScore = valueScore,
                promotion_categories = promotionCategories,
                article_categories = articleCategories
            )
        } else {
            // Finds the Kotlin constructor variant that takes every property, then three Int masks
            // and a DefaultConstructorMarker. Lists appear as raw List because generic type
            // arguments are erased at runtime. The types must follow PromotionDetail's parameter
            // order exactly, or getDeclaredConstructor throws NoSuchMethodException. The lookup
            // runs only while constructorRef is null, and the result is stored by also.
            val constructor = this.constructorRef ?: PromotionDetail::class.java.getDeclaredConstructor(
                List::class.java,                 // authors
                Boolean::class.javaObjectType,    // bookmark
                Brand::class.java,                // brand
                List::class.java,                 // brand_branches
                String::class.java,               // brand_desc
                Int::class.javaObjectType,        // brand_id
                List::class.java,                 // categories
                String::class.java,               // content
                Long::class.javaObjectType,       // count_comment
                Long::class.javaObjectType,       // count_loved
                Long::class.javaObjectType,       // count_view
                String::class.java,               // cover_bucket
                String::class.java,               // cover_photo_url
                String::class.java,               // created_at
                String::class.java,               // deleted_at
                Int::class.javaObjectType,        // fb_comment
                Int::class.javaObjectType,        // fb_comment_plugin_count
                Int::class.javaObjectType,        // fb_og_cover_height
                Int::class.javaObjectType,        // fb_og_cover_width
                String::class.java,               // fb_og_locale
                String::class.java,               // fb_og_sitename
                String::class.java,               // fb_og_type
                Int::class.javaObjectType,        // fb_reaction
                Int::class.javaObjectType,        // fb_share
                String::class.java,               // id
                List::class.java,                 // images
                Int::class.javaObjectType,        // is_ads
                Boolean::class.javaObjectType,    // is_blog
                Int::class.javaObjectType,        // is_locked
                Boolean::class.javaObjectType,    // is_pin
                Int::class.javaObjectType,        // is_preview
                Boolean::class.javaObjectType,    // is_supersave
                Boolean::class.javaObjectType,    // like
                Int::class.javaObjectType,        // location_id
                Int::class.javaObjectType,        // locked_by_user_id
                String::class.java,               // locked_date
                Int::class.javaObjectType,        // logs_share_facebook
                Int::class.javaObjectType,        // logs_share_line
                Int::class.javaObjectType,        // logs_share_twitter
                String::class.java,               // name
                String::class.java,               // pin_expire_time
                Int::class.javaObjectType,        // place_score
                String::class.java,               // post_date
                Double::class.javaObjectType,     // post_score
                Int::class.javaObjectType,        // post_type
                String::class.java,               // post_url_key
                String::class.java,               // preview_key
                String::class.java,               // price_text
                Int::class.javaObjectType,        // price_type
                String::class.java,               // promotion_end_time
                String::class.java,               // promotion_start_time
                String::class.java,               // promotion_time_note
                Relate::class.java,               // relate
                List::class.java,                 // secondary_brands
                String::class.java,               // seo_keywords
                String::class.java,               // social_description
                String::class.java,               // social_note
                Int::class.javaObjectType,        // status
                List::class.java,                 // tags
                Int::class.javaObjectType,        // time_score
                String::class.java,               // tw_card
                String::class.java,               // tw_creator
                String::class.java,               // tw_site
                String::class.java,               // updated_at
                Int::class.javaObjectType,        // value_score
                List::class.java,                 // promotion_categories
                List::class.java,                 // article_categories
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }

            // Arguments follow the order of the looked-up parameter types. A set mask bit makes
            // the constructor ignore the passed value and use that property's default; a cleared
            // bit keeps the passed value. For example, JSON with only id and tags gives mask0
            // 0xFEFFFFFF, mask1 0xFBFFFFFF and mask2 -1, so only id and tags come from the JSON.
            // Exceptions thrown inside the constructor arrive wrapped in
            // InvocationTargetException.
            return constructor.newInstance(
                authors, bookmark, brand, brandBranches, brandDesc, brandId,
                categories, content, countComment, countLoved, countView,
                coverBucket, coverPhotoUrl, createdAt, deletedAt,
                fbComment, fbCommentPluginCount, fbOgCoverHeight, fbOgCoverWidth, fbOgLocale,
                fbOgSitename, fbOgType, fbReaction, fbShare, id,
                images, isAds, isBlog, isLocked, isPin,
                isPreview, isSupersave, like, locationId, lockedByUserId,
                lockedDate, logsShareFacebook, logsShareLine, logsShareTwitter, name,
                pinExpireTime, placeScore, postDate, postScore, postType,
                postUrlKey, previewKey, priceText, priceType, promotionEndTime,
                promotionStartTime, promotionTimeNote, relate, secondaryBrands, seoKeywords,
                socialDescription, socialNote, status, tags, timeScore,
                twCard, twCreator, twSite, updatedAt, valueScore,
                promotionCategories, articleCategories,
                mask0, mask1, mask2,
                null // DefaultConstructorMarker
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<PromotionDetail>? = null

    /**
     * Writes a PromotionDetail as one JSON object whose keys match the options table. Output read
     * back through fromJson therefore lands in the same properties.
     */
    override fun toJson(writer: JsonWriter, value: PromotionDetail?) {
        // Null is rejected instead of being written as JSON null. Callers that may hold null must
        // wrap this adapter with nullSafe(), which handles null before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is followed at once by its value. The order is fixed here and does not depend
        // on the order in which the keys were read.
        writer.name("authors")
        this.nullableListOfAuthorAdapter.toJson(writer, value.authors)
        writer.name("bookmark")
        this.nullableBooleanAdapter.toJson(writer, value.bookmark)
        writer.name("brand")
        this.nullableBrandAdapter.toJson(writer, value.brand)
        writer.name("brand_branches")
        this.nullableListOfBrandBrancheAdapter.toJson(writer, value.brandBranches)
        writer.name("brand_desc")
        this.nullableStringAdapter.toJson(writer, value.brandDesc)
        writer.name("brand_id")
        this.nullableIntAdapter.toJson(writer, value.brandId)
        writer.name("categories")
        this.nullableListOfCategoryAdapter.toJson(writer, value.categories)
        writer.name("content")
        this.nullableStringAdapter.toJson(writer, value.content)
        writer.name("count_comment")
        this.nullableLongAdapter.toJson(writer, value.countComment)
        writer.name("count_loved")
        this.nullableLongAdapter.toJson(writer, value.countLoved)
        writer.name("count_view")
        this.nullableLongAdapter.toJson(writer, value.countView)
        writer.name("cover_bucket")
        this.nullableStringAdapter.toJson(writer, value.coverBucket)
        writer.name("cover_photo_url")
        this.nullableStringAdapter.toJson(writer, value.coverPhotoUrl)
        writer.name("created_at")
        this.nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("deleted_at")
        this.nullableStringAdapter.toJson(writer, value.deletedAt)
        writer.name("fb_comment")
        this.nullableIntAdapter.toJson(writer, value.fbComment)
        writer.name("fb_comment_plugin_count")
        this.nullableIntAdapter.toJson(writer, value.fbCommentPluginCount)
        writer.name("fb_og_cover_height")
        this.nullableIntAdapter.toJson(writer, value.fbOgCoverHeight)
        writer.name("fb_og_cover_width")
        this.nullableIntAdapter.toJson(writer, value.fbOgCoverWidth)
        writer.name("fb_og_locale")
        this.nullableStringAdapter.toJson(writer, value.fbOgLocale)
        writer.name("fb_og_sitename")
        this.nullableStringAdapter.toJson(writer, value.fbOgSitename)
        writer.name("fb_og_type")
        this.nullableStringAdapter.toJson(writer, value.fbOgType)
        writer.name("fb_reaction")
        this.nullableIntAdapter.toJson(writer, value.fbReaction)
        writer.name("fb_share")
        this.nullableIntAdapter.toJson(writer, value.fbShare)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.name("images")
        this.nullableListOfImageAdapter.toJson(writer, value.images)
        writer.name("is_ads")
        this.nullableIntAdapter.toJson(writer, value.isAds)
        writer.name("is_blog")
        this.nullableBooleanAdapter.toJson(writer, value.isBlog)
        writer.name("is_locked")
        this.nullableIntAdapter.toJson(writer, value.isLocked)
        writer.name("is_pin")
        this.nullableBooleanAdapter.toJson(writer, value.isPin)
        writer.name("is_preview")
        this.nullableIntAdapter.toJson(writer, value.isPreview)
        writer.name("is_supersave")
        this.nullableBooleanAdapter.toJson(writer, value.isSupersave)
        writer.name("like")
        this.nullableBooleanAdapter.toJson(writer, value.like)
        writer.name("location_id")
        this.nullableIntAdapter.toJson(writer, value.locationId)
        writer.name("locked_by_user_id")
        this.nullableIntAdapter.toJson(writer, value.lockedByUserId)
        writer.name("locked_date")
        this.nullableStringAdapter.toJson(writer, value.lockedDate)
        writer.name("logs_share_facebook")
        this.nullableIntAdapter.toJson(writer, value.logsShareFacebook)
        writer.name("logs_share_line")
        this.nullableIntAdapter.toJson(writer, value.logsShareLine)
        writer.name("logs_share_twitter")
        this.nullableIntAdapter.toJson(writer, value.logsShareTwitter)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("pin_expire_time")
        this.nullableStringAdapter.toJson(writer, value.pinExpireTime)
        writer.name("place_score")
        this.nullableIntAdapter.toJson(writer, value.placeScore)
        writer.name("post_date")
        this.nullableStringAdapter.toJson(writer, value.postDate)
        writer.name("post_score")
        this.nullableDoubleAdapter.toJson(writer, value.postScore)
        writer.name("post_type")
        this.nullableIntAdapter.toJson(writer, value.postType)
        writer.name("post_url_key")
        this.nullableStringAdapter.toJson(writer, value.postUrlKey)
        writer.name("preview_key")
        this.nullableStringAdapter.toJson(writer, value.previewKey)
        writer.name("price_text")
        this.nullableStringAdapter.toJson(writer, value.priceText)
        writer.name("price_type")
        this.nullableIntAdapter.toJson(writer, value.priceType)
        writer.name("promotion_end_time")
        this.nullableStringAdapter.toJson(writer, value.promotionEndTime)
        writer.name("promotion_start_time")
        this.nullableStringAdapter.toJson(writer, value.promotionStartTime)
        writer.name("promotion_time_note")
        this.nullableStringAdapter.toJson(writer, value.promotionTimeNote)
        writer.name("relate")
        this.nullableRelateAdapter.toJson(writer, value.relate)
        writer.name("secondary_brands")
        this.nullableListOfSecondaryBrandAdapter.toJson(writer, value.secondaryBrands)
        writer.name("seo_keywords")
        this.nullableStringAdapter.toJson(writer, value.seoKeywords)
        writer.name("social_description")
        this.nullableStringAdapter.toJson(writer, value.socialDescription)
        writer.name("social_note")
        this.nullableStringAdapter.toJson(writer, value.socialNote)
        writer.name("status")
        this.nullableIntAdapter.toJson(writer, value.status)
        writer.name("tags")
        this.nullableListOfTagAdapter.toJson(writer, value.tags)
        writer.name("time_score")
        this.nullableIntAdapter.toJson(writer, value.timeScore)
        writer.name("tw_card")
        this.nullableStringAdapter.toJson(writer, value.twCard)
        writer.name("tw_creator")
        this.nullableStringAdapter.toJson(writer, value.twCreator)
        writer.name("tw_site")
        this.nullableStringAdapter.toJson(writer, value.twSite)
        writer.name("updated_at")
        this.nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("value_score")
        this.nullableIntAdapter.toJson(writer, value.valueScore)
        writer.name("promotion_categories")
        // The two category properties keep snake_case names on the model, unlike the camelCase
        // properties above.
        this.nullableListOfPostCategoriesAdapter.toJson(writer, value.promotion_categories)
        writer.name("article_categories")
        this.nullableListOfPostCategoriesAdapter.toJson(writer, value.article_categories)
        // Closes the object opened by beginObject, after all 67 name and value pairs.
        writer.endObject()
    }
}
