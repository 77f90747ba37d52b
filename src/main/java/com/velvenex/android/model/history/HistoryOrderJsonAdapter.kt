/*
 * Converts between JSON objects and HistoryOrder instances for Moshi. The thirty-five snake_case
 * keys map to nullable Double, String, Long, Boolean, list and nested-model properties, each read
 * through a value adapter taken from Moshi when this adapter is built. fromJson tracks the keys it
 * has seen in two int masks, because thirty-five flags do not fit in one 32-bit int. The masks
 * choose between the primary constructor and a reflectively found defaults constructor, cached in
 * constructorRef. toJson writes every key back in option order.
 */
package com.velvenex.android.model.history

import com.velvenex.android.model.order.OrderProduct
import com.velvenex.android.model.shopper.ReviewShopperModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HistoryOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HistoryOrder>() {
    /**
     * The index of each name is the branch number in fromJson and fixes its mask bit. Indices 0 to
     * 31 use bits of mask0, and 32 to 34 ("updated_date", "vat", "review") use bits 0 to 2 of
     * mask1. Reordering or inserting a name means updating the branches, the masks and the
     * reflective parameter list together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount_order_price", "buyer_avatar", "buyer_id", "buyer_name", "calculated_date",
        "calculated_verify", "code", "completed_date", "created_date", "discount", "discount_by_code",
        "event_name", "expired_date", "financial_status", "gateway_fee", "id", "is_reviewed", "items",
        "order_price", "paid_date", "payment_store", "post_id", "post_type", "prepare_date",
        "shipped_date", "shipping", "shopper_avatar", "shopper_id", "shopper_name", "status",
        "total_carry_delivery_charge", "total_product_price", "updated_date", "vat", "review")

    /**
     * One nullable adapter per value type is shared by every key of that type, for example all
     * nine Double keys, from "amount_order_price" to "vat", go through this one.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType,
        setOf(), "amountOrderPrice")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, setOf(), "buyerAvatar")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, setOf(), "buyerId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, setOf(), "isReviewed")

    /**
     * The element type is passed as a parameterized List type so Moshi returns an adapter that
     * decodes each element as an OrderProduct.
     */
    private val nullableListOfOrderProductAdapter: JsonAdapter<kotlin.collections.List<OrderProduct>?> = moshi.adapter<kotlin.collections.List<OrderProduct>?>(
        Types.newParameterizedType(kotlin.collections.List::class.java, OrderProduct::class.java),
        setOf(), "items")

    private val nullablePaymentStoreAdapter: JsonAdapter<PaymentStore?> =
        moshi.adapter<PaymentStore?>(PaymentStore::class.java, setOf(), "paymentStore")

    private val nullableShippingAdapter: JsonAdapter<Shipping?> =
        moshi.adapter<Shipping?>(Shipping::class.java, setOf(), "shipping")

    private val nullableReviewShopperModelAdapter:
            JsonAdapter<ReviewShopperModel?> =
        moshi.adapter<ReviewShopperModel?>(ReviewShopperModel::class.java, setOf(), "review")

    /**
     * Filled on the first fromJson call that has a missing key, then reused. A race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HistoryOrder>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("HistoryOrder").append(')')
    }

    /**
     * None of the properties is required. A JSON null for any key is stored as null and still
     * clears that key's bit, so an explicit null stays null, while only an absent key falls back
     * to the class default.
     */
    override fun fromJson(reader: JsonReader): HistoryOrder {
        var amountOrderPrice: Double? = null
        var buyerAvatar: String? = null
        var buyerId: Long? = null
        var buyerName: String? = null
        var calculatedDate: Long? = null
        var calculatedVerify: String? = null
        var code: String? = null
        var completedDate: Long? = null
        var createdDate: String? = null
        var discount: Double? = null
        var discount_code: Double? = null
        var eventName: String? = null
        var expiredDate: String? = null
        var financialStatus: String? = null
        var gatewayFee: Double? = null
        var id: Long? = null
        var isReviewed: Boolean? = null
        var items: kotlin.collections.List<OrderProduct>? = null
        var orderPrice: Double? = null
        var paidDate: Long? = null
        var paymentStore: PaymentStore? = null
        var postId: String? = null
        var postType: String? = null
        var prepareDate: Long? = null
        var shippedDate: Long? = null
        var shipping: Shipping? = null
        var shopperAvatar: String? = null
        var shopperId: Long? = null
        var shopperName: String? = null
        var status: String? = null
        var totalCarryDeliveryCharge: Double? = null
        var totalProductPrice: Double? = null
        var updatedDate: String? = null
        var vat: Double? = null
        var review: ReviewShopperModel? = null
        // All 32 bits start set; branches 0 to 31 each clear one, so mask0 reaches 0 only when
        // every one of those keys has been read.
        var mask0 = -1
        // Only bits 0 to 2 are ever cleared here. With all three keys present the value is -1 with
        // those bits cleared, which is -8.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys outside the option list are skipped together with their values, so
                    // unknown server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amountOrderPrice = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    buyerAvatar = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    buyerId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    buyerName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    calculatedDate = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    calculatedVerify = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20.inv())
                }
                6 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40.inv())
                }
                7 -> {
                    completedDate = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x80.inv())
                }
                8 -> {
                    createdDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x100.inv())
                }
                9 -> {
                    discount = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x200.inv())
                }
                10 -> {
                    // The JSON key "discount_by_code" feeds this local, so the JSON name and the
                    // property name differ.
                    discount_code = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x400.inv())
                }
                11 -> {
                    eventName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x800.inv())
                }
                12 -> {
                    expiredDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1000.inv())
                }
                13 -> {
                    financialStatus = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2000.inv())
                }
                14 -> {
                    gatewayFee = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4000.inv())
                }
                15 -> {
                    id = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8000.inv())
                }
                16 -> {
                    isReviewed = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10000.inv())
                }
                17 -> {
                    items = this.nullableListOfOrderProductAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20000.inv())
                }
                18 -> {
                    orderPrice = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40000.inv())
                }
                19 -> {
                    paidDate = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x80000.inv())
                }
                20 -> {
                    paymentStore = this.nullablePaymentStoreAdapter.fromJson(reader)
                    mask0 = mask0 and (0x100000.inv())
                }
                21 -> {
                    postId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x200000.inv())
                }
                22 -> {
                    postType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x400000.inv())
                }
                23 -> {
                    prepareDate = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x800000.inv())
                }
                24 -> {
                    shippedDate = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1000000.inv())
                }
                25 -> {
                    shipping = this.nullableShippingAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2000000.inv())
                }
                26 -> {
                    shopperAvatar = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4000000.inv())
                }
                27 -> {
                    shopperId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8000000.inv())
                }
                28 -> {
                    shopperName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10000000.inv())
                }
                29 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20000000.inv())
                }
                30 -> {
                    totalCarryDeliveryCharge = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40000000.inv())
                }
                31 -> {
                    totalProductPrice = this.nullableDoubleAdapter.fromJson(reader)
                    // Index 31 owns the sign bit, 0x80000000. Int.MAX_VALUE is that bit's inverse,
                    // so this AND clears it the same way the other branches clear theirs.
                    mask0 = mask0 and Int.MAX_VALUE
                }
                32 -> {
                    updatedDate = this.nullableStringAdapter.fromJson(reader)
                    // From here the bit numbering restarts at 0x1 in the second mask.
                    mask1 = mask1 and (0x1.inv())
                }
                33 -> {
                    vat = this.nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (0x2.inv())
                }
                34 -> {
                    review = this.nullableReviewShopperModelAdapter.fromJson(reader)
                    mask1 = mask1 and (0x4.inv())
                }
            }
        }

        reader.endObject()
        // All fields present: call the primary constructor, otherwise the synthetic defaults constructor
        return if (mask0 == 0 && mask1 == -8) {
            // This path is taken only when mask0 is 0 and mask1 is -8, that is, when all
            // thirty-five keys appeared, even if some held null. Example: if only "review" was
            // missing, mask1 would be -4 and the reflective branch below would run.
            HistoryOrder(
                amountOrderPrice = amountOrderPrice,
                buyerAvatar = buyerAvatar,
                buyerId = buyerId,
                buyerName = buyerName,
                calculatedDate = calculatedDate,
                calculatedVerify = calculatedVerify,
                code = code,
                completedDate = completedDate,
                createdDate = createdDate,
                discount = discount,
                discount_code = discount_code,
                eventName = eventName,
                expiredDate = expiredDate,
                financialStatus = financialStatus,
                gatewayFee = gatewayFee,
                id = id,
                isReviewed = isReviewed,
                items = items,
                orderPrice = orderPrice,
                paidDate = paidDate,
                paymentStore = paymentStore,
                postId = postId,
                postType = postType,
                prepareDate = prepareDate,
                shippedDate = shippedDate,
                shipping = shipping,
                shopperAvatar = shopperAvatar,
                shopperId = shopperId,
                shopperName = shopperName,
                status = status,
                totalCarryDeliveryCharge = totalCarryDeliveryCharge,
                totalProductPrice = totalProductPrice,
                updatedDate = updatedDate,
                vat = vat,
                review = review
            )
        } else {
            // Reached when at least one key was absent, so its constructor argument must come from
            // the class default rather than from the null local.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                val constructorClass: Class<HistoryOrder> = HistoryOrder::class.java
                // The types follow the declared order of HistoryOrder's parameters, with the
                // generic List erased to its raw class. After them come one int per mask and the
                // marker class that the compiler-generated defaults constructor expects. A
                // mismatch here makes getDeclaredConstructor throw.
                val parameterTypes: Array<Class<*>?> = arrayOf(Double::class.javaObjectType,
                    String::class.java, Long::class.javaObjectType, String::class.java,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, Double::class.javaObjectType,
                    Double::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, Double::class.javaObjectType, Long::class.javaObjectType,
                    Boolean::class.javaObjectType, kotlin.collections.List::class.java,
                    Double::class.javaObjectType, Long::class.javaObjectType,
                    PaymentStore::class.java, String::class.java, String::class.java,
                    Long::class.javaObjectType, Long::class.javaObjectType, Shipping::class.java,
                    String::class.java, Long::class.javaObjectType, String::class.java,
                    String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                    String::class.java, Double::class.javaObjectType, ReviewShopperModel::class.java,
                    Integer.TYPE, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Stored straight away so later calls reuse the same Constructor.
                localConstructor = constructorClass.getDeclaredConstructor(*parameterTypes)
                this.constructorRef = localConstructor
            }

            // Example: a JSON object holding only "id" and "items" clears bits 0x8000 and 0x20000
            // of mask0 and leaves mask1 at -1. Every other parameter is then given its default,
            // and the null in the marker position is what the generated constructor expects.
            localConstructor.newInstance(amountOrderPrice, buyerAvatar, buyerId, buyerName, calculatedDate,
                calculatedVerify, code, completedDate, createdDate, discount, discount_code,
                eventName, expiredDate, financialStatus, gatewayFee, id, isReviewed, items,
                orderPrice, paidDate, paymentStore, postId, postType, prepareDate, shippedDate,
                shipping, shopperAvatar, shopperId, shopperName, status, totalCarryDeliveryCharge,
                totalProductPrice, updatedDate, vat, review, mask0, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: HistoryOrder?) {
        // Null can't be written by this adapter directly; wrapping it with nullSafe() is what
        // allows JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirty-five keys are written whatever their values, in the same order as the options
        // list. Null properties go through the nullable adapters instead of throwing.
        writer.beginObject()
        writer.name("amount_order_price")
        this.nullableDoubleAdapter.toJson(writer, value.amountOrderPrice)
        writer.name("buyer_avatar")
        this.nullableStringAdapter.toJson(writer, value.buyerAvatar)
        writer.name("buyer_id")
        this.nullableLongAdapter.toJson(writer, value.buyerId)
        writer.name("buyer_name")
        this.nullableStringAdapter.toJson(writer, value.buyerName)
        writer.name("calculated_date")
        this.nullableLongAdapter.toJson(writer, value.calculatedDate)
        writer.name("calculated_verify")
        this.nullableStringAdapter.toJson(writer, value.calculatedVerify)
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value.code)
        writer.name("completed_date")
        this.nullableLongAdapter.toJson(writer, value.completedDate)
        writer.name("created_date")
        this.nullableStringAdapter.toJson(writer, value.createdDate)
        writer.name("discount")
        this.nullableDoubleAdapter.toJson(writer, value.discount)
        // The property is discount_code but it is written under "discount_by_code", mirroring the
        // read side.
        writer.name("discount_by_code")
        this.nullableDoubleAdapter.toJson(writer, value.discount_code)
        writer.name("event_name")
        this.nullableStringAdapter.toJson(writer, value.eventName)
        writer.name("expired_date")
        this.nullableStringAdapter.toJson(writer, value.expiredDate)
        writer.name("financial_status")
        this.nullableStringAdapter.toJson(writer, value.financialStatus)
        writer.name("gateway_fee")
        this.nullableDoubleAdapter.toJson(writer, value.gatewayFee)
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value.id)
        writer.name("is_reviewed")
        this.nullableBooleanAdapter.toJson(writer, value.isReviewed)
        writer.name("items")
        this.nullableListOfOrderProductAdapter.toJson(writer, value.items)
        writer.name("order_price")
        this.nullableDoubleAdapter.toJson(writer, value.orderPrice)
        writer.name("paid_date")
        this.nullableLongAdapter.toJson(writer, value.paidDate)
        writer.name("payment_store")
        this.nullablePaymentStoreAdapter.toJson(writer, value.paymentStore)
        writer.name("post_id")
        this.nullableStringAdapter.toJson(writer, value.postId)
        writer.name("post_type")
        this.nullableStringAdapter.toJson(writer, value.postType)
        writer.name("prepare_date")
        this.nullableLongAdapter.toJson(writer, value.prepareDate)
        writer.name("shipped_date")
        this.nullableLongAdapter.toJson(writer, value.shippedDate)
        writer.name("shipping")
        this.nullableShippingAdapter.toJson(writer, value.shipping)
        writer.name("shopper_avatar")
        this.nullableStringAdapter.toJson(writer, value.shopperAvatar)
        writer.name("shopper_id")
        this.nullableLongAdapter.toJson(writer, value.shopperId)
        writer.name("shopper_name")
        this.nullableStringAdapter.toJson(writer, value.shopperName)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value.status)
        writer.name("total_carry_delivery_charge")
        this.nullableDoubleAdapter.toJson(writer, value.totalCarryDeliveryCharge)
        writer.name("total_product_price")
        this.nullableDoubleAdapter.toJson(writer, value.totalProductPrice)
        writer.name("updated_date")
        this.nullableStringAdapter.toJson(writer, value.updatedDate)
        writer.name("vat")
        this.nullableDoubleAdapter.toJson(writer, value.vat)
        writer.name("review")
        // The nested review object is written through the ReviewShopperModel adapter obtained from
        // Moshi, so its field layout is decided there.
        this.nullableReviewShopperModelAdapter.toJson(writer, value.review)
        writer.endObject()
    }
}
