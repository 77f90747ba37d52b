package com.velvenex.android.utility.customview.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.AdsListBinding
import com.velvenex.android.R

/**
 * Inflates the tag detail layout as one child; the binding is kept only as a field.
 */
class WidgetTagDiscountDetail(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: AdsListBinding

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_show_tag_discount, this, false)
        this.addView(view)
        binding = AdsListBinding.bind(view)
    }
}
