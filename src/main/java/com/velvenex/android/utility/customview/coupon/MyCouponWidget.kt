/*
 * Shows one owned coupon as a card: the XML constructor inflates the layout and can switch it to
 * an empty placeholder. setMyCoupon then loads the coupon and brand images and fills in the title,
 * expiry text and tag. It also picks a used, expired or valid look. In each branch, the disabled
 * flag, status image, overlay visibility and tag colour are set together, so the four stay
 * consistent.
 */
package com.velvenex.android.utility.customview.coupon

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.velvenex.android.R
import com.velvenex.android.model.coupon.MyCouponModel
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.glide.glideWith
import app.glide.parseDate
import ui.binding.HeaderItemBinding
import app.promotion.dates.PromotionDateFormatter
import java.util.Date
import app.util.Clock
import app.ui.widget.gone
import app.ui.widget.visible

class MyCouponWidget : LinearLayoutCompat {
    private lateinit var binding: HeaderItemBinding
    /**
     * Read from the view's XML attributes; when true, only the empty placeholder is shown.
     */
    private var showEmpty = false

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        // The binding is only inflated when attrs is non-null, so setMyCoupon needs the view to be
        // created from layout XML first.
        attrs?.let {
            binding = HeaderItemBinding.inflateMyCoupon(LayoutInflater.from(context),this,false)
            addView(binding.root)
            val customTypedArray = context.obtainStyledAttributes(attrs, R.styleable.MyCouponWidget)
            // Index 0 is the first attribute declared in the MyCouponWidget styleable, and it
            // defaults to false.
            showEmpty = customTypedArray.getBoolean(0,false)
            if (showEmpty) {
                binding.empty.visible()
                binding.layoutContent.gone()
                binding.layoutDisable.gone()
                binding.tag.gone()
            }

            // On screens at or below high density, the title shrinks to 10sp.
            if (resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_HIGH) {
                binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            }
            // The TypedArray is recycled only after every attribute has been read.
            customTypedArray.recycle()
        }
    }

    fun setMyCoupon(model: MyCouponModel) {
        binding.root.context.glideWith()
            .load(model.coupon?.imageCoupon)
            .centerInside()
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(R.drawable.img_load_error)
            .skipMemoryCache(false)
            .into(binding.bgImg)

        binding.root.context.glideWith()
            .load(model.coupon?.brand?.logoUrl)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(R.drawable.error_logo)
            .skipMemoryCache(false)
            .into(binding.imgLogo)

        binding.title.text = model.coupon?.name ?: ""

        // set usable expired time
        setTime(model)

        // set coupon tag
        setTag(model)

        // A non-empty used_at takes precedence, so a used coupon shows the used state whatever its
        // expiry date.
        if (!model.used_at.isNullOrEmpty()) {
            // Coupon has been used

            binding.layout.disabled = true
            binding.status.setImageResource(R.drawable.bg_my_coupon_used)
            binding.bgImgDisable.visible()
            binding.tag.setSilverBackground()

        } else {
            val expiredDate = model.coupon?.usableExpiredAt
            if (expiredDate != null) {
                // The expiry string is parsed with this pattern and compared in milliseconds
                // against Clock.now(). A timestamp earlier than now counts as expired.
                val ts: Long = expiredDate.parseDate("yyyy-MM-dd HH:mm:ss").time
                if (ts < Clock.now()) {
                    // coupon expired
                    binding.layout.disabled = true
                    binding.status.setImageResource(R.drawable.bg_my_coupon_expired)
                    binding.bgImgDisable.visible()
                    binding.tag.setSilverBackground()
                } else {
                    // still valid
                    binding.layout.disabled = false
                    // Resource id 0 clears any used or expired badge.
                    binding.status.setImageResource(0)
                    binding.bgImgDisable.gone()
                    binding.tag.setGoldBackground()
                }
            }
        }

    }

    fun setTag(model: MyCouponModel) {
        val coupon = model.coupon
        if (coupon != null) {
            binding.tag.setCoupon(coupon)
        }
    }

    /**
     * Takes the current time from a new Date(). The time text and icon turn red when
     * isExpiringWithin reports expiry within 3 (in that formatter's unit); otherwise they use the
     * success colour.
     */
    fun setTime(model: MyCouponModel) {
        // set text
        binding.time.text = PromotionDateFormatter.getPromotionExpiryText(Date(), model.coupon?.usableExpiredAt, context)

        // set color
        if (PromotionDateFormatter.isExpiringWithin(Date(), model.coupon?.usableExpiredAt, context, 3)) {
            binding.icon.setTextColor(ContextCompat.getColor(context, R.color.velvenex_red_main))
            binding.time.setTextColor(ContextCompat.getColor(context, R.color.velvenex_red_main))
        } else {
            binding.icon.setTextColor(ContextCompat.getColor(context, R.color.success_main))
            binding.time.setTextColor(ContextCompat.getColor(context, R.color.success_main))
        }
    }
}
