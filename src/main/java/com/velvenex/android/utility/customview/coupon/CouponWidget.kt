/*
 * Fills an inflated coupon card from a CouponModel: two images via a Glide helper, the tag view,
 * like state and count, price, expiry text and status, and an action button. The button's label
 * and enabled state are chosen from expiry, sold-out status, the user's claim count and the sale
 * type. Callers register listener lambdas and call setCoupon per model. Click handlers read the
 * listener fields when clicked, so a listener set after setCoupon still fires.
 */
package com.velvenex.android.utility.customview.coupon

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import binding.CouponWidgetBinding
import app.util.Clock
import com.velvenex.android.R
import com.velvenex.android.model.coupon.CouponModel
import utils.ShareUtils
import app.glide.DimenUtils
import com.bumptech.glide.signature.EmptySignature
import app.promotion.dates.PromotionDateFormatter
import app.ui.widget.ViewUtils
import app.ui.widget.setMargins
import java.util.Date

class CouponWidget : LinearLayoutCompat {
    /**
     * Assigned in the constructor, before any setCoupon call can read it.
     */
    private lateinit var binding: CouponWidgetBinding

    private var itemClickListener: ((CouponModel) -> Unit)? = null

    private var usedClickListener: ((CouponModel) -> Unit)? = null

    /**
     * Receives the model and its like value as it was when bound, not the checkbox's toggled
     * state.
     */
    private var likeClickListener: ((CouponModel, Boolean) -> Unit)? = null
    private var shareClickListener: ((CouponModel) -> Unit)? = null

    fun setOnItemClickListener(listener: (CouponModel) -> Unit) {
        this.itemClickListener = listener
    }
    fun setOnLikeClickListener(listener: (CouponModel, Boolean) -> Unit) {
        this.likeClickListener = listener
    }
    fun setOnShareClickListener(listener: (CouponModel) -> Unit) {
        this.shareClickListener = listener
    }
    fun setOnUsedClickListener(listener: (CouponModel) -> Unit) {
        this.usedClickListener = listener
    }

    /**
     * Inflation with attachToRoot false followed by addView makes the layout root the single
     * child, and the binding is built from that child.
     */
    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs, DEF_STYLE_ATTR) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.widget_coupon, this, false)
        addView(view)
        binding = CouponWidgetBinding.bind(view)
    }

    fun setCoupon(model: CouponModel) {
        DimenUtils.glideWith(binding.root.context)
            .load(model.imageCoupon)
            .centerInside()
            .signature(EmptySignature.obtain())
            .placeholder(R.drawable.img_load_error)
            .skipMemoryCache(false)
            .into(binding.img)

        DimenUtils.glideWith(context)
            .asDrawable()
            .load(model.brand?.logoUrl ?: "")
            .centerCrop()
            .signature(EmptySignature.obtain())
            .placeholder(R.drawable.error_logo)
            .skipMemoryCache(false)
            .into(binding.imgLogo)

        binding.tag.setCoupon(model)

        // A null like counts as not liked, and the icon text is picked from isChecked so the two
        // always match.
        binding.likeBtn.isChecked = (model.like ?: false)
        if(binding.likeBtn.isChecked) {
            binding.likeBtn.text = context.getString(R.string.untitled_favorite_fill)
        } else {
            binding.likeBtn.text = context.getString(R.string.untitled_favorite_outline)
        }
        // A null count is shown as the formatted count of 0.
        binding.likeText.text = ShareUtils.formatCount((model.like_count ?: 0).toString())

        // Once the tag is laid out, push the card down by the tag's top height
        binding.tag.post{
            // The margin is set two hops later: the tag's post callback, then 50 ms on the main
            // looper, and heightTop is read only when the delayed block runs.
            val timePostDelayed: Long = 50
            Handler(Looper.getMainLooper()).postDelayed({
                binding.card.setMargins(
                    top = binding.tag.heightTop,
                )
            }, timePostDelayed)
        }

        binding.des.text = model.name

        // Null price shows blank text, exactly 0.0 shows the free label, and 15000.0 is formatted
        // from "15000.0" with the price suffix appended.
        val couponType = when (model.price) {
            null -> ""
            0.0 -> context.getString(R.string.coupon_price_type_free)
            else -> ShareUtils.formatNumber(model.price.toString()) + context.getString(R.string.price_end)
        }

        binding.price.text = couponType

        binding.date.text = PromotionDateFormatter.getPromotionExpiryText(Date(), model.usableExpiredAt, context)
        binding.time.updateStatus(Date(), model.usableExpiredAt, false)

        // Blur and gold background are reset on every bind.
        ViewUtils.hide(binding.blur)
        binding.tag.setGoldBackground()

        // The button starts disabled, and only the quota-not-reached branch enables it. Branches
        // are checked in order: expiry, sold out, then quota. Expiry parses usableExpiredAt as
        // yyyy-MM-dd HH:mm:ss and compares its milliseconds with Clock.now(). With userQuota 2 and
        // countUserGet 1, the check 1 >= 2 is false, so the button is enabled. A null userQuota
        // becomes 0, so any count falls to the success label.
        binding.btn.isEnabled = false
        if (model.usableExpiredAt != null &&
            DimenUtils.parseDate(model.usableExpiredAt!!, "yyyy-MM-dd HH:mm:ss").time < Clock.now()
        ) {
            binding.btnText.text = context.getString(R.string.coupon_expired)
        } else if(model.soldout ?: false) {
            binding.btnText.text = context.getString(R.string.coupon_empty)
        } else if (!((model.countUserGet ?: 0) >= (model.userQuota ?: 0))) {
            binding.btn.isEnabled = true

            // A null or 0 saleType means give, and any other value means buy.
            if ((model.saleType ?: 0) == 0) {
                binding.btnText.text = context.getString(R.string.coupon_give)
            } else {
                binding.btnText.text = context.getString(R.string.coupon_buy)
            }
        } else {
            if ((model.saleType ?: 0) == 0) {
                binding.btnText.text = context.getString(R.string.coupon_give_success)
            } else {
                binding.btnText.text = context.getString(R.string.coupon_buy_success)
            }
        }

        // Each setCoupon call replaces these handlers, so they capture only the latest model.
        binding.card.setOnClickListener {
            itemClickListener?.invoke(model)
        }

        binding.brandName.setOnClickListener {
            usedClickListener?.invoke(model)
        }

        binding.likeBtn.setOnClickListener {
            likeClickListener?.invoke(
                model,
                model.like ?: false
            )
        }

        binding.shareBtn.setOnClickListener {
            shareClickListener?.invoke(model)
        }
    }


    companion object {
        const val DEF_STYLE_ATTR: Int = 0
    }

}
