/*
 * Builds a toolbar row from an inflated layout with a left text, title, right text and image,
 * taking initial values from XML attributes. Clicks on the left and right texts call whichever
 * lambda is stored at click time, so listeners can be set after construction. Setters update both
 * the stored field and the bound view.
 */
package com.velvenex.android.utility.customview.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.velvenex.android.R
import com.velvenex.android.utility.customview.view.CustomImageView
import com.velvenex.android.utility.customview.view.CustomTextView
import ui.binding.WidgetCustomToolbarBinding

class CustomToolBar : LinearLayout {

    private lateinit var binding: WidgetCustomToolbarBinding
    private var onBackClickListener: (() -> Unit)? = null
    private var onRightClickListener: (() -> Unit)? = null
    private var title: String = ""
    private var leftText: String = ""
    private var rightText: String = ""
    private var imageResId: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_STYLE_ATTR) {

        // Setup runs only with attrs; otherwise binding stays unset and every setter fails on it.
        if (attrs != null) {

            val view = LayoutInflater.from(context).inflate(R.layout.widget_custom_toolbar, this, false)
            addView(view)

            binding = WidgetCustomToolbarBinding.bind(view)

            // Attributes are read by raw index, 0 image resource, 1 left text, 2 right text, 3
            // title, so these indices must match the CustomToolBar styleable order.
            val array = context.obtainStyledAttributes(attrs, R.styleable.CustomToolBar)
            title = array.getString(3) ?: ""
            // A missing left text keeps whatever the layout already shows.
            leftText = array.getString(1)?: binding.textLeft.text.toString()
            rightText = array.getString(2) ?: ""
            imageResId = array.getResourceId(0, 0)

            setToolbarTitle(title)
            setToolbarLeft(leftText)
            setToolbarRight(rightText)
            setToolbarImg(imageResId)
            binding.textLeft.setOnClickListener { onBackClickListener?.invoke() }
            binding.textRight.setOnClickListener { onRightClickListener?.invoke() }

            // Recycled only after all reads, since the array cannot be used afterwards.
            array.recycle()
        }
    }

    companion object {
        @StyleRes
        const val DEFAULT_STYLE_ATTR = 0
    }

    fun setOnBackButtonClickListener(listener: () -> Unit) {
        onBackClickListener = listener
    }

    fun setOnToolbarRightClickListener(listener: () -> Unit) {
        onRightClickListener = listener
    }

    fun setToolbarImg(@DrawableRes resId: Int){
        // Zero means no image was given, so the layout's own image stays.
        if(resId == 0)
            return
        imageResId = resId
        binding.img.setImageResource(imageResId)
    }

    fun setToolbarLeft(text: String){
        leftText = text
        binding.textLeft.text = leftText
    }

    fun setToolbarRight(text: String){
        rightText = text
        binding.textRight.text = rightText
    }

    fun setToolbarTitle(text: String?){
        if(text == null){
            title = ""
        } else {
            title = text
        }

        binding.title.text = title
    }
}
