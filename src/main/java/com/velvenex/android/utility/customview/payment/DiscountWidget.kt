/*
 * Provides a discount-code row with an edit field, a title and a use-code button, inflated from
 * widget_discount. Init wires the button to a ClickDispatcher and the field to
 * CouponListCallbacks, both given this widget. The setOn methods only store lambdas in
 * useCodeListener and textChangeListener. The two style methods switch the button between a gray
 * and a green look, and getDiscountCode reads the field's text.
 */
package com.velvenex.android.utility.customview.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.base.ClickDispatcher
import com.velvenex.android.R
import com.velvenex.android.utility.customview.view.CustomEditText
import com.velvenex.android.utility.customview.view.CustomTextView
import listener.CouponListCallbacks
import databinding.AdapterMyHistoryOrderBinding

class DiscountWidget @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : LinearLayout(context, attr, 0) {
    lateinit var binding: AdapterMyHistoryOrderBinding
    @JvmField
    var useCodeListener: ((String) -> Unit)? = null
    var textChangeListener: ((String) -> Unit)? = null

    companion object {
        const val ZERO = 0
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_discount, this, false);
        addView(view)
        val button = ViewBindings.findChildViewById<CustomTextView>(view, R.id.discount_widget_btn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.discount_widget_btn))
        val edit = ViewBindings.findChildViewById<CustomEditText>(view, R.id.discount_widget_edit)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.discount_widget_edit))
        val titleView = ViewBindings.findChildViewById<CustomTextView>(view, R.id.discount_widget_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.discount_widget_title))
        // binding is assigned before the listener wiring because the edit field is reached through
        // binding.edit just below.
        binding = AdapterMyHistoryOrderBinding(view as ConstraintLayout, button, edit, titleView)
        button.setOnClickListener(ClickDispatcher(this))
        (binding.edit as CustomEditText).setOnTextChangeListener(CouponListCallbacks(this))
    }

    /**
     * Changes only the background and the text colour; the button keeps its click listener, so the
     * gray style does not disable it.
     */
    fun applyGrayStyle() {
        (binding.btn as CustomTextView).setBackgroundResource(R.drawable.bg_button_min_gray)
        (binding.btn as CustomTextView).setTextColor(ContextCompat.getColor(context, R.color.velvenex_gray_light))
    }

    /**
     * Sets white text on a green background; calling applyGrayStyle afterwards reverts both.
     */
    fun setSuccessStyle() {
        (binding.btn as CustomTextView).setBackgroundResource(R.drawable.bg_button_min_green)
        (binding.btn as CustomTextView).setTextColor(ContextCompat.getColor(context, android.R.color.white))
    }

    /**
     * Reads the field on each call rather than keeping a cached value.
     */
    fun getDiscountCode(): String = (binding.edit as CustomEditText).getText()

    fun setOnTextChangeListener(listener: (String) -> Unit) {
        textChangeListener = listener
    }

    /**
     * Each setter overwrites the previous lambda, so only one listener of each kind is held.
     */
    fun setOnUseCodeClickListener(listener: (String) -> Unit) {
        useCodeListener = listener
    }
}
