/*
 * Converts NearbyModel to and from flat JSON objects with Moshi, mapping snake_case keys such as
 * count_comment to model properties and handing each value to an adapter shared by every property
 * of that type. fromJson reads keys in any order, keeps each known value in a local and clears
 * that key's bit in mask0. If all 31 keys were seen, it calls the constructor directly; otherwise
 * it calls Kotlin's synthetic defaults constructor, found by reflection and cached in
 * constructorRef. toJson writes all 31 keys in a fixed order. The position of a name in options
 * fixes its when branch and its mask bit, and that bit must match the parameter's position in
 * NearbyModel's constructor.
 */
package com.velvenex.android.model.nearby

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * Every adapter lookup happens once, while the fields below are initialised, so the Moshi instance
 * must be able to build adapters for Brand and Nearest as well as the boxed primitives; a missing
 * one fails when this adapter is constructed rather than when a payload is parsed.
 */
class NearbyModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NearbyModel>() {
    /**
     * selectName returns a name's index in this list, which picks the when branch and the mask
     * bit; for example "count_view" is index 4 and clears bit 4. Names must match exactly, so any
     * other spelling or case falls to the -1 branch and is ignored.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookmark",
        "brand", "count_comment", "count_loved", "count_view", "cover_photo_url", "distance", "id",
        "is_blog", "is_pin", "is_supersave", "like", "logs_share_facebook", "logs_share_line",
        "logs_share_twitter", "name", "nearest", "place_score", "post_date", "post_score",
        "post_type", "post_url_key", "price_text", "price_type", "promotion_end_time",
        "promotion_start_time", "promotion_time_note", "social_description", "time_score",
        "updated_at", "value_score")

    /**
     * Shared by all five Boolean properties: bookmark, is_blog, is_pin, is_supersave and like. The
     * name argument is the first property of this type only, not the only one served.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "bookmark")

    private val nullableBrandAdapter: JsonAdapter<Brand?> = moshi.adapter(Brand::class.java,
        emptySet(), "brand")

    /**
     * Boxed Long, so a JSON null becomes null rather than failing; serves count_comment,
     * count_loved and count_view.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "countComment")

    /**
     * Serves all twelve String properties, from cover_photo_url and distance through to
     * updated_at.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "coverPhotoUrl")

    /**
     * Serves the eight Int properties: the three logs_share counts, place_score, post_type,
     * price_type, time_score and value_score.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "logsShareFacebook")

    private val nullableNearestAdapter: JsonAdapter<Nearest?> = moshi.adapter(Nearest::class.java,
        emptySet(), "nearest")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "postScore")

    @Volatile
    private var constructorRef: Constructor<NearbyModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NearbyModel)"

    /**
     * Returns a new model for one JSON object. Unknown keys are skipped, and a key repeated in the
     * object keeps its last value, because the later read overwrites the local and its bit is
     * already clear.
     */
    override fun fromJson(reader: JsonReader): NearbyModel {
        // All 32 bits start set. Each key read clears its bit, so a bit still set at the end marks
        // a property missing from the JSON, which must take its declared default.
        var mask0 = -1
        // Locals start null. A missing key therefore passes null, but its set mask bit makes the
        // defaults constructor ignore that argument.
        var bookmark: Boolean? = null
        var brand: Brand? = null
        var countComment: Long? = null
        var countLoved: Long? = null
        var countView: Long? = null
        var coverPhotoUrl: String? = null
        var distance: String? = null
        var id: String? = null
        var isBlog: Boolean? = null
        var isPin: Boolean? = null
        var isSupersave: Boolean? = null
        var like: Boolean? = null
        var logsShareFacebook: Int? = null
        var logsShareLine: Int? = null
        var logsShareTwitter: Int? = null
        var name: String? = null
        var nearest: Nearest? = null
        var placeScore: Int? = null
        var postDate: String? = null
        var postScore: Double? = null
        var postType: Int? = null
        var postUrlKey: String? = null
        var priceText: String? = null
        var priceType: Int? = null
        var promotionEndTime: String? = null
        var promotionStartTime: String? = null
        var promotionTimeNote: String? = null
        var socialDescription: String? = null
        var timeScore: Int? = null
        var updatedAt: String? = null
        var valueScore: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // After a -1, the unmatched name is still unread and must be consumed before
                    // its value can be skipped. skipValue also skips a whole nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so an explicit null replaces the
                    // property's default. Only a missing key gets the default.
                    bookmark = nullableBooleanAdapter.fromJson(reader)
                    // (1).inv() clears bit 0; each later branch n uses (1 shl n).inv() to clear
                    // bit n.
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    brand = nullableBrandAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    countComment = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    countLoved = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    countView = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    coverPhotoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    distance = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    isBlog = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    isPin = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    isSupersave = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    like = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    logsShareFacebook = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    logsShareLine = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    logsShareTwitter = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    // The nested adapter reads the whole nearest object, braces included, before
                    // the loop moves to the next key.
                    nearest = nullableNearestAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    placeScore = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    postDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    postScore = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    postType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    postUrlKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    priceText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    priceType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    promotionEndTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    promotionStartTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    promotionTimeNote = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    socialDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    timeScore = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    valueScore = nullableIntAdapter.fromJson(reader)
                    // Bit 30 is the last property bit, so bit 31 is never cleared by any key.
                    mask0 = mask0 and (1 shl 30).inv()
                }
            }
        }
        // Consumes the closing brace once hasNext reports no more keys in this object.
        reader.endObject()
        // 0x80000000.toInt() is the mask with only bit 31 left, meaning all 31 keys were present,
        // so every argument is known and no reflection is needed. Example: a payload missing only
        // "brand" leaves bit 1 set, so mask0 = Int.MIN_VALUE or 2, the test fails, and the else
        // branch runs.
        return if (mask0 == 0x80000000.toInt()) {
            // Named arguments, so this call does not depend on the order of NearbyModel's
            // parameters, unlike the reflective path below.
            NearbyModel(
                bookmark = bookmark,
                brand = brand,
                countComment = countComment,
                countLoved = countLoved,
                countView = countView,
                coverPhotoUrl = coverPhotoUrl,
                distance = distance,
                id = id,
                isBlog = isBlog,
                isPin = isPin,
                isSupersave = isSupersave,
                like = like,
                logsShareFacebook = logsShareFacebook,
                logsShareLine = logsShareLine,
                logsShareTwitter = logsShareTwitter,
                name = name,
                nearest = nearest,
                placeScore = placeScore,
                postDate = postDate,
                postScore = postScore,
                postType = postType,
                postUrlKey = postUrlKey,
                priceText = priceText,
                priceType = priceType,
                promotionEndTime = promotionEndTime,
                promotionStartTime = promotionStartTime,
                promotionTimeNote = promotionTimeNote,
                socialDescription = socialDescription,
                timeScore = timeScore,
                updatedAt = updatedAt,
                valueScore = valueScore
            )
        } else {
            // Looks up Kotlin's synthetic constructor for default arguments: the 31 parameter
            // types in declaration order, then one Int mask, then DefaultConstructorMarker. If
            // NearbyModel's parameters change and this list is not updated to match, the lookup
            // throws NoSuchMethodException.
            val localConstructor: Constructor<NearbyModel> = this.constructorRef ?:
                NearbyModel::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Brand::class.java,
                        Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                        String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, String::class.java, Nearest::class.java, Int::class.javaObjectType,
                        String::class.java, Double::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                        String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java).also {
                this.constructorRef = it }
            // Arguments go in positionally, in the same order as the lookup, followed by mask0 and
            // null for the marker. Each set bit makes the constructor ignore that argument and use
            // the default instead. An exception thrown inside the constructor arrives wrapped in
            // InvocationTargetException.
            localConstructor.newInstance(
                bookmark, brand, countComment, countLoved, countView, coverPhotoUrl, distance, id,
                isBlog, isPin, isSupersave, like, logsShareFacebook, logsShareLine, logsShareTwitter,
                name, nearest, placeScore, postDate, postScore, postType, postUrlKey, priceText,
                priceType, promotionEndTime, promotionStartTime, promotionTimeNote, socialDescription,
                timeScore, updatedAt, valueScore, mask0, null
            )
        }
    }

    /**
     * Writes every key in the same order as options, including keys whose values are null. Null
     * properties are still handed to their adapters, and whether they appear in the output depends
     * on those adapters and the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: NearbyModel?) {
        // A null root value is rejected here; a caller that may pass null must use nullSafe(),
        // which writes a JSON null instead of calling this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys use the same snake_case spellings that fromJson selects, so output from toJson can
        // be read back by fromJson.
        writer.name("bookmark")
        nullableBooleanAdapter.toJson(writer, value_.bookmark)
        writer.name("brand")
        nullableBrandAdapter.toJson(writer, value_.brand)
        writer.name("count_comment")
        nullableLongAdapter.toJson(writer, value_.countComment)
        writer.name("count_loved")
        nullableLongAdapter.toJson(writer, value_.countLoved)
        writer.name("count_view")
        nullableLongAdapter.toJson(writer, value_.countView)
        writer.name("cover_photo_url")
        nullableStringAdapter.toJson(writer, value_.coverPhotoUrl)
        writer.name("distance")
        nullableStringAdapter.toJson(writer, value_.distance)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("is_blog")
        nullableBooleanAdapter.toJson(writer, value_.isBlog)
        writer.name("is_pin")
        nullableBooleanAdapter.toJson(writer, value_.isPin)
        writer.name("is_supersave")
        nullableBooleanAdapter.toJson(writer, value_.isSupersave)
        writer.name("like")
        nullableBooleanAdapter.toJson(writer, value_.like)
        writer.name("logs_share_facebook")
        nullableIntAdapter.toJson(writer, value_.logsShareFacebook)
        writer.name("logs_share_line")
        nullableIntAdapter.toJson(writer, value_.logsShareLine)
        writer.name("logs_share_twitter")
        nullableIntAdapter.toJson(writer, value_.logsShareTwitter)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("nearest")
        // Delegates to the Nearest adapter, which writes the value as a nested object.
        nullableNearestAdapter.toJson(writer, value_.nearest)
        writer.name("place_score")
        nullableIntAdapter.toJson(writer, value_.placeScore)
        writer.name("post_date")
        nullableStringAdapter.toJson(writer, value_.postDate)
        writer.name("post_score")
        nullableDoubleAdapter.toJson(writer, value_.postScore)
        writer.name("post_type")
        nullableIntAdapter.toJson(writer, value_.postType)
        writer.name("post_url_key")
        nullableStringAdapter.toJson(writer, value_.postUrlKey)
        writer.name("price_text")
        nullableStringAdapter.toJson(writer, value_.priceText)
        writer.name("price_type")
        nullableIntAdapter.toJson(writer, value_.priceType)
        writer.name("promotion_end_time")
        nullableStringAdapter.toJson(writer, value_.promotionEndTime)
        writer.name("promotion_start_time")
        nullableStringAdapter.toJson(writer, value_.promotionStartTime)
        writer.name("promotion_time_note")
        nullableStringAdapter.toJson(writer, value_.promotionTimeNote)
        writer.name("social_description")
        nullableStringAdapter.toJson(writer, value_.socialDescription)
        writer.name("time_score")
        nullableIntAdapter.toJson(writer, value_.timeScore)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("value_score")
        nullableIntAdapter.toJson(writer, value_.valueScore)
        writer.endObject()
    }
}
