/*
 * Converts EventModel objects to and from JSON objects with Moshi, and hands each property to a
 * per-type adapter built once in the constructor. fromJson matches each key against a fixed option
 * table and stores the decoded value in a local. It then clears that option's bit in a 32-bit
 * mask. After the object closes, the mask decides between calling the primary constructor directly
 * and calling the Kotlin defaults constructor through reflection; that reflective lookup is cached
 * in a volatile field. toJson writes every key in the same order as the option table.
 */
package com.velvenex.android.model.event

import com.velvenex.android.model.ads.AdsListResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Takes the Moshi instance only to build the nested adapters below; all per-call state lives in
 * locals of fromJson, so one instance can serve many reads and writes.
 */
class EventModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventModel>() {
    /**
     * Holds the reflective defaults constructor after the first lookup. Volatile makes a value
     * stored by one thread visible to others; if two threads look it up at once, both find the
     * same constructor and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<EventModel>? = null

    /**
     * selectName returns the position in this list, and fromJson clears bit n for position n. That
     * mask goes straight to the defaults constructor, so this order must stay aligned with the
     * parameter order of EventModel's constructor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type_ads",
        "ads",
        "send_ads_slide",
        "send_ads_appear",
        "title",
        "cover_image",
        "items",
        "brand",
        "start_date",
        "end_date",
        "created_date",
        "category",
        "tags",
        "promotion_text",
        "description",
        "slug",
        "create_by",
        "status",
        "post_date",
        "view",
        "shoppers",
        "password_flag",
        "post_type",
        "shopper_owner_id",
        "user_edit_post",
        "user_add_item",
    )

    /**
     * One String? adapter is shared by every nullable String property; the last argument is only
     * the property name passed with the request.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can come back as null; shared by
     * type_ads, password_flag, user_edit_post and user_add_item.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "type_ads")

    /**
     * Types.newParameterizedType keeps the element type, so each array entry is decoded as an
     * AdsListResponse rather than a generic map.
     */
    private val nullableListOfAdsListResponseAdapter: JsonAdapter<List<AdsListResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AdsListResponse::class.java
            ),
            emptySet(),
            "ads"
        )

    /**
     * Non-null Boolean adapter used only for send_ads_slide and send_ads_appear; fromJson turns a
     * null result into an error instead of storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "send_ads_slide")
    /**
     * Decodes the items array into EventItem elements.
     */
    private val nullableListOfEventItemAdapter: JsonAdapter<List<EventItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EventItem::class.java
            ),
            emptySet(),
            "items"
        )
    /**
     * Decodes the brand object, or null when the JSON value is null.
     */
    private val nullableEventBrandAdapter: JsonAdapter<EventBrand?> =
        moshi.adapter(EventBrand::class.java, emptySet(), "brand")
    /**
     * Decodes the tags array into EventTags elements.
     */
    private val nullableListOfEventTagsAdapter: JsonAdapter<List<EventTags>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EventTags::class.java
            ),
            emptySet(),
            "tags"
        )
    /**
     * Decodes the shoppers array with the EventShoppers adapter.
     */
    private val nullableListOfEventShoppersAdapter: JsonAdapter<List<EventShoppers>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EventShoppers::class.java
            ),
            emptySet(),
            "shoppers"
        )

    /**
     * The builder's initial capacity of 35 covers the 32 characters of
     * "GeneratedJsonAdapter(EventModel)".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("EventModel")
        append(')')
    }

    /**
     * Expects the reader to be positioned at an object. Unknown keys are skipped, and a repeated
     * key keeps its last value. An explicit JSON null for a nullable property still clears its
     * bit, so it reaches the constructor as null instead of being replaced by the default.
     */
    override fun fromJson(reader: JsonReader): EventModel {
        var id: String? = null
        var type_ads: Boolean? = null
        var ads: List<AdsListResponse>? = null
        // Declared without an initializer because the assignments below set the starting value.
        var send_ads_slide: Boolean?
        var send_ads_appear: Boolean?
        var title: String? = null
        var cover_image: String? = null
        var items: List<EventItem>? = null
        var brand: EventBrand? = null
        var startDate: String? = null
        var endDate: String? = null
        var createDate: String? = null
        var category: String? = null
        var tags: List<EventTags>? = null
        var promotionText: String? = null
        var description: String? = null
        var slug: String? = null
        var createBy: String? = null
        var status: String? = null
        var postDate: String? = null
        var view: String? = null
        var shoppers: List<EventShoppers>? = null
        var passwordFlag: Boolean? = null
        var postType: String? = null
        var shopperOwnerId: String? = null
        var userEditPost: Boolean? = null
        var userAddItem: Boolean? = null

        // These false values only give the locals a definite value. If the key never appears, its
        // bit stays set and the defaults constructor uses EventModel's own default in place of
        // this false.
        send_ads_slide = false
        send_ads_appear = false

        // Bit n is cleared once the n-th option has been read.
        var mask0 = -1

        // Fails if the next token is not the start of an object, so arrays or primitives never
        // reach the key loop.
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName compares the next key with the prepared options and returns its index, or
            // -1 when no option matches.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value, including nested objects or
                    // arrays, are consumed so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each case clears 1 shl index: index 0 clears 0x1, index 9 clears 0x200, and
                // index 26 clears 0x4000000.
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    type_ads = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    ads = nullableListOfAdsListResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // A JSON null here is rejected with the exception built by
                    // Util.unexpectedNull, which names the property, the JSON key and the reader's
                    // position.
                    send_ads_slide = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "send_ads_slide",
                        "send_ads_slide",
                        reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // Same non-null rule as send_ads_slide.
                    send_ads_appear = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "send_ads_appear",
                        "send_ads_appear",
                        reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    cover_image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    items = nullableListOfEventItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    brand = nullableEventBrandAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    createDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    tags = nullableListOfEventTagsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    promotionText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    createBy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    postDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    view = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    shoppers = nullableListOfEventShoppersAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    // password_flag uses the nullable Boolean adapter, so null is accepted and
                    // stored.
                    passwordFlag = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    postType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    shopperOwnerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    userEditPost = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    userAddItem = nullableBooleanAdapter.fromJson(reader)
                    // Index 26 is the last option, so bits 27 to 31 of the mask are never touched
                    // by the loop.
                    mask0 = mask0 and 0x4000000.inv()
                }
            }
        }

        reader.endObject()

        // Every property was present, so the primary constructor can be used.
        if (mask0 == 0xf8000000.toInt()) {
            // Starting from -1 (all 32 bits set) and clearing bits 0 to 26 leaves 0xF8000000, the
            // five untouched high bits. The mask equals that value only when all 27 keys were
            // read. Both !! operators cannot fail, because those locals start as false and only
            // ever receive non-null values.
            return EventModel(
                id = id,
                type_ads = type_ads,
                ads = ads,
                send_ads_slide = send_ads_slide!!,
                send_ads_appear = send_ads_appear!!,
                title = title,
                cover_image = cover_image,
                items = items,
                brand = brand,
                start_date = startDate,
                end_date = endDate,
                created_date = createDate,
                category = category,
                tags = tags,
                promotion_text = promotionText,
                description = description,
                slug = slug,
                create_by = createBy,
                status = status,
                post_date = postDate,
                view = view,
                shoppers = shoppers,
                password_flag = passwordFlag,
                post_type = postType,
                shopper_owner_id = shopperOwnerId,
                user_edit_post = userEditPost,
                user_add_item = userAddItem,
            )
        }

        // Missing properties take their defaults through the synthetic defaults constructor.
        val localConstructor: Constructor<EventModel> = this.constructorRef
            ?: EventModel::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                EventBrand::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // Example: if only "title" (index 5) was missing, the mask is 0xF8000020, and the
        // constructor uses title's default while taking every other argument as given. The
        // trailing null fills the marker parameter. The constructor is found by exact parameter
        // types: primitive booleans for the two flags, then an Int mask and the marker. Changing
        // an EventModel property type without updating that list makes the lookup throw
        // NoSuchMethodException.
        return localConstructor.newInstance(
            id,
            type_ads,
            ads,
            send_ads_slide,
            send_ads_appear,
            title,
            cover_image,
            items,
            brand,
            startDate,
            endDate,
            createDate,
            category,
            tags,
            promotionText,
            description,
            slug,
            createBy,
            status,
            postDate,
            view,
            shoppers,
            passwordFlag,
            postType,
            shopperOwnerId,
            userEditPost,
            userAddItem,
            mask0,
            null,
        )
    }

    /**
     * Writes one EventModel as a JSON object. A null value is rejected, so callers that need a
     * JSON null must wrap this adapter with nullSafe().
     */
    override fun toJson(
        writer: JsonWriter,
        value: EventModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written in option-table order. Null values go through the nullable
        // adapters, and the writer's serializeNulls setting decides whether those keys appear.
        writer.beginObject()

        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("type_ads")
        nullableBooleanAdapter.toJson(writer, value.type_ads)

        writer.name("ads")
        nullableListOfAdsListResponseAdapter.toJson(writer, value.ads)

        writer.name("send_ads_slide")
        // The two flag properties are non-null, so the plain Boolean adapter is enough.
        booleanAdapter.toJson(writer, value.send_ads_slide)

        writer.name("send_ads_appear")
        booleanAdapter.toJson(writer, value.send_ads_appear)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("cover_image")
        nullableStringAdapter.toJson(writer, value.cover_image)

        writer.name("items")
        nullableListOfEventItemAdapter.toJson(writer, value.items)

        writer.name("brand")
        nullableEventBrandAdapter.toJson(writer, value.brand)

        writer.name("start_date")
        nullableStringAdapter.toJson(writer, value.start_date)

        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value.end_date)

        writer.name("created_date")
        nullableStringAdapter.toJson(writer, value.created_date)

        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)

        writer.name("tags")
        nullableListOfEventTagsAdapter.toJson(writer, value.tags)

        writer.name("promotion_text")
        nullableStringAdapter.toJson(writer, value.promotion_text)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)

        writer.name("create_by")
        nullableStringAdapter.toJson(writer, value.create_by)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)

        writer.name("post_date")
        nullableStringAdapter.toJson(writer, value.post_date)

        writer.name("view")
        nullableStringAdapter.toJson(writer, value.view)

        writer.name("shoppers")
        nullableListOfEventShoppersAdapter.toJson(writer, value.shoppers)

        writer.name("password_flag")
        nullableBooleanAdapter.toJson(writer, value.password_flag)

        writer.name("post_type")
        nullableStringAdapter.toJson(writer, value.post_type)

        writer.name("shopper_owner_id")
        nullableStringAdapter.toJson(writer, value.shopper_owner_id)

        writer.name("user_edit_post")
        nullableBooleanAdapter.toJson(writer, value.user_edit_post)

        writer.name("user_add_item")
        nullableBooleanAdapter.toJson(writer, value.user_add_item)

        // Closes the object opened above; leaving out this call would leave the writer's document
        // unbalanced.
        writer.endObject()
    }
}
