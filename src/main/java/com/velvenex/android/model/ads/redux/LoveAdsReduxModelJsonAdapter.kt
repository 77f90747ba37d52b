/*
 * Converts LoveAdsReduxModel to and from a JSON object with sixteen snake_case keys, handing each
 * value to a nullable adapter obtained from Moshi. Reading matches keys through the options table,
 * keeps values in locals and records in a bitmask which keys appeared. When all sixteen appear the
 * primary constructor is called; otherwise a cached reflective constructor receives the mask so
 * Kotlin fills in defaults for the absent keys. Writing emits the same keys in the same order.
 */
package com.velvenex.android.model.ads.redux

import com.velvenex.android.model.ads.Platform
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class LoveAdsReduxModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoveAdsReduxModel>() {

    /**
     * Key order fixes the index that selectName returns, which fromJson maps to branch n and to
     * mask bit 1 shl n; the order must also match the constructor parameters, so a new key is
     * appended here in step with the branches, the getDeclaredConstructor types and the
     * newInstance arguments.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cover_url", "description", "id", "link_url",
        "platform", "promotion_type", "show_description",
        "title", "discount_percent", "rating", "sold",
        "price", "full_price", "like", "img_url", "latest_at"
    )

    /**
     * Shared by all seven string properties: cover_url, description, id, link_url, promotion_type,
     * title and latest_at.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "coverUrl"
    )

    private val nullablePlatformAdapter: JsonAdapter<Platform?> = moshi.adapter(
        Platform::class.java, emptySet(), "platform"
    )

    /**
     * javaObjectType gives the boxed Boolean so a JSON null can be read; shared by
     * show_description and like.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "showDescription"
    )

    /**
     * Boxed Int adapter shared by discount_percent, sold, price and full_price.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "discount_percent"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "rating"
    )

    /**
     * Parameterized as List<String> so each array element is read as a string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "img_url"
    )

    @Volatile
    private var constructorRef: Constructor<LoveAdsReduxModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LoveAdsReduxModel)"

    override fun fromJson(reader: JsonReader): LoveAdsReduxModel {
        reader.beginObject()

        // Each bit stays set while its property is missing, so the default value is used
        var mask = -1
        // A key present with JSON null also leaves its local null but clears its bit, so an
        // explicit null overrides the default.
        var coverUrl: String? = null
        var description: String? = null
        var id: String? = null
        var linkUrl: String? = null
        var platform: Platform? = null
        var promotionType: String? = null
        var showDescription: Boolean? = null
        var title: String? = null
        var discountPercent: Int? = null
        var rating: Double? = null
        var sold: Int? = null
        var price: Int? = null
        var fullPrice: Int? = null
        var like: Boolean? = null
        var imgUrl: List<String>? = null
        var latestAt: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value; its bit is already cleared.
                    coverUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    linkUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    platform = nullablePlatformAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    promotionType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    showDescription = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    discountPercent = nullableIntAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    rating = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    sold = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    price = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    fullPrice = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    like = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    imgUrl = nullableListOfStringAdapter.fromJson(reader)
                    // Bit for index n is 1 shl n, so index 14 clears 16384.
                    mask = mask and 16384.inv()
                }
                15 -> {
                    latestAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
            }
        }

        reader.endObject()

        // 0xFFFF0000 as Int is -65536, meaning all 16 property bits are cleared and every key was
        // present. For example, a body missing only rating leaves bit 512 set, so mask is -65024
        // and control goes to the reflective path.
        if (mask == 0xFFFF0000.toInt()) {
            return LoveAdsReduxModel(
                coverUrl, description, id, linkUrl, platform, promotionType,
                showDescription, title, discountPercent, rating, sold, price,
                fullPrice, like, imgUrl, latestAt
            )
        }

        // The types list the 16 properties in constructor order, then a primitive int mask and
        // DefaultConstructorMarker, which is the shape of Kotlin's synthetic defaults constructor;
        // any mismatch fails with NoSuchMethodException.
        val localConstructor = constructorRef ?: LoveAdsReduxModel::class.java
            .getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Platform::class.java, String::class.java, Boolean::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, Double::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Boolean::class.javaObjectType, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
            ).also { constructorRef = it }

        // The marker argument is always null; the synthetic constructor reads mask to decide which
        // parameters take their default.
        return localConstructor.newInstance(
            coverUrl, description, id, linkUrl, platform, promotionType,
            showDescription, title, discountPercent, rating, sold, price,
            fullPrice, like, imgUrl, latestAt, mask, null
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers that need null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: LoveAdsReduxModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each value through its matching nullable
        // adapter.
        writer.beginObject()
        writer.name("cover_url")
        nullableStringAdapter.toJson(writer, value.coverUrl)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("link_url")
        nullableStringAdapter.toJson(writer, value.linkUrl)
        writer.name("platform")
        nullablePlatformAdapter.toJson(writer, value.platform)
        writer.name("promotion_type")
        nullableStringAdapter.toJson(writer, value.promotionType)
        writer.name("show_description")
        nullableBooleanAdapter.toJson(writer, value.showDescription)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("discount_percent")
        nullableIntAdapter.toJson(writer, value.discount_percent)
        writer.name("rating")
        nullableDoubleAdapter.toJson(writer, value.rating)
        writer.name("sold")
        nullableIntAdapter.toJson(writer, value.sold)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value.price)
        writer.name("full_price")
        nullableIntAdapter.toJson(writer, value.full_price)
        writer.name("like")
        nullableBooleanAdapter.toJson(writer, value.like)
        writer.name("img_url")
        nullableListOfStringAdapter.toJson(writer, value.img_url)
        writer.name("latest_at")
        nullableStringAdapter.toJson(writer, value.latest_at)
        writer.endObject()
    }
}
