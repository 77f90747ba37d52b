/*
 * Builds a compound button from an inflated layout holding a background view and three text views
 * (main, start and end). The init block reads the XML attributes into private fields, then pushes
 * them into the views through the update methods. Each later setter changes one field and reruns
 * the matching update method. In the padding and text-size fields, -1 marks a value that was never
 * given, and the layout's own value is kept.
 */
package com.velvenex.android.utility.customview.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.velvenex.android.R

import databinding.AdsListBinding

import app.ui.widget.hide
import app.ui.widget.show

class CustomButtonVelvenex(context: Context, attributeSet: AttributeSet?) :
    LinearLayoutCompat(context, attributeSet) {

    private var buttonText = ""
    private var textStart = ""
    private var textEnd = ""
    private var backgroundRes: Int = R.drawable.selector_button

    private var cornerRadius = 0f
    private var enabled = true
    private var textColor: Int = 0
    /**
     * A value of -1 means not given; updatePadding and init skip any view call for it.
     */
    private var paddingHorizontal = -1f
    private var paddingVertical = -1f
    private var textSize = -1f
    private var textStartSize = -1f
    private var textEndSize = -1f

    /**
     * Bound only in init when attributeSet is non-null; any update method called without it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AdsListBinding

    init {
        // The content is only built when the view is created from XML attributes
        if (attributeSet != null) {
            // The layout is inflated with attachToRoot false and then added explicitly, making its
            // root a child of this layout.
            val view: View = LayoutInflater.from(context).inflate(
                R.layout.widget_custom_button_velvenex, this, false
            )
            addView(view)
            binding = AdsListBinding.bind(view)
            // The numeric indices must match the attribute order in
            // R.styleable.CustomButtonVelvenex; reordering the attrs silently swaps values.
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomButtonVelvenex)
            // Indices into R.styleable.CustomButtonVelvenex
            buttonText = typedArray.getString(7) ?: ""
            textStart = typedArray.getString(12) ?: ""
            textEnd = typedArray.getString(9) ?: ""
            cornerRadius =
                typedArray.getDimension(4, 0f)
            backgroundRes = typedArray.getResourceId(
                1, R.drawable.selector_button
            )
            enabled = typedArray.getBoolean(0, true)
            // This goes through the overridden setEnabled, which also enables the inner background
            // view, so binding must already be bound here.
            isEnabled = enabled
            textColor = typedArray.getColor(
                8, ContextCompat.getColor(context, R.color.nature_main)
            )
            // getDimensionPixelSize rounds to whole pixels, and the -1 default preserves the unset
            // marker; for example, 8dp at density 2 gives 16f.
            paddingVertical = typedArray.getDimensionPixelSize(
                6,
                -1
            ).toFloat()
            paddingHorizontal = typedArray.getDimensionPixelSize(
                5,
                -1
            ).toFloat()
            textSize = typedArray.getDimensionPixelSize(
                11,
                -1
            ).toFloat()
            textStartSize = typedArray.getDimensionPixelSize(
                13, -1
            ).toFloat()
            textEndSize = typedArray.getDimensionPixelSize(
                10,
                -1
            ).toFloat()
            updateTexts()
            binding.customButtonRoot.radius = cornerRadius
            updateBackground()
            updatePadding()
            if (textSize != -1f) {
                // The stored sizes are already pixels, so COMPLEX_UNIT_PX prevents a second
                // scaling.
                binding.customButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            if (textStartSize != -1f) {
                binding.customButtonTextStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, textStartSize)
            }
            if (textEndSize != -1f) {
                binding.customButtonTextEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX, textEndSize)
            }
            // Recycled only after every read; the array must not be touched afterwards.
            typedArray.recycle()
        }
    }

    private fun setUpEmptyView(vararg args: TextView) {
        args.forEach {
            // Null or empty text calls hide, any other text calls show.
            if (it.text.isNullOrEmpty()) {
                it.hide()
            } else {
                it.show()
            }
        }
    }

    fun updateBackground() {
        binding.customButtonBackground.setBackgroundResource(backgroundRes)
        binding.customButtonBackground.isEnabled = enabled
    }

    fun updateTexts() {
        updateTextColor()
        binding.customButtonText.text = buttonText
        binding.customButtonTextStart.text = textStart
        binding.customButtonTextEnd.text = textEnd
        // The end text view is not passed, so its visibility stays as the layout set it.
        setUpEmptyView(binding.customButtonText, binding.customButtonTextStart)
    }

    /**
     * Vertical padding is applied first, and the horizontal call then rereads top and bottom, so
     * both take effect. For example, vertical 12 and horizontal 20 give left 20, top 12, right 20,
     * bottom 12.
     */
    fun updatePadding() {
        if (paddingVertical != -1f) {
            binding.customButtonBackground.setPadding(
                binding.customButtonBackground.paddingLeft,
                paddingVertical.toInt(),
                binding.customButtonBackground.paddingRight,
                paddingVertical.toInt()
            )
        }
        if (paddingHorizontal != -1f) {
            binding.customButtonBackground.setPadding(
                paddingHorizontal.toInt(),
                binding.customButtonBackground.paddingTop,
                paddingHorizontal.toInt(),
                binding.customButtonBackground.paddingBottom
            )
        }
    }

    fun updateTextColor() {
        binding.customButtonText.setTextColor(textColor)
        binding.customButtonTextStart.setTextColor(textColor)
        binding.customButtonTextEnd.setTextColor(textColor)
    }

    fun setText(text: String) {
        buttonText = text
        updateTexts()
    }

    /**
     * x is in pixels and truncated by toInt; passing -1f makes updatePadding skip this axis and
     * keep the current padding.
     */
    fun setPaddingCustomVertical(x: Float) {
        paddingVertical = x
        updatePadding()
    }

    fun setPaddingCustomHorizontal(x: Float) {
        paddingHorizontal = x
        updatePadding()
    }

    /**
     * Only recolors the three text views; their text and visibility are unchanged.
     */
    fun setCustomTextColor(x: Int) {
        textColor = x
        updateTextColor()
    }

    fun setCustomTextStart(x: String) {
        textStart = x
        updateTexts()
    }

    fun setCustomTextEnd(x: String) {
        textEnd = x
        updateTexts()
    }

    /**
     * Takes a drawable resource id, applied to the inner background view rather than to this
     * layout.
     */
    fun setBackgroundCustom(resourceId: Int) {
        backgroundRes = resourceId
        updateBackground()
    }

    /**
     * Every call is ignored, so the visible background changes only through setBackgroundCustom on
     * the inner view.
     */
    override fun setBackground(background: Drawable?) {
        // do nothing
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Mirrors the state onto the inner background view so a state-aware background drawable
        // follows it; the private enabled field is not updated here.
        binding.customButtonBackground.isEnabled = enabled
    }

}
