/*
 * Implements a number picker: a minus button, a number view and a plus button bound from
 * widget_select_number, with the number held in value and bounded by minValue and maxValue. Each
 * assignment to value rewrites the shown number and re-evaluates both buttons, so a button turns
 * off once value reaches its bound. Click listeners built with this widget and codes 0 and 1 go on
 * minus and add, and a text watcher goes on the number view. binding must be assigned by the
 * constructor before value, setMinValue or setMaxValue are used, since all of them read it.
 */
package com.velvenex.android.utility.customview.selectnumber

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvenex.android.R
import com.velvenex.android.utility.customview.view.CustomTextView
import androidx.viewbinding.ViewBindings
import sf.SelectNumberClickListener
import sf.SelectNumberTextWatcher
import ui.binding.SelectNumberBinding
import utils.ShareUtils

class SelectNumberWidget : LinearLayout {

    /**
     * The initializer stores DEFAULT_VALUE straight into the backing field without running the
     * setter, which is why the constructor draws the first number itself. The setter does not
     * clamp to the bounds.
     */
    var value: Long = DEFAULT_VALUE.toLong()
        set(value) {
            field = value
            binding.num.text = ShareUtils.formatNumber(value.toString())
            updateMinusEnabled()
            updatePlusEnabled()
        }

    @JvmField
    var minValue: Long = Long.MIN_VALUE + 1

    @JvmField
    var maxValue: Long = Long.MAX_VALUE

    @JvmField
    var onValueChangeListener: ((Long) -> Unit)? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        // All setup, including assigning binding, happens only when attributeSet is non-null.
        attributeSet?.let {
            val rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_select_number, this, false)
            addView(rootView)
            binding = run {
                // Look up the child views; report the first one that is missing
                var missingId = R.id.add
                val addButton = ViewBindings.findChildViewById<CustomTextView>(rootView, R.id.add)
                if (addButton != null) {
                    missingId = R.id.minus
                    val minusButton = ViewBindings.findChildViewById<CustomTextView>(rootView, R.id.minus)
                    if (minusButton != null) {
                        missingId = R.id.num
                        val numView = ViewBindings.findChildViewById<CustomTextView>(rootView, R.id.num)
                        if (numView != null) {
                            return@run SelectNumberBinding(rootView as ConstraintLayout, addButton, minusButton, numView, 2)
                        }
                    }
                }
                val resourceName = rootView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SelectNumberWidget)
            // The bounds are read as Int, so absent attributes give Int.MIN_VALUE + 1 to
            // Int.MAX_VALUE, narrower than the fields' Long defaults. These direct field writes
            // skip setMinValue and setMaxValue, so value is not moved into range here.
            minValue = typedArray.getInt(1, Int.MIN_VALUE + 1).toLong()
            maxValue = typedArray.getInt(0, Int.MAX_VALUE).toLong()
            typedArray.recycle()
            binding.minus.setOnClickListener(SelectNumberClickListener(this, 0))
            binding.add.setOnClickListener(SelectNumberClickListener(this, 1))
            // The watcher is attached before the text below is set, so it also receives the
            // initial text.
            binding.num.addTextChangedListener(SelectNumberTextWatcher(this))
            binding.num.text = ShareUtils.formatNumber(value.toString())
            updateMinusEnabled()
            updatePlusEnabled()
        }
    }

    lateinit var binding: SelectNumberBinding
    fun updatePlusEnabled() {
        // Example: with maxValue 10, a value of 9 leaves add enabled and a value of 10 disables
        // it.
        binding.add.isEnabled = value < maxValue
    }

    fun updateMinusEnabled() {
        binding.minus.isEnabled = value > minValue
    }

    fun setMaxValue(maxValue: Long) {
        this.maxValue = maxValue
        // Example: with value 8, setMaxValue(5) sets value to 5 through its setter, which redraws
        // the number and both buttons; the calls below refresh the buttons when value was already
        // in range.
        if (value > maxValue) {
            value = maxValue
        }
        updatePlusEnabled()
        updateMinusEnabled()
    }

    fun setMinValue(minValue: Long) {
        this.minValue = minValue
        if (value < minValue) {
            value = minValue
        }
        updatePlusEnabled()
        updateMinusEnabled()
    }

    fun setOnValueChangeListener(listener: (Long) -> Unit) {
        onValueChangeListener = listener
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
