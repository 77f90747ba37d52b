/*
 * Shows a count badge and an optional text label, styled from XML attributes that setup reads when
 * the view is built. There are two badge views, a normal one and a small one. Whenever the count
 * is positive, setCountOrHide calls updateVisibility, and displayMode decides which of the two
 * badges appears. Public setters change the count, the label text and its size after construction.
 */
package com.velvenex.android.utility.customview.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.ui.widget.gone
import app.ui.widget.show
import com.velvenex.android.R
import ui.binding.SelectNumberBinding

class BadgeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    //Attrs
    private var count = 0
    /**
     * These defaults hold only until setup overwrites each of them from the styled attributes.
     */
    private var textResId = R.string.untitled_chat_outline
    private var textColorResId = R.color.velvenex_black_main
    private var backgroundTintResId = R.color.velvenex_black_main
    private var iconColorResId = R.color.velvenex_black_main
    private var displayMode = 1

    private lateinit var binding: SelectNumberBinding
    private fun setup(attrs: AttributeSet) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.widget_badge_view, this, false)
        addView(view)

        binding = SelectNumberBinding.bind(view)

        context.obtainStyledAttributes(
            attrs, R.styleable.BadgeView
        ).apply {
            count = this.getInt(1, 0)
            textResId = this.getResourceId(4, R.string.untitled_chat_outline)
            textColorResId = this.getResourceId(3, R.color.velvenex_black_main)
            backgroundTintResId = this.getResourceId(2, R.color.nature_main)
            iconColorResId = this.getResourceId(5, R.color.velvenex_black_main)
            // Assigned before the setCountOrHide calls below, since updateVisibility reads it to
            // choose a badge.
            displayMode = this.getInt(0, 1)

            this@BadgeView.setCountOrHide(binding.textBadge, count)
            this@BadgeView.setCountOrHide(binding.textBadgeSmall, count)
            this@BadgeView.setTextOrHide(binding.textIcon, context.getString(textResId))
            binding.textBadge.setTextColor(ContextCompat.getColor(context, textColorResId))
            binding.textBadgeSmall.setTextColor(ContextCompat.getColor(context, textColorResId))
            binding.textIcon.setTextColor(ContextCompat.getColor(context, iconColorResId))
            binding.textBadge.backgroundTintList =
                ContextCompat.getColorStateList(context, backgroundTintResId)
            binding.textBadgeSmall.backgroundTintList =
                ContextCompat.getColorStateList(context, backgroundTintResId)
            // Releases the TypedArray once every value has been read from it.
            recycle()
        }
    }

    /**
     * Hides both badges, then shows only the one matching displayMode: 0 shows the small badge, 1
     * the normal one, and any other value leaves both hidden.
     */
    private fun updateVisibility() {
        binding.textBadgeSmall.gone()
        binding.textBadge.gone()
        when(displayMode) {
            0 -> {
                binding.textBadgeSmall.show()
            }
            1 -> {
                binding.textBadge.show()
            }
        }
    }

    private fun setTextOrHide(tv: AppCompatTextView, text: String?) {
        if (!text.isNullOrEmpty()) {
            tv.show()
            tv.text = text
        } else {
            tv.gone()
        }
    }

    /**
     * Example: 150 shows "99+", 7 shows "7", and 0 or a negative count hides tv. For a positive
     * count, updateVisibility runs after tv.show, so displayMode, not the view passed in, decides
     * the final state.
     */
    private fun setCountOrHide(tv: AppCompatTextView, count: Int) {
        if (count > 99){
            tv.show()
            updateVisibility()
            tv.text = "99+"
        } else {
            if(count > 0) {
                tv.show()
                updateVisibility()
                tv.text = "$count"
            } else tv.gone()
        }
    }

    /**
     * Declared after the fields, so their initializers have run before setup. setup runs only when
     * attrs is non-null, and the public setters read the lateinit binding that setup assigns.
     */
    init {
        if (attrs != null) {
            setup(attrs)
        }
    }

    fun setBadge(value: Int) {
        // Calling with both views gives the same final state as a single call for a positive
        // value; for zero, it makes sure both are gone.
        setCountOrHide(binding.textBadge, value)
        setCountOrHide(binding.textBadgeSmall, value)
    }

    fun setText(text: String) {
        setTextOrHide(binding.textIcon, text)
    }

    fun setTextSize(value: Float) {
        binding.textIcon.textSize = value
    }
}
