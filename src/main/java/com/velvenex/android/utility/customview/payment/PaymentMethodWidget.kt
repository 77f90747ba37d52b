/*
 * Shows a fixed list of two payment methods in a RecyclerView and stores a callback for item
 * clicks. The constructor inflates and binds the layout. It builds one model per method from two
 * parallel resource arrays and hands the list to the adapter. The adapter's click listener is
 * given this widget, and the callback sits in a public field.
 */
package com.velvenex.android.utility.customview.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.velvenex.android.R
import com.velvenex.android.model.payment.PaymentMethodModel
import com.velvenex.android.model.payment.PaymentMethodType

import pf.PaymentMethodAdapter
import pf.PaymentMethodClickListener

import databinding.AdsListBinding

class PaymentMethodWidget : LinearLayout {

    lateinit var binding: AdsListBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        // Inflated without attaching, so the returned view is the layout root itself, which is
        // then added as a child of this widget.
        val view: View = LayoutInflater.from(context).inflate(R.layout.widget_payment_method, this, false)
        addView(view)

        view.let {
            binding = AdsListBinding.bind(view)
            val listData = mutableListOf<PaymentMethodModel>()
            val imageArray = context.resources.obtainTypedArray(R.array.payment_method_img)
            val stringArray = context.resources.getStringArray(R.array.payment_method_text)
            // Position i in the image and text arrays describes the same method, so each array
            // needs at least two entries; an image entry that is not a resource yields id 0.
            listData.add(PaymentMethodModel(imageArray.getResourceId(0, 0), stringArray[0], PaymentMethodType.RABBIT_LINE_PAY))
            listData.add(PaymentMethodModel(imageArray.getResourceId(1, 0), stringArray[1], PaymentMethodType.QR_PROMPT_PAY))
            val adapter = PaymentMethodAdapter(listData)
            adapter.setListener(PaymentMethodClickListener(this))
            binding.recycleView.adapter = adapter
        }
    }

    @JvmField
    var onItemClickListener: ((PaymentMethodModel, Int) -> Unit)? = null
    fun setOnItemClickListener(listener: (PaymentMethodModel, Int) -> Unit) {
        onItemClickListener = listener
    }
}
