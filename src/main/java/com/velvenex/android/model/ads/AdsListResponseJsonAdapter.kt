/*
 * Converts AdsListResponse to and from JSON for Moshi. fromJson walks the object's keys, decodes
 * each value with a shared adapter for its type, stores it in a local and clears that key's bit in
 * a 26-bit mask. If all 26 keys appeared it calls the primary constructor; otherwise it calls the
 * Kotlin defaults constructor by reflection, passing the mask so absent properties take their
 * declared defaults. toJson writes all 26 keys back under their JSON names in the same order as
 * options.
 */
package com.velvenex.android.model.ads

import com.velvenex.android.model.promotion.Brand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class AdsListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdsListResponse>() {
    /**
     * Holds the defaults constructor, looked up on first need and then cached; concurrent first
     * calls may each look it up, with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<AdsListResponse>? = null

    /**
     * A key's index here is its when branch in fromJson, its mask bit, and its position among the
     * constructor parameters. For example, brand is 16, clears 0x10000, and is the 17th argument.
     * The defaults constructor reads bit n for parameter n, so reordering keys, branches or
     * arguments alone mismatches them. Some JSON names differ from the properties, such as img_url
     * for imageUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cover_url",
        "description",
        "id",
        "link_url",
        "platform",
        "promotion_type",
        "show_description",
        "title",
        "discount_percent",
        "rating",
        "sold",
        "price",
        "full_price",
        "like",
        "img_url",
        "latest_at",
        "brand",
        "doubledigit",
        "isFlashSaleHide",
        "is_flash_sale",
        "type",
        "flash_sale_price",
        "flash_sale_time",
        "date_time",
        "countdown",
        "notification",
    )

    /**
     * This single instance decodes and encodes every nullable String key, not only cover_url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "coverUrl"
    )

    private val nullablePlatformAdapter: JsonAdapter<Platform?> =
        moshi.adapter(Platform::class.java, emptySet(), "platform")

    /**
     * Boxed adapter used for show_description, like and notification, where a JSON null gives a
     * null property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "showDescription",
    )

    /**
     * Shared by discount_percent, sold, price and full_price.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "discount_percent"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "rating"
    )

    /**
     * Reads and writes img_url as a list of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "imageUrl"
        )

    private val nullableBrandAdapter: JsonAdapter<Brand?> =
        moshi.adapter(Brand::class.java, emptySet(), "brand")

    /**
     * Adapter for the non-null doubledigit, isFlashSaleHide and is_flash_sale; if it yields null,
     * fromJson throws instead of storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "doubledigit"
    )

    /**
     * Used only for countdown, which is non-null, so a null result is likewise turned into an
     * error.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "countdown"
    )

    override fun fromJson(reader: JsonReader): AdsListResponse {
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
        var imageUrl: MutableList<String>? = null
        var latestAt: String? = null
        var brand: Brand? = null
        // The non-null properties need placeholder values. When their key is absent, the bit stays
        // set and the defaults constructor replaces the placeholder with the declared default.
        var doubledigit: Boolean = false
        var isFlashSaleHide: Boolean = false
        var is_flash_sale: Boolean = false
        var type: String? = null
        var flash_sale_price: String? = null
        var flash_sale_time: String? = null
        var date_time: String? = null
        var countdown: Long = 0
        var notification: Boolean? = null

        // Starts with all bits set; only bits 0 to 25 are cleared by keys, so the upper six always
        // stay set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    coverUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    linkUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    platform = nullablePlatformAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    promotionType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    showDescription = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    discountPercent = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    rating = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    sold = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    price = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    fullPrice = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    like = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    // A JSON null clears the bit too, so imageUrl ends up null rather than its
                    // declared default.
                    imageUrl = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    latestAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }

                16 -> {
                    brand = nullableBrandAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }

                17 -> {
                    // A JSON null here throws the JsonDataException built by Util.unexpectedNull,
                    // naming the key and reader path; an absent key is not an error.
                    doubledigit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "doubledigit",
                        "doubledigit",
                        reader
                    )
                    mask = mask and 0x20000.inv()
                }

                18 -> {
                    isFlashSaleHide =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isFlashSaleHide",
                            "isFlashSaleHide",
                            reader
                        )
                    mask = mask and 0x40000.inv()
                }

                19 -> {
                    is_flash_sale =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "is_flash_sale",
                            "is_flash_sale",
                            reader
                        )
                    mask = mask and 0x80000.inv()
                }

                20 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100000.inv()
                }

                21 -> {
                    flash_sale_price = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200000.inv()
                }

                22 -> {
                    flash_sale_time = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400000.inv()
                }

                23 -> {
                    date_time = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800000.inv()
                }

                24 -> {
                    // As with the booleans, null countdown fails the parse, while a missing
                    // countdown falls through to its default.
                    countdown = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countdown",
                        "countdown",
                        reader
                    )
                    mask = mask and 0x1000000.inv()
                }

                25 -> {
                    notification = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x2000000.inv()
                }

                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the payload do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // every field was present: call the primary constructor, otherwise let the defaults constructor fill the gaps
        if (mask == -67108864) {
            // -67108864 is -2^26, that is -1 with bits 0 to 25 cleared.
            return AdsListResponse(
                coverUrl = coverUrl,
                description = description,
                id = id,
                linkUrl = linkUrl,
                platform = platform,
                promotionType = promotionType,
                showDescription = showDescription,
                title = title,
                discount_percent = discountPercent,
                rating = rating,
                sold = sold,
                price = price,
                full_price = fullPrice,
                like = like,
                imageUrl = imageUrl,
                latest_at = latestAt,
                brand = brand,
                doubledigit = doubledigit,
                isFlashSaleHide = isFlashSaleHide,
                is_flash_sale = is_flash_sale,
                type = type,
                flash_sale_price = flash_sale_price,
                flash_sale_time = flash_sale_time,
                date_time = date_time,
                countdown = countdown,
                notification = notification
            )
        }
        // The parameter types follow the constructor: boxed classes for nullable properties,
        // primitive classes for the three non-null booleans and countdown, then the int mask and
        // the marker. A mismatch makes getDeclaredConstructor throw NoSuchMethodException.
        val constructor: Constructor<AdsListResponse> = this.constructorRef
            ?: AdsListResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Platform::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                List::class.java,
                String::class.java,
                Brand::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: every key but countdown and notification leaves bits 24 and 25 set, so mask =
        // -2^26 + 0x3000000 = -16777216. Those two take their declared defaults, and the
        // placeholder 0 for countdown is ignored. The trailing null fills the marker parameter.
        return constructor.newInstance(
            coverUrl,
            description,
            id,
            linkUrl,
            platform,
            promotionType,
            showDescription,
            title,
            discountPercent,
            rating,
            sold,
            price,
            fullPrice,
            like,
            imageUrl,
            latestAt,
            brand,
            doubledigit,
            isFlashSaleHide,
            is_flash_sale,
            type,
            flash_sale_price,
            flash_sale_time,
            date_time,
            countdown,
            notification,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, response: AdsListResponse?) {
        // A null response is rejected rather than written; wrap the adapter with nullSafe() to
        // emit JSON null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Keys are written in options order under their JSON names, so fromJson can read this
        // output back key for key.
        writer.name("cover_url")
        nullableStringAdapter.toJson(writer, response.coverUrl)

        writer.name("description")
        nullableStringAdapter.toJson(writer, response.description)

        writer.name("id")
        nullableStringAdapter.toJson(writer, response.id)

        writer.name("link_url")
        nullableStringAdapter.toJson(writer, response.linkUrl)

        writer.name("platform")
        nullablePlatformAdapter.toJson(writer, response.platform)

        writer.name("promotion_type")
        nullableStringAdapter.toJson(writer, response.promotionType)

        writer.name("show_description")
        nullableBooleanAdapter.toJson(writer, response.showDescription)

        writer.name("title")
        nullableStringAdapter.toJson(writer, response.title)

        writer.name("discount_percent")
        nullableIntAdapter.toJson(writer, response.discount_percent)

        writer.name("rating")
        nullableDoubleAdapter.toJson(writer, response.rating)

        writer.name("sold")
        nullableIntAdapter.toJson(writer, response.sold)

        writer.name("price")
        nullableIntAdapter.toJson(writer, response.price)

        writer.name("full_price")
        nullableIntAdapter.toJson(writer, response.full_price)

        writer.name("like")
        nullableBooleanAdapter.toJson(writer, response.like)

        writer.name("img_url")
        nullableListOfStringAdapter.toJson(writer, response.imageUrl)

        writer.name("latest_at")
        nullableStringAdapter.toJson(writer, response.latest_at)

        writer.name("brand")
        nullableBrandAdapter.toJson(writer, response.brand)

        writer.name("doubledigit")
        // The non-null booleans and countdown always hold a value, so these writes go through the
        // primitive adapters.
        booleanAdapter.toJson(writer, response.doubledigit)

        writer.name("isFlashSaleHide")
        booleanAdapter.toJson(writer, response.isFlashSaleHide)

        writer.name("is_flash_sale")
        booleanAdapter.toJson(writer, response.is_flash_sale)

        writer.name("type")
        nullableStringAdapter.toJson(writer, response.type)

        writer.name("flash_sale_price")
        nullableStringAdapter.toJson(writer, response.flash_sale_price)

        writer.name("flash_sale_time")
        nullableStringAdapter.toJson(writer, response.flash_sale_time)

        writer.name("date_time")
        nullableStringAdapter.toJson(writer, response.date_time)

        writer.name("countdown")
        longAdapter.toJson(writer, response.countdown)

        writer.name("notification")
        nullableBooleanAdapter.toJson(writer, response.notification)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdsListResponse)"
}
