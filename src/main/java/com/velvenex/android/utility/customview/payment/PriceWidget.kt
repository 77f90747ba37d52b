/*
 * Renders an order's price breakdown: product total, delivery charge, discount and discount-code
 * amount, each as a baht string. The constructor reads an XML flag into hideDiscountCode, and
 * setPrice fills the texts and toggles which rows are visible. The flag is only consulted inside
 * setPrice, so changing it in code takes effect on the next call.
 */
package com.velvenex.android.utility.customview.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.velvenex.android.R
import com.velvenex.android.model.payment.PriceWidgetModel

import app.ui.widget.hide
import app.ui.widget.show

import app.auth2.CustomEditTextBinding

import utils.ShareUtils

class PriceWidget : LinearLayout {

    lateinit var binding: CustomEditTextBinding

    // When set, the discount code rows are always shown
    var hideDiscountCode = false

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        val view: View = LayoutInflater.from(context).inflate(R.layout.widget_price, this, false)
        addView(view)

        view.let {
            binding = CustomEditTextBinding.bind(view)
            attrs?.let {
                val arr = context.obtainStyledAttributes(attrs, R.styleable.PriceWidget)
                // Index 0 is the first attribute of the PriceWidget styleable, and a missing value
                // means false; the array must not be read after recycle.
                hideDiscountCode = arr.getBoolean(0, false)
                arr.recycle()
            }
        }
    }

    fun setPrice(model: PriceWidgetModel) {
        binding.priceWidgetOrderTotalProductPrice.text = String.format(context.getString(R.string.baht), ShareUtils.formatNumber(model.totalProductPrice.toString()))
        binding.priceWidgetOrderTotalCarryDeliveryPrice.text = String.format(context.getString(R.string.baht), ShareUtils.formatNumber(model.totalCarryDeliveryPrice.toString()))

        binding.priceWidgetOrderDiscount.text = String.format(context.getString(R.string.baht_discount), ShareUtils.formatNumber(model.discount.toString()))
        binding.priceWidgetOrderDiscountCode.text = String.format(context.getString(R.string.baht_discount), ShareUtils.formatNumber(model.discount_code.toString()))

        // Elvis binds tighter than ==, so null counts as 0.0: a null or 0.0 discount hides both
        // views, while 50.0 shows them.
        if (model.discount ?: 0.0 == 0.0) {
            binding.priceWidgetOrderDiscount.hide()
            binding.priceWidgetOrderDiscountText.hide()
        } else {
            binding.priceWidgetOrderDiscount.show()
            binding.priceWidgetOrderDiscountText.show()
        }

        if (hideDiscountCode) {
            binding.priceWidgetOrderDiscountCode.show()
            binding.priceWidgetOrderDiscountCodeText.show()
        } else {
            // Without the flag, the discount-code rows follow the same null-or-zero rule as the
            // discount rows.
            if (model.discount_code ?: 0.0 == 0.0) {
                binding.priceWidgetOrderDiscountCode.hide()
                binding.priceWidgetOrderDiscountCodeText.hide()
            } else {
                binding.priceWidgetOrderDiscountCode.show()
                binding.priceWidgetOrderDiscountCodeText.show()
            }
        }
    }
}
