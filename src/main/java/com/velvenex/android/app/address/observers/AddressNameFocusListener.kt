/*
 * Focus callback tied to the shipping address name field.
 */
package com.velvenex.android.app.address.observers

import com.velvenex.android.module.address.detail.AddressDetailActivity

/**
 * Focusing the address name box clears its error mark while the user types.
 */
class AddressNameFocusListener(private val activity: AddressDetailActivity) : (Boolean) -> Unit {
    override fun invoke(hasFocus: Boolean) {
        // Only gaining focus acts; blur leaves the error state as it is.
        if (hasFocus) activity.binding.addressAddShippingAddressName.setErrorState(false)
    }
}
