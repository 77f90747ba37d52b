/*
 * Shows a coupon badge whose content depends on the promotion type. A discount shows a formatted
 * percentage as text, while buy-one, buy-two and gift types show a drawable. Unknown types and
 * non-positive discounts hide the badge. binding is set only when attrs is non-null, that is, when
 * the widget is inflated from XML. In that case init reads the weights and offset flag, then
 * schedules applyWidthLayout, which sizes the margins and heightTop from the measured tag image.
 */
package com.velvenex.android.utility.customview.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import databinding.AdapterMyHistoryOrderBinding
import com.velvenex.android.R
import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.utility.customview.view.CustomImageView
import com.velvenex.android.utility.customview.view.NoPaddingTextView
import app.glide.DimenUtils
import utils.ShareUtils
import app.ui.widget.ViewUtils

class CouponTagWidget(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs, 0) {
    /**
     * These defaults stay in place when the XML omits the matching attribute.
     */
    private var weightSum = 5f
    private var weight = 1f
    lateinit var binding: AdapterMyHistoryOrderBinding


    /**
     * When true, applyWidthLayout gives layoutPercent a negative top margin of heightTop, which
     * pulls it upward.
     */
    private var isOffsetTop = false

    /**
     * This stays 0 until the posted measurement in applyWidthLayout has run.
     */
    var heightTop = 0
        private set

    fun setSilverBackground() {
        binding.layoutPercent.img.setImageResource(R.drawable.tag_cooupon_silver)
    }

    fun setGoldBackground() {
        binding.layoutPercent.img.setImageResource(R.drawable.tag_cooupon)
    }

    fun setBG(id: Int) {
        binding.layoutPercent.img.setImageResource(id)
    }

    fun setCoupon(model: CouponModel) {
        // The badge is shown again first because an earlier coupon may have hidden it.
        ViewUtils.show(binding.layout)
        when (model.type_promotion_coupon) {
            "discount" -> {
                // The elvis operator binds tighter than the comparison, so a null or 0 percentage
                // hides the badge. For example, 15f shows "15…%".
                if (model.discountPercentage ?: 0f > 0f) {
                    setPercent(model.discountPercentage ?: 0f)
                } else
                    ViewUtils.hide(binding.layout)
            }
            "1get1" -> {
                // Each image type hides the percent text, shows the image container and loads its
                // own drawable.
                ViewUtils.hide(binding.layoutParent.findViewById<NoPaddingTextView>(R.id.percent))
                ViewUtils.show(binding.layoutParent.findViewById<LinearLayoutCompat>(R.id.layout_img))
                DimenUtils.glideWith(context).loadResourceId(R.drawable.tag_cooupon_buy_one_free_one).centerInside().skipMemoryCache(false)
                        .into(binding.layoutParent.findViewById<CustomImageView>(R.id.img_percent))
            }

            "2get1" -> {
                ViewUtils.hide(binding.layoutParent.findViewById<NoPaddingTextView>(R.id.percent))
                ViewUtils.show(binding.layoutParent.findViewById<LinearLayoutCompat>(R.id.layout_img))
                DimenUtils.glideWith(context).loadResourceId(R.drawable.tag_cooupon_buy_two_free_one).centerInside().skipMemoryCache(false)
                        .into(binding.layoutParent.findViewById<CustomImageView>(R.id.img_percent))
            }
            "gift" -> {
                ViewUtils.hide(binding.layoutParent.findViewById<NoPaddingTextView>(R.id.percent))
                ViewUtils.show(binding.layoutParent.findViewById<LinearLayoutCompat>(R.id.layout_img))
                DimenUtils.glideWith(context).loadResourceId(R.drawable.tag_cooupon_other).centerInside().skipMemoryCache(false).into(binding.layoutParent.findViewById<CustomImageView>(R.id.img_percent))
            }
            else -> ViewUtils.hide(binding.layout)
        }
    }

    fun setPercent(percent: Float) {
        // The text has two lines, the formatted number and then the localized percent label.
        binding.layoutParent.findViewById<NoPaddingTextView>(R.id.percent).text = StringBuilder().append(ShareUtils.formatNumber(percent.toString())).append("\n").append(context.getString(R.string.percent))
        ViewUtils.show(binding.layoutParent.findViewById<NoPaddingTextView>(R.id.percent))
        // This is the opposite of the image branches, so only one of the text and the image is
        // visible.
        ViewUtils.hide(binding.layoutParent.findViewById<LinearLayoutCompat>(R.id.layout_img))
    }

    fun applyWidthLayout() {
        // Posting waits for layout, because width and height are still 0 when this is called from
        // init.
        binding.layoutPercent.img.post {
            // Offsets are proportional to the measured size of the tag image
            val imgHeight = binding.layoutPercent.img.height
            val imgWidth = binding.layoutPercent.img.width
            // For an image 196 px high and 146 px wide, heightTop is 28, marginLeft is 20 and
            // marginRight is 44. Integer division truncates each result.
            val heightTop = 14 * imgHeight / 98
            val marginLeft = 10 * imgWidth / 73
            val marginRight = 22 * imgWidth / 73
            // The value is stored for readers such as CouponHeadWidget.
            this@CouponTagWidget.heightTop = heightTop
            if (isOffsetTop)
                ViewUtils.setMargins(binding.layoutPercent.layoutPercent, top = -heightTop)
            ViewUtils.setMargins(binding.layoutPercent.percent, left = marginLeft, right = marginRight)
            // The image container gets 2dp more on each side than the percent text.
            ViewUtils.setMargins(binding.layoutParent.findViewById<LinearLayoutCompat>(R.id.layout_img), left = DimenUtils.dpToPx(2) + marginLeft,
                    right = DimenUtils.dpToPx(2) + marginRight)
        }
    }


    init {


        if (attrs != null) {
            val view = LayoutInflater.from(context).inflate(R.layout.widget_coupon_tag, this, false)
            addView(view)
            this.binding = AdapterMyHistoryOrderBinding.bind(view)
            // The indexes 0, 1 and 2 are positions in the R.styleable.CouponTagWidget array, so
            // they must follow its declared attribute order.
            val styleable = context.obtainStyledAttributes(attrs, R.styleable.CouponTagWidget)
            weightSum = styleable.getFloat(2, weightSum)
            weight = styleable.getFloat(1, weight)
            isOffsetTop = styleable.getBoolean(0, isOffsetTop)

            (this.binding.layout as LinearLayoutCompat).weightSum = weightSum
            // The params are changed in place before the first layout, so the weight applies
            // without calling setLayoutParams.
            val params = this.binding.layoutParent.layoutParams as LinearLayoutCompat.LayoutParams
            params.weight = weight
            applyWidthLayout()
            ViewUtils.show(binding.layoutPercent.layoutPercent)
            // The TypedArray is recycled only after every attribute has been read.
            styleable.recycle()
        }
    }
}
