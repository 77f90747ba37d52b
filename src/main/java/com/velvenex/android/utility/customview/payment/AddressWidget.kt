/*
 * Shows a receiver's address with copy and edit buttons, inflated from widget_address and bound
 * into a DialogMainBinding during init. setAddress decides visibility from the model's ids, writes
 * the formatted address and the name, and attaches click listeners to the copy and edit views.
 * Until it is called, those buttons have no listeners from this class. setEditButtonVisible sets
 * the edit button's visibility separately, and setOnEditAddressClickListener only stores a
 * callback in editClickListener.
 */
package com.velvenex.android.utility.customview.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.ClickDispatcher
import com.velvenex.android.R
import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.utility.customview.view.CustomTextView
import app.auth2.DialogMainBinding
import listener.AddressCopyListener
import app.ui.widget.hide
import app.ui.widget.show

class AddressWidget @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : LinearLayout(context, attr, 0) {

    lateinit var binding: DialogMainBinding
    @JvmField
    var editClickListener: (() -> Unit)? = null

    companion object {
        const val ZERO = 0
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_address, this, false);
        addView(view)
        // This cast throws ClassCastException if the root of widget_address is not a
        // ConstraintLayout; the same root fills both of the first two binding arguments.
        val layout = view as ConstraintLayout
        val address = ViewBindings.findChildViewById<CustomTextView>(view, R.id.layout_address_address)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout_address_address))
        val copy = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.layout_address_copy)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout_address_copy))
        val editBtn = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.layout_address_edit_btn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout_address_edit_btn))
        val name = ViewBindings.findChildViewById<CustomTextView>(view, R.id.layout_address_name)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout_address_name))
        val titleView = ViewBindings.findChildViewById<CustomTextView>(view, R.id.layout_address_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout_address_title))
        val line = ViewBindings.findChildViewById<View>(view, R.id.line_address)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.line_address))
        binding = DialogMainBinding(layout, layout, address, copy, editBtn, name, titleView, line)
    }

    fun setEditButtonVisible(visible: Boolean) {
        // This controls only visibility; setAddress sets the edit view's click listener either
        // way.
        if (visible) {
            (binding.fifthView as LinearLayoutCompat).show()
        } else {
            (binding.fifthView as LinearLayoutCompat).hide()
        }
    }

    fun setAddress(model: AddressModel?) {
        // The block is hidden only when both _id and id are null or empty, so either one alone
        // keeps it visible; a null model hides it.
        if (model?._id.isNullOrEmpty() && model?.id.isNullOrEmpty()) {
            (binding.secondView as ConstraintLayout).hide()
        } else {
            (binding.secondView as ConstraintLayout).show()
        }
        // Uses the same space-joined format as AddressChatWidget, so null parts appear as the text
        // null; this string is also handed to the copy listener.
        val addressFull = "${model?.address} ${model?.subDistrict} ${model?.district} ${model?.province} ${model?.postalCode}"
        val tel = model?.tel

        (binding.thirdView as CustomTextView).text = String.format(context.getString(R.string.order_address_customer), addressFull, tel)
        (binding.sixthView as CustomTextView).text = model?.receiverName

        (binding.fourthView as LinearLayoutCompat).setOnClickListener(AddressCopyListener(model, tel, addressFull, this))
        (binding.fifthView as LinearLayoutCompat).setOnClickListener(ClickDispatcher(this))
    }


    fun setOnEditAddressClickListener(listener: () -> Unit) {
        this.editClickListener = listener
    }
}
