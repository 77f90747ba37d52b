/*
 * Wraps an inflated search layout in a LinearLayoutCompat, tracks the entered text in textInput,
 * and shows a clear button only while the text is non-empty. Optional XML margins are applied to
 * the inner layout. Callers can attach editor and text listeners or turn off touch focus.
 */
package com.velvenex.android.utility.customview.ads

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.addTextChangedListener
import app.auth2.ShareItemBinding
import app.shopper.event.ActionRunnable
import app.ui.widget.ViewUtils
import com.velvenex.android.R

class SearchBarWidget : LinearLayoutCompat {

    private val binding: ShareItemBinding

    /**
     * -1 marks a margin attribute that was not set; the constructor applies margins only for
     * values other than -1.
     */
    private var startMargin = -1f

    private var endMargin = -1f

    var textInput = ""
        private set

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val layoutInflater = LayoutInflater.from(getContext())
        val view = layoutInflater.inflate(R.layout.widget_search_ads, this, false)
        this.addView(view)
        val viewBinding = ShareItemBinding.bind(view)
        binding = viewBinding
        binding.editText.post(ActionRunnable(binding.editText))
        // Every text change passes through setClear, which keeps textInput and the clear button's
        // visibility in step with the field.
        binding.editText.addTextChangedListener { s ->
            setClear(s.toString())
        }
        binding.clearText.setOnClickListener {
            binding.editText.setText("")
            setClear("")
        }
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.SearchBarWidget)
        startMargin = a.getDimensionPixelSize(1, -1).toFloat()
        endMargin = a.getDimensionPixelSize(0, -1).toFloat()
        if (startMargin != -1f) {
            ViewUtils.setMargins(binding.searchAdsWidgetLayout, null, startMargin.toInt(), null, endMargin.toInt())
        }
        if (endMargin != -1f) {
            ViewUtils.setMargins(binding.searchAdsWidgetLayout, endMargin.toInt(), null, endMargin.toInt(), null)
        }
        a.recycle()
    }

    private fun setClear(s: String) {
        if (s == "") {
            textInput = ""
            ViewUtils.hide(binding.clearText)
        } else {
            textInput = s
            ViewUtils.show(binding.clearText)
        }
    }

    fun setFocus(isFocussed: Boolean) {
        // Disabling focus also installs empty click listeners on the field and the root; enabling
        // it again restores only focusable-in-touch-mode and leaves those listeners in place.
        if (!isFocussed) {
            binding.editText.isFocusableInTouchMode = isFocussed
            binding.editText.setOnClickListener {
            }
            binding.root.setOnClickListener {
            }
        } else {
            binding.editText.isFocusableInTouchMode = isFocussed
        }
    }

    fun setOnEditorListener(listener: TextView.OnEditorActionListener) {
        binding.editText.setOnEditorActionListener(listener)
    }

    /**
     * This adds a second watcher; the internal one that drives setClear stays attached.
     */
    fun setTextChangeListener(listener: TextWatcher) {
        binding.editText.addTextChangedListener(listener)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
