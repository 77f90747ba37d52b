/*
 * Inflates the animation layout into this RelativeLayout during construction and exposes the
 * resulting binding to callers.
 */
package com.velvenex.android.utility.customview.animation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.velvenex.android.R
import ui.binding.CouponItemBinding

class CustomAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs, 0) {

    /**
     * Null only until init calls setup, which assigns it before the constructor returns.
     */
    @JvmField
    var container: CouponItemBinding? = null

    init {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.widget_custom_animation_view, this, false)
        addView(view)

        container = CouponItemBinding.bind(view)
    }
}
