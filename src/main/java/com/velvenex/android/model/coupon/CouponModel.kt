/*
 * Describes one coupon as Moshi reads it from JSON, and passes it between Android components
 * through Parcelize. Every property is nullable with a default, so a missing key keeps the default
 * while an explicit JSON null stores null. update overwrites all properties in place from another
 * coupon, and isOnlinePromotion reads coupon_type.
 */
package com.velvenex.android.model.coupon

import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CouponModel(
    @Json(name = "brand")
    var brand: Brand? = Brand(),
    @Json(name = "brand_id")
    var brandId: Long? = 0L,
    @Json(name = "count_user_get")
    var countUserGet: Int? = 0,
    @Json(name = "discount")
    var discount: Int? = 0,
    @Json(name = "discount_percentage")
    var discountPercentage: Float? = 0f,
    @Json(name = "type_promotion_coupon")
    var type_promotion_coupon: String? = "",
    @Json(name = "id")
    var id: Long? = 0L,
    @Json(name = "image_coupon")
    var imageCoupon: String? = "",
    @Json(name = "description")
    var description: String? = "",
    @Json(name = "name")
    var name: String? = "",
    @Json(name = "price")
    var price: Double? = 0.0,
    @Json(name = "sale_type")
    var saleType: Int? = 0,
    @Json(name = "soldout")
    var soldout: Boolean? = false,
    @Json(name = "usable_expired_at")
    var usableExpiredAt: String? = "",
    @Json(name = "usable_started_at")
    var usableStartedAt: String? = "",
    @Json(name = "user_quota")
    var userQuota: Int? = 0,
    @Json(name = "redeem_type")
    var redeemType: Int? = 0,
    @Json(name = "test")
    var test: String? = "",
    @Json(name = "like_count")
    var like_count: Long? = 0L,
    @Json(name = "like")
    var like: Boolean? = false,
    @Json(name = "shop_url")
    var shop_url: String? = "",
    @Json(name = "coupon_type")
    var coupon_type: String? = ""
) : BaseModel() {
    /**
     * Copies all 22 properties from model into this object, so this object stays the same
     * instance; afterwards both coupons share the same brand object rather than separate copies.
     * Because these are data-class properties, equals and hashCode change with the copy.
     */
    fun update(model: CouponModel) {
        brand = model.brand
        brandId = model.brandId
        countUserGet = model.countUserGet
        discount = model.discount
        discountPercentage = model.discountPercentage
        type_promotion_coupon = model.type_promotion_coupon
        id = model.id
        imageCoupon = model.imageCoupon
        description = model.description
        name = model.name
        price = model.price
        saleType = model.saleType
        soldout = model.soldout
        usableExpiredAt = model.usableExpiredAt
        usableStartedAt = model.usableStartedAt
        userQuota = model.userQuota
        redeemType = model.redeemType
        test = model.test
        like_count = model.like_count
        like = model.like
        shop_url = model.shop_url
        coupon_type = model.coupon_type
    }

    /**
     * True only for an exact, case-sensitive match with "online"; null or any other value gives
     * false.
     */
    fun isOnlinePromotion() = coupon_type == "online"
}
