/*
 * Grid of radio buttons that acts as a single-choice group. Each added child gets this group as
 * its click listener, and a click unchecks every child and checks only the clicked one. The
 * registered callback then receives the checked button's id.
 */
package com.velvenex.android.utility.customview.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import android.widget.GridLayout

class GridRadioGroup(context: Context, set: AttributeSet?) : GridLayout(context, set, 0), View.OnClickListener {

    /**
     * Scans children by index and returns the first checked one, or null if none is checked; every
     * child must be a RadioButton or the cast throws.
     */
    private val selectedRadioButton: RadioButton?
        get() {
            var i = 0
            val count = childCount
            while (i < count) {
                val btn = getChildAt(i) as RadioButton
                if (btn.isChecked) {
                    return btn
                }
                i++
            }

            return null
        }

    private var selectedListener: ((Int?) -> Unit)? = null

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        child?.setOnClickListener(this)
    }

    val selectedRadioButtonId: Int?
        get() = selectedRadioButton?.id

    override fun onClick(view: View) {
        // Uncheck every button so that only the clicked one stays checked
        var i = 0
        val count = childCount
        while (i < count) {
            val btn = getChildAt(i) as RadioButton
            btn.isChecked = false

            i++
        }

        (view as RadioButton).isChecked = true

        selectedListener?.run {
            // Clicking the second of three buttons leaves only it checked, so the callback gets
            // its id.
            this(selectedRadioButtonId)
        }
    }

    fun setOnSelectedRadioClickListener(listener: (Int?) -> Unit) {
        selectedListener = listener
    }
}
