/*
 * A product ad card that inflates its own layout and, on each bindModel call, fills it from an
 * AdsListResponse. The fill runs in order: platform logo and name, like and notification toggles,
 * title, the rating and sales row, prices, discount tag, flash-sale section, then the share and
 * root click listeners. Each listener is replaced on every bind and captures that bind's model and
 * callbacks. likeStatus carries the like state between clicks and is reset from the model on each
 * bind. setType runs last among the visual steps because the flash_sale_before branch overwrites
 * the price text set earlier.
 */
package com.velvenex.android.utility.customview.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import appstate.AppContext
import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.utility.customview.view.ShareViewWidget
import utils.ShareUtils
import databinding.WidgetAdsBinding
import app.glide.GlideApp
import app.ui.widget.ViewUtils

class AdsWidget @JvmOverloads constructor(context: Context,
                                          attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * 0 means not liked and 1 means liked; it always matches the icon on likeBtn.
     */
    private var likeStatus = DEFAULT_LIKE_STATE
    lateinit var binding: WidgetAdsBinding


    companion object {
        const val DEFAULT_LIKE_STATE = 0
    }

    init {
        // The layout is inflated without attaching, then added as this view's single child, so the
        // binding wraps that child rather than this view.
        val view: View = LayoutInflater.from(context).inflate(R.layout.widget_ads, this, false)
        addView(view)
        binding = WidgetAdsBinding.bind(view)
    }

    /**
     * The tag value is only compared with "best_seller", and position and item_id reach the
     * discount tag only in that case. Any null callback makes its click change only the UI.
     */
    fun bindModel(
            model: AdsListResponse,
            likeFunction: ((AdsListResponse, Boolean) -> Unit)?,
            shareFunction: ((AdsListResponse, ShareViewWidget) -> Unit)?,
            tag: String = "general",
            position: Int,
            item_id: String?,
            actionFunction: ((AdsListResponse) -> Unit)?,
            notificationFunction: ((AdsListResponse, Boolean) -> Unit)? = null
    ) {
        //platform image url icon
        GlideApp.with(context).load(model.platform?.imageUrl)
                .centerCrop().skipMemoryCache(false)
                .placeholder(CircularProgressDrawable(AppContext.context).apply {
                    // The spinner is built on AppContext.context rather than the view's context
                    // and is started so it animates while Glide loads; a failed load shows
                    // error_logo instead.
                    strokeWidth = 5f
                    centerRadius = 30f
                    setColorSchemeColors(
                            ContextCompat.getColor(
                                    AppContext.context,
                                    R.color.velvenex_red_main
                            )
                    )
                    start()
                })
                .error(R.drawable.error_logo)
                .into(binding.imgPlatform)

        // platform name
        val platformName = model.platform?.name ?: ""
        binding.namePlatform.text = platformName
        // promotion
        binding.promotionPlatform.text = model.promotionType ?: ""

        // A null like counts as not liked.
        if (model.like != true) {
            likeStatus = 0
            binding.likeBtn.setImageResource(R.drawable.ic_unlike)
        } else {
            likeStatus = 1
            binding.likeBtn.setImageResource(R.drawable.ic_like)
        }

        // like btn
        binding.likeBtn.setOnClickListener {
            // The local state and icon flip before the callback runs, and the callback receives
            // the new state. For example, like = true gives likeStatus 1; a tap sets it to 0,
            // shows ic_unlike and calls likeFunction(model, false). model.like itself is not
            // changed here.
            if (likeStatus == 0) {
                likeStatus = 1
                binding.likeBtn.setImageResource(R.drawable.ic_like)
                likeFunction?.invoke(model, true)
            } else {
                likeStatus = 0
                binding.likeBtn.setImageResource(R.drawable.ic_unlike)
                likeFunction?.invoke(model, false)
            }
        }

        // The callback gets whatever isChecked the CheckedTextView holds at click time.
        binding.notification.setOnClickListener { view ->
            notificationFunction?.invoke(model, (view as CheckedTextView).isChecked)
        }
        binding.notification.isChecked = model.notification ?: false
        // A checked notification shows the "disable" string and an unchecked one shows the
        // "enable" string.
        if (binding.notification.isChecked) {
            binding.notification.text = context.getString(R.string.ads_notification_disable)
        } else {
            binding.notification.text = context.getString(R.string.ads_notification_enable)
        }


        // Product Info
        // Title
        if (model.title == null) {
            binding.nameProduct.text = ""
        } else {
            binding.nameProduct.text = model.title
        }
        val resource = context.resources
        // A null rating or sold count becomes 0, and 0 hides that part of the row.
        val score = model.rating ?: 0.0
        val sale = model.sold ?: 0
        val unitItem = resource.getString(R.string.unit_item)
        val ratingText = resource.getString(R.string.bought)
        // The divider appears only when both parts show. Rating 4.5 with 1200 sold shows all four
        // views with "4.5" and "<bought> formatCount(1200.0) <unit_item>". Rating 0 with 5 sold
        // shows only the sales text.
        if (score != 0.0 && sale != 0) {
            ViewUtils.show(binding.divider)
            ViewUtils.show(binding.iconStar)
            ViewUtils.show(binding.textScore)
            ViewUtils.show(binding.numberOfSelling)
            binding.textScore.text = score.toString()
            binding.numberOfSelling.text =
                    "$ratingText " + ShareUtils.formatCount(sale.toDouble()) + " $unitItem"
        } else {
            ViewUtils.hide(binding.divider)
            if (score != 0.0) {
                ViewUtils.show(binding.iconStar)
                ViewUtils.show(binding.textScore)
                binding.textScore.text = score.toString()
            } else {
                ViewUtils.hide(binding.iconStar)
                ViewUtils.hide(binding.textScore)
            }
            if (sale != 0) {
                ViewUtils.show(binding.numberOfSelling)
                binding.numberOfSelling.text =
                        "$ratingText " + ShareUtils.formatCount(sale.toDouble()) + " $unitItem"
            } else {
                ViewUtils.hide(binding.numberOfSelling)
            }
        }
        // This flag overrides the rating and sales choices above and hides the whole row.
        if (model.isFlashSaleHide) {
            ViewUtils.hide(binding.divider)
            ViewUtils.hide(binding.iconStar)
            ViewUtils.hide(binding.textScore)
            ViewUtils.hide(binding.numberOfSelling)
        }

        // A null price is formatted as "0" here, but the null checks below hide that view anyway.
        val price = model.price ?: 0
        val fullPrice = model.full_price ?: 0


        binding.price.text = "฿" + ShareUtils.formatNumber("$price")
        binding.fullPrice.text = "฿" + ShareUtils.formatNumber("$fullPrice")
        binding.fullPrice.showLine()

        // price
        if (model.price == null) {
            ViewUtils.hide(binding.price)
        } else {
            ViewUtils.show(binding.price)
        }
        // full price
        if (model.full_price == null) {
            ViewUtils.hide(binding.fullPrice)
        } else {
            ViewUtils.show(binding.fullPrice)
        }

        // discount
        if (tag == "best_seller") {
            // coverUrl must be non-null in both branches or !! throws. Other tags pass false, -1
            // and null instead of the real position and id.
            binding.tagDiscount.bindDiscount(model.coverUrl!!, model.discount_percent, true, position, item_id, model.doubledigit)

        } else {
            binding.tagDiscount.bindDiscount(model.coverUrl!!, model.discount_percent, false, -1, null, model.doubledigit)
        }

        setType(model)

        // Share
        binding.shareBtn.setOnClickListener { shareFunction?.invoke(model, binding.shareBtn) }

        // OnClick
        binding.root.setOnClickListener { actionFunction?.invoke(model) }

    }

    private fun setType(it: AdsListResponse) {
        // reset to the default state before applying the flash sale type
        setTypeFlashSaleNone(it)
        // Any other string, including null, leaves the reset state. The flash_sale_none branch
        // only repeats that reset.
        when (it.getTypeFlashSale()) {
            "flash_sale_before" -> {
                setTypeFlashSaleBefore(it)
            }
            "flash_sale_special" -> {
                setTypeFlashSaleSpecial(it)

            }
            "flash_sale_none" -> {
                setTypeFlashSaleNone(it)

            }
            "flash_sale_now" -> {
                setTypeFlashSaleNow(it)
            }
            "flash_sale_after" -> {
                setTypeFlashSaleAfter(it)
            }
        }

    }

    private fun setTypeFlashSaleBefore(it: AdsListResponse) {
        // This replaces the formatted price with the raw flash_sale_price after "฿", without
        // formatNumber.
        binding.price.text = "฿${it.flash_sale_price}"
        ViewUtils.show(binding.notification)

    }

    private fun setTypeFlashSaleAfter(it: AdsListResponse) {

    }

    private fun setTypeFlashSaleNow(it: AdsListResponse) {

    }

    private fun setTypeFlashSaleNone(it: AdsListResponse) {
        ViewUtils.hide(binding.layoutTimeSpecial)
        ViewUtils.hide(binding.notification)
    }

    private fun setTypeFlashSaleSpecial(it: AdsListResponse) {
        ViewUtils.show(binding.layoutTimeSpecial)
        // "14:30" gives hours "14" and minutes "30". "14:30:00" uses only the first two parts. A
        // null value or a value with no colon blanks both fields.
        val list = (it.date_time ?: "").split(":")
        if (list.size >= 2) {
            binding.timeSpecial.timeSpecialHours.text = list[0]
            binding.timeSpecial.timeSpecialMinute.text = list[1]
        } else {
            binding.timeSpecial.timeSpecialHours.text = ""
            binding.timeSpecial.timeSpecialMinute.text = ""
        }
    }
}
