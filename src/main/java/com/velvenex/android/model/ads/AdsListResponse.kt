/*
 * Holds one ad or promotion item parsed from JSON by Moshi, with its display text, pricing, rating
 * and flash-sale state, and can be passed between Android components as a Parcelable. Every
 * property is a mutable var with a default, so keys missing from the JSON keep those defaults.
 * getTypeFlashSale reduces the flash-sale flag, type and timing to one category string. update
 * overwrites an existing instance in place from a newer one instead of replacing it.
 */
package com.velvenex.android.model.ads

import com.velvenex.android.model.base.BaseModel
import com.velvenex.android.model.promotion.Brand
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AdsListResponse(
    @Json(name = "cover_url") var coverUrl: String? = "",
    @Json(name = "description") var description: String? = "",
    @Json(name = "id") var id: String? = "",
    @Json(name = "link_url") var linkUrl: String? = "",
    @Json(name = "platform") var platform: Platform? = Platform(),
    @Json(name = "promotion_type") var promotionType: String? = "",
    @Json(name = "show_description") var showDescription: Boolean? = false,
    @Json(name = "title") var title: String? = "",
    @Json(name = "discount_percent") var discount_percent: Int? = 0,
    @Json(name = "rating") var rating: Double? = 0.0,
    @Json(name = "sold") var sold: Int? = 0,
    @Json(name = "price") var price: Int? =null,
    @Json(name = "full_price") var full_price: Int? = null,
    @Json(name = "like") var like: Boolean? = false,
    @Json(name = "img_url") var imageUrl: MutableList<String>? = mutableListOf(),
    @Json(name = "latest_at") var latest_at: String? ="",
    @field:Json(name = "brand") var brand: Brand?= Brand(),
    @field:Json(name = "doubledigit") var doubledigit:Boolean = false,
    @field:Json(name = "isFlashSaleHide") var isFlashSaleHide: Boolean = false,
    @field:Json(name = "is_flash_sale") var is_flash_sale: Boolean = false,
    @field:Json(name = "type") var type: String? = null,
    @field:Json(name = "flash_sale_price") var flash_sale_price: String? = null,
    @field:Json(name = "flash_sale_time") var flash_sale_time: String? = null,
    @field:Json(name = "date_time") var date_time: String? = null,
    @field:Json(name = "countdown") var countdown: Long = 0,
    @Json(name = "notification") var notification: Boolean? = false
    
) : BaseModel() {

    // Conditions are checked top to bottom and the first match wins. A special_flash_sale type
    // ignores flash_sale_time, while a flash_sale type also needs flash_sale_time to be now,
    // before or after. For example, is_flash_sale true, type flash_sale and flash_sale_time null
    // falls through to flash_sale_none, the same result as when the flag is false.
    fun getTypeFlashSale() : String {
        return when{
            !is_flash_sale -> "flash_sale_none"
            is_flash_sale && type == "special_flash_sale" -> "flash_sale_special"
            is_flash_sale && type == "flash_sale" && flash_sale_time == "now" -> "flash_sale_now"
            is_flash_sale && type == "flash_sale" && flash_sale_time == "before" -> "flash_sale_before"
            is_flash_sale && type == "flash_sale" && flash_sale_time == "after" -> "flash_sale_after"
            else -> "flash_sale_none"
        }
    }

    // Copies every field except countdown from the given model.
    fun update(model: AdsListResponse){
        // These are plain assignments, so platform, brand and the imageUrl list become references
        // shared with the source model, not copies. Later changes to that list therefore show up
        // in both models.
        coverUrl = model.coverUrl
        description = model.description
        id = model.id
        linkUrl = model.linkUrl
        platform = model.platform
        promotionType = model.promotionType
        showDescription = model.showDescription
        title = model.title
        this.discount_percent = model.discount_percent
        this.rating = model.rating
        this.sold = model.sold
        this.price = model.price
        this.full_price = model.full_price
        this.like = model.like
        this.imageUrl = model.imageUrl
        this.latest_at = model.latest_at
        this.brand = model.brand
        this.doubledigit = model.doubledigit
        this.isFlashSaleHide = model.isFlashSaleHide
        this.is_flash_sale = model.is_flash_sale
        this.type = model.type
        this.flash_sale_price = model.flash_sale_price
        this.flash_sale_time = model.flash_sale_time
        this.date_time = model.date_time
        this.notification = model.notification
    }
}
