/*
 * Displays a delivery address and the receiver's name, inflated from widget_address_chat.
 * setAddress hides the block when the model has no _id. It then fills the address line by
 * formatting order_address_customer with the joined address parts and the phone number.
 */
package com.velvenex.android.utility.customview.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.velvenex.android.R
import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.utility.customview.view.CustomTextView
import ui.binding.ProfileOptionBinding
import app.ui.widget.hide
import app.ui.widget.show

class AddressChatWidget @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : LinearLayout(context, attr, 0){
    lateinit var binding : ProfileOptionBinding
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_address_chat, this,false);
        addView(view)
        val layout = view as ConstraintLayout
        val address = ViewBindings.findChildViewById<CustomTextView>(view, R.id.layout_address_address)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout_address_address))
        val name = ViewBindings.findChildViewById<CustomTextView>(view, R.id.layout_address_name)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout_address_name))
        binding = ProfileOptionBinding(layout, layout, address, name, 2)
    }
    fun setAddress(model : AddressModel?){
        // A null model and an empty _id both take the hide branch. The text views are still
        // written below, so if the block is shown later it displays these values.
        if (model?._id.isNullOrEmpty()) {
            binding.layoutAddress.hide()
        } else {
            binding.layoutAddress.show()
        }
        // The parts are joined with single spaces, and the string template writes any null model
        // or null field as the text null. For example, with district null and the other fields
        // set, that slot reads null.
        val addressFull = "${model?.address} ${model?.subDistrict} ${model?.district} ${model?.province} ${model?.postalCode}"
        val tel = model?.tel
        binding.address.text = String.format(context.getString(R.string.order_address_customer),addressFull,tel)
        binding.name.text = model?.receiverName

    }
}
