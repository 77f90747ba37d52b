/*
 * Shows an ad image with a spinning placeholder and a discount label taken from an
 * AdsListResponse. The layout is inflated and bound once in the constructor. Each setData call
 * builds a new spinner, starts a new Glide load into the same image view and updates the label.
 */
package com.velvenex.android.utility.customview.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import databinding.AdsListBinding
import app.glide.GlideApp
import app.ui.widget.hide
import app.ui.widget.show
import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListResponse

class WidgetTagDiscountDetail(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: AdsListBinding

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_show_tag_discount, this, false)
        this.addView(view)
        binding = AdsListBinding.bind(view)
    }

    fun setData(url: String, model: AdsListResponse) {
        val progressDrawable = CircularProgressDrawable(context)
        progressDrawable.strokeWidth = 5f
        progressDrawable.centerRadius = 30f
        progressDrawable.setColorSchemeColors(ContextCompat.getColor(context, R.color.velvenex_red_main))
        progressDrawable.start()
        GlideApp.with(binding.root.context)
            .asDrawable()
            .load(url)
            .centerInside()
            .placeholder(progressDrawable)
            .error(R.drawable.img_load_error)
            .into(binding.img)
        val percent = model.discount_percent
        // A null or zero discount_percent hides the label; otherwise, for example, 20 is shown as
        // "20%".
        if (percent == null || percent == 0) {
            binding.text.hide()
        } else {
            binding.text.show()
            binding.text.text = "$percent%"
        }
    }
}
