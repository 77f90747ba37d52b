/*
 * Holds one order-history record, read from JSON by a Moshi adapter and passed between Android
 * components as a Parcelable. Most properties map a snake_case JSON key to a camelCase name, but
 * discount_by_code becomes discount_code. Every property is nullable. Each has a zero, empty
 * string, empty list or fresh PaymentStore or Shipping default, except review, which defaults to
 * null.
 */
package com.velvenex.android.model.history

import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.velvenex.android.model.order.OrderProduct
import com.velvenex.android.model.shopper.ReviewShopperModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json

/**
 * Parcelize writes only primary-constructor properties, so anything declared in BaseModel is not
 * carried across a parcel. Nested OrderProduct, PaymentStore, Shipping and ReviewShopperModel
 * values must be parcelable too. With the generated adapter, a key missing from the JSON keeps its
 * default, while an explicit JSON null stores null. Dates use mixed types: calculated, completed,
 * paid, prepare and shipped dates are Long, but created, expired and updated dates are String.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class HistoryOrder(
    @field:Json(name = "amount_order_price")   var amountOrderPrice: Double? = 0.0,
    @field:Json(name = "buyer_avatar") var buyerAvatar: String? = "",
    @field:Json(name = "buyer_id")   var buyerId: Long? = 0L,
    @field:Json(name = "buyer_name") var buyerName: String? = "",
    @field:Json(name = "calculated_date") var calculatedDate: Long? = 0L,
    @field:Json(name = "calculated_verify") var calculatedVerify: String? = "",
    @field:Json(name = "code")   var code: String? = "",
    @field:Json(name = "completed_date") var completedDate: Long? = 0L,
    @field:Json(name = "created_date")   var createdDate: String? = "",
    @field:Json(name = "discount")   var discount: Double? = 0.0,
    @field:Json(name = "discount_by_code")   var discount_code: Double? = 0.0,
    @field:Json(name = "event_name")   var eventName: String? = "",
    @field:Json(name = "expired_date")   var expiredDate: String? = "",
    @field:Json(name = "financial_status") var financialStatus: String? = "",
    @field:Json(name = "gateway_fee") var gatewayFee: Double? = 0.0,
    @field:Json(name = "id")   var id: Long? = 0,
    @field:Json(name = "is_reviewed") var isReviewed: Boolean? = false,
    @field:Json(name = "items") var items: List<OrderProduct>? = listOf(),
    @field:Json(name = "order_price")   var orderPrice: Double? = 0.0,
    @field:Json(name = "paid_date")   var paidDate: Long? = 0L,
    @field:Json(name = "payment_store") var paymentStore: PaymentStore? = PaymentStore(),
    @field:Json(name = "post_id") var postId: String? = "",
    @field:Json(name = "post_type")   var postType: String? = "",
    @field:Json(name = "prepare_date")   var prepareDate: Long? = 0L,
    @field:Json(name = "shipped_date")  var shippedDate: Long? = 0L,
    @field:Json(name = "shipping")  var shipping: Shipping? = Shipping(),
    @field:Json(name = "shopper_avatar")   var shopperAvatar: String? = "",
    @field:Json(name = "shopper_id")   var shopperId: Long? = 0,
    @field:Json(name = "shopper_name")   var shopperName: String? = "",
    @field:Json(name = "status")   var status: String? = "",
    @field:Json(name = "total_carry_delivery_charge")   var totalCarryDeliveryCharge: Double? = 0.0,
    @field:Json(name = "total_product_price") var totalProductPrice: Double? = 0.0,
    @field:Json(name = "updated_date")   var updatedDate: String? = "",
    @field:Json(name = "vat")  var vat: Double? = 0.0,
    @field:Json(name = "review") val review: ReviewShopperModel? = null,
) : BaseModel(), Parcelable
