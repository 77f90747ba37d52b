/*
 * Converts between JSON objects and CouponModel instances with Moshi. Each property type has one
 * delegate adapter, and every property of that type shares it. fromJson matches each key against a
 * fixed table of 22 names, decodes the value into a local variable and clears that key's bit in a
 * mask. Once the object closes, the mask selects the plain constructor when every key was seen.
 * Otherwise it selects a reflectively found constructor that also takes the mask, which is looked
 * up once and then cached. toJson writes the same 22 keys back in table order, so the options
 * table, the when branches and the bit values must change together.
 */
package com.velvenex.android.model.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * Every delegate adapter is resolved from the given Moshi once, when this adapter is constructed,
 * and not on each call.
 */
class CouponModelJsonAdapter(moshi: Moshi) : JsonAdapter<CouponModel>() {
    /**
     * Index i in this table is what selectName returns for that key, and branch i in fromJson
     * clears bit 1 shl i. With 22 names, bits 0 to 21 are in use; for example, "coupon_type" at
     * index 21 clears 0x200000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brand", "brand_id",
        "count_user_get", "discount", "discount_percentage", "type_promotion_coupon", "id",
        "image_coupon", "description", "name", "price", "sale_type", "soldout",
        "usable_expired_at", "usable_started_at", "user_quota", "redeem_type", "test",
        "like_count", "like", "shop_url", "coupon_type")

    private val nullableBrandAdapter: JsonAdapter<Brand?> = moshi.adapter(Brand::class.java,
        emptySet(), "brand")

    /**
     * The third argument names brandId, but this one adapter also decodes and encodes id and
     * like_count.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "brandId")

    /**
     * Shared by count_user_get, discount, sale_type, user_quota and redeem_type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "countUserGet")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "discountPercentage")

    /**
     * Shared by nine keys: type_promotion_coupon, image_coupon, description, name,
     * usable_expired_at, usable_started_at, test, shop_url and coupon_type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "type_promotion_coupon")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "price")

    /**
     * Shared by soldout and like.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "soldout")

    @Volatile
    private var constructorRef: Constructor<CouponModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(CouponModel)"
    }

    /**
     * Reads exactly one JSON object. A key that appears twice keeps its last value. A key present
     * with JSON null sets its local to null and still clears its bit, so it is treated differently
     * from a key that is absent.
     */
    override fun fromJson(reader: JsonReader): CouponModel {
        var brand: Brand? = null
        var brandId: Long? = null
        var countUserGet: Int? = null
        var discount: Int? = null
        var discountPercentage: Float? = null
        var type_promotion_coupon: String? = null
        var id: Long? = null
        var imageCoupon: String? = null
        var description: String? = null
        var name: String? = null
        var price: Double? = null
        var saleType: Int? = null
        var soldout: Boolean? = null
        var usableExpiredAt: String? = null
        var usableStartedAt: String? = null
        var userQuota: Int? = null
        var redeemType: Int? = null
        var test: String? = null
        var like_count: Long? = null
        var like: Boolean? = null
        var shop_url: String? = null
        var coupon_type: String? = null
        // All 32 bits start set and each recognised key clears its own bit. Any bit still set
        // among the low 22 marks a key that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1, so this key is not one of the 22. Both the name and
                    // its whole value, including any nested object or array, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    brand = nullableBrandAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    brandId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    countUserGet = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    discount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    discountPercentage = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    type_promotion_coupon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    imageCoupon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    saleType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    soldout = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    usableExpiredAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    usableStartedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    userQuota = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    redeemType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    test = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    like_count = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    like = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    shop_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    coupon_type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFC00000 is -1 with bits 0 to 21 cleared. That happens only when all 22 keys were
        // read, so the full constructor can be called directly.
        if (mask0 == 0xFFC00000.toInt()) {
            return CouponModel(brand, brandId, countUserGet, discount, discountPercentage, type_promotion_coupon,
                id, imageCoupon, description, name, price, saleType, soldout, usableExpiredAt, usableStartedAt,
                userQuota, redeemType, test, like_count, like, shop_url, coupon_type)
        } else {
            // Here at least one key was missing. For example, a payload lacking only brand and id
            // leaves mask0 at 0xFFC00041. That mask is passed to the constructor so Kotlin's
            // default-argument handling fills those two parameters instead of the null locals.
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // The parameter types are the boxed Java classes of the 22 properties in
                // constructor order, followed by the int mask and Moshi's marker class. If this
                // list does not match CouponModel's constructor exactly, getDeclaredConstructor
                // throws NoSuchMethodException.
                localConstructorRef =
                    CouponModel::class.java.getDeclaredConstructor(Brand::class.java,
                        Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                        Float::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
                        Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        String::class.java, Long::class.javaObjectType, Boolean::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                // The field is stored only after a successful lookup, so a lookup that throws is
                // attempted again on the next call.
                constructorRef = localConstructorRef
            }
            // mask0 fills the int slot and the trailing null fills the marker slot.
            return localConstructorRef.newInstance(brand, brandId, countUserGet, discount, discountPercentage, type_promotion_coupon,
                id, imageCoupon, description, name, price, saleType, soldout, usableExpiredAt, usableStartedAt,
                userQuota, redeemType, test, like_count, like, shop_url, coupon_type, mask0, null)
        }
    }

    /**
     * A null value is rejected outright; writing JSON null needs the nullSafe() wrapper named in
     * the message. Every key is written even when its property is null, and the delegate adapter
     * is left to encode that null.
     */
    override fun toJson(writer: JsonWriter, value: CouponModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand")
        nullableBrandAdapter.toJson(writer, value.brand)
        writer.name("brand_id")
        nullableLongAdapter.toJson(writer, value.brandId)
        writer.name("count_user_get")
        nullableIntAdapter.toJson(writer, value.countUserGet)
        writer.name("discount")
        nullableIntAdapter.toJson(writer, value.discount)
        writer.name("discount_percentage")
        nullableFloatAdapter.toJson(writer, value.discountPercentage)
        writer.name("type_promotion_coupon")
        nullableStringAdapter.toJson(writer, value.type_promotion_coupon)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("image_coupon")
        nullableStringAdapter.toJson(writer, value.imageCoupon)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value.price)
        writer.name("sale_type")
        nullableIntAdapter.toJson(writer, value.saleType)
        writer.name("soldout")
        nullableBooleanAdapter.toJson(writer, value.soldout)
        writer.name("usable_expired_at")
        nullableStringAdapter.toJson(writer, value.usableExpiredAt)
        writer.name("usable_started_at")
        nullableStringAdapter.toJson(writer, value.usableStartedAt)
        writer.name("user_quota")
        nullableIntAdapter.toJson(writer, value.userQuota)
        writer.name("redeem_type")
        nullableIntAdapter.toJson(writer, value.redeemType)
        writer.name("test")
        nullableStringAdapter.toJson(writer, value.test)
        writer.name("like_count")
        nullableLongAdapter.toJson(writer, value.like_count)
        writer.name("like")
        nullableBooleanAdapter.toJson(writer, value.like)
        writer.name("shop_url")
        nullableStringAdapter.toJson(writer, value.shop_url)
        writer.name("coupon_type")
        nullableStringAdapter.toJson(writer, value.coupon_type)
        writer.endObject()
    }
}
