/*
 * Row widget that, when given XML attributes, inflates widget_setting_item, binds its children
 * into a SettingItemBinding and fills its texts and text sizes from the SettingItemWidget
 * styleable. Without attributes nothing is inflated and binding stays uninitialized, so reading it
 * then throws.
 */
package com.velvenex.android.utility.customview.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.velvenex.android.R


import androidx.viewbinding.ViewBindings

import ui.binding.SettingItemBinding

class SettingItemWidget @JvmOverloads constructor (
    context: Context, attributes: AttributeSet?
) : LinearLayout(context, attributes, 0) {
    lateinit var binding: SettingItemBinding

    private var title = ""
    private var subtitle = ""
    private var hint = ""
    /**
     * -1 means no size was given; it is also the default passed to getDimensionPixelSize below.
     */
    private var subtitleTextSize = -1
    private var hintTextSize = -1

    init {
        // Inside run, this is the AttributeSet, so inflate names the widget explicitly as parent,
        // while addView still resolves to the widget.
        attributes?.run {
            val view = LayoutInflater.from(context).inflate(R.layout.widget_setting_item, this@SettingItemWidget, false)
            addView(view)

            // A missing required child throws NullPointerException with its resource name.
            val drawableEnd = ViewBindings.findChildViewById<View>(view, R.id.drawable_end) as CustomTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.drawable_end))
            val drawableStart = ViewBindings.findChildViewById<View>(view, R.id.drawable_start) as CustomTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.drawable_start))
            val layout = view as ConstraintLayout
            val textView = ViewBindings.findChildViewById<View>(view, R.id.text) as CustomTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text))
            binding = SettingItemBinding(layout, drawableEnd, drawableStart, layout, textView, 1)

            val a = context.obtainStyledAttributes(
                attributes,
                R.styleable.SettingItemWidget
            )

            // Absent strings become empty, so the texts below are cleared rather than left as the
            // layout set them.
            title = a.getString(0).orEmpty()
            subtitle = a.getString(3).orEmpty()
            hint = a.getString(1).orEmpty()
            subtitleTextSize = a.getDimensionPixelSize(4, -1)
            hintTextSize = a.getDimensionPixelSize(2, -1)

            binding.title.text = title
            // A size is applied in pixels only when its attribute was present: 42 sets exactly
            // 42px, while -1 keeps the layout's size.
            if (subtitleTextSize != -1) {
                binding.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())
            }
            if (hintTextSize != -1) {
                binding.hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize.toFloat())
            }
            binding.subtitle.text = subtitle
            binding.hint.text = hint

            a.recycle()
        }
    }
}
