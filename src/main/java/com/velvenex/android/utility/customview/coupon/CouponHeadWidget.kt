/*
 * Fills a coupon header view from a CouponModel: it loads the coupon image and brand logo with
 * error fallbacks, sets the brand name, description and expiry status, and passes the model to the
 * tag. The image's top margin comes from the tag's heightTop, which the tag sets in its own posted
 * callback, so it is read only after a post plus a delay.
 */
package com.velvenex.android.utility.customview.coupon

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.velvenex.android.R
import com.velvenex.android.model.coupon.CouponModel
import app.auth2.CustomEditTextBinding
import app.glide.DimenUtils
import java.util.Date
import app.ui.widget.ViewUtils

class CouponHeadWidget(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs, 0) {
    lateinit var binding: CustomEditTextBinding

    init {
        // The view is inflated unattached and then added by hand, so the binding wraps this child
        // view.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_coupon_head, this, false)
        addView(view)
        binding = CustomEditTextBinding.bind(view)
    }

    fun setHead(model: CouponModel) {
        DimenUtils.glideWith(binding.root.context).loadString(model.imageCoupon).centerInside().error(R.drawable.img_load_error).into(binding.img)
        DimenUtils.glideWith(binding.root.context).loadString(model.brand?.logoUrl).centerCrop().error(R.drawable.error_logo).into(binding.imgLogo)
        // A missing brand gives an empty name instead of the text "null".
        binding.brandName.text = model.brand?.name ?: ""
        binding.des.text = model.name
        // Push the image below the tag once the tag has measured its top offset
        binding.tag.post {
            // If this ran before the tag's posted measurement, heightTop would still be 0 and the
            // image would get no top offset. The 50 ms delay gives that measurement time to run
            // first.
            Handler(Looper.getMainLooper()).postDelayed({
                ViewUtils.setMargins(binding.img, top = binding.tag.heightTop)
            }, 50)
        }
        // Compares the current time with usableExpiredAt to pick the status shown.
        binding.time.updateStatus(Date(), model.usableExpiredAt, false)
        binding.time.setColorBackground(R.color.transparent)
        binding.time.setPaddingVertical(0)
        binding.time.setPaddingHorizontal(0)
        binding.tag.setCoupon(model)
    }

}
