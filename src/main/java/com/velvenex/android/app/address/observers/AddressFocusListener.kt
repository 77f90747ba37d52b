/*
 * Focus callback tied to the shipping address field.
 */
package com.velvenex.android.app.address.observers

import com.velvenex.android.module.address.detail.AddressDetailActivity

/**
 * Focusing the address box clears its error mark while the user types.
 */
class AddressFocusListener(private val activity: AddressDetailActivity) : (Boolean) -> Unit {
    override fun invoke(hasFocus: Boolean) {
        // Losing focus changes nothing, so the mark stays off until other code sets it again.
        if (hasFocus) activity.binding.addressAddShippingAddress.setErrorState(false)
    }
}
