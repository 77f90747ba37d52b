/*
 * Inflates the payment detail layout as a child of this LinearLayout and exposes its binding so
 * callers can fill in the views. A click callback with the same shape as the payment method list's
 * can be stored.
 */
package com.velvenex.android.utility.customview.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.velvenex.android.R
import com.velvenex.android.model.payment.PaymentMethodModel

import app.auth2.ShareItemBinding

class PaymentWidget : LinearLayout {

    lateinit var binding: ShareItemBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        val view: View = LayoutInflater.from(context).inflate(R.layout.widget_payment_detail, this, false)
        addView(view)

        view.let {
            binding = ShareItemBinding.bind(view)
        }
    }

    private var onItemClickListener: ((PaymentMethodModel, Int) -> Unit)? = null
    fun setOnItemClickListener(listener: (PaymentMethodModel, Int) -> Unit) {
        onItemClickListener = listener
    }
}
