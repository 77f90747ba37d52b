/*
 * Converts ShopperCreditModel to and from a JSON object with ten keys. The per-type adapters are
 * obtained once from the given Moshi instance and kept as fields. fromJson walks the object key by
 * key and matches each name against options by index. It stores each value and clears that field's
 * bit in a mask. It then calls the plain constructor if every key was seen, or otherwise a
 * reflective constructor that takes the mask, cached in constructorRef. The bit order must match
 * the order of names in options and of the constructor parameters; toJson writes the same ten keys
 * in that order.
 */
package com.velvenex.android.model.shopper

import com.velvenex.android.model.user.badge.BadgeModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @link ShopperCreditModel
 */
class ShopperCreditModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShopperCreditModel>() {

    @Volatile
    private var constructorRef: Constructor<ShopperCreditModel>? = null

    /**
     * The index of each name here is what selectName returns and which bit fromJson clears.
     * Reordering these names means reordering the when branches and masks as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "profile_image_url", "display_name", "shop_images", "shop_description", "score",
            "completed_orders", "average_response_chat", "reviews_count", "badge")

    /**
     * One instance reads and writes all five String fields, even though it is requested under the
     * label "id".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableListOfShopImagesAdapter: JsonAdapter<List<ShopImages>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShopImages::class.java),
            emptySet(), "shop_images")
    /**
     * Uses the boxed class so the adapter yields Float? and can return null for a JSON null. The
     * Int and Long adapters below do the same.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "score")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "completed_orders")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "reviews_count")
    private val nullableBadgeModelAdapter: JsonAdapter<BadgeModel?> =
        moshi.adapter(BadgeModel::class.java, emptySet(), "badge")

    override fun fromJson(reader: JsonReader): ShopperCreditModel {
        // Fails unless the next token starts an object, so a JSON null or array here throws.
        reader.beginObject()

        // One bit per field; a cleared bit means the field was read from the JSON
        var mask0 = -1
        var id: String? = null
        var profile_image_url: String? = null
        var display_name: String? = null
        var shop_images: List<ShopImages>? = null
        var shop_description: String? = null
        var score: Float? = null
        var completed_orders: Int? = null
        var average_response_chat: String? = null
        var reviews_count: Long? = null
        var badge: BadgeModel? = null

        while (reader.hasNext()) {
            // A repeated key is read again and its later value wins. Its bit is already cleared,
            // so the mask does not change.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the model receives null
                    // rather than its default for that field.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    profile_image_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    display_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    shop_images = nullableListOfShopImagesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    shop_description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    score = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    completed_orders = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    average_response_chat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    reviews_count = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    badge = nullableBadgeModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so the name must
                    // be skipped before its value. Unknown keys are ignored rather than treated as
                    // errors.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -1024 is -1 with the low ten bits (0x3FF) cleared, meaning every key was seen. Example:
        // if only "badge" is missing, bit 0x200 stays set and mask0 is -512, so the reflective
        // path below is taken.
        if (mask0 == -1024) {
            return ShopperCreditModel(
                id, profile_image_url, display_name, shop_images, shop_description, score,
                completed_orders, average_response_chat, reviews_count, badge
            )
        }
        // Some fields were missing: use the synthetic constructor so their defaults apply
        val localConstructor: Constructor<ShopperCreditModel> = this.constructorRef
            ?: ShopperCreditModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, List::class.java,
                String::class.java, Float::class.javaObjectType, Int::class.javaObjectType,
                String::class.java, Long::class.javaObjectType, BadgeModel::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the constructor which parameters to replace with their defaults. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id, profile_image_url, display_name, shop_images, shop_description, score,
            completed_orders, average_response_chat, reviews_count, badge, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, shopperCreditModel: ShopperCreditModel?) {
        if (shopperCreditModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Whether null entries reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, shopperCreditModel.id)
        writer.name("profile_image_url")
        nullableStringAdapter.toJson(writer, shopperCreditModel.profile_image_url)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, shopperCreditModel.display_name)
        writer.name("shop_images")
        nullableListOfShopImagesAdapter.toJson(writer, shopperCreditModel.shop_images)
        writer.name("shop_description")
        nullableStringAdapter.toJson(writer, shopperCreditModel.shop_description)
        writer.name("score")
        nullableFloatAdapter.toJson(writer, shopperCreditModel.score)
        writer.name("completed_orders")
        nullableIntAdapter.toJson(writer, shopperCreditModel.completed_orders)
        writer.name("average_response_chat")
        nullableStringAdapter.toJson(writer, shopperCreditModel.average_response_chat)
        writer.name("reviews_count")
        nullableLongAdapter.toJson(writer, shopperCreditModel.reviews_count)
        writer.name("badge")
        nullableBadgeModelAdapter.toJson(writer, shopperCreditModel.badge)
        writer.endObject()
    }

    /**
     * Fixed label that identifies which model this adapter handles when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ShopperCreditModel)"
    }
}
