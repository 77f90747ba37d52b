/*
 * Click callback that hands the toolbar back tap to the address detail screen's onBackPressed.
 */
package com.velvenex.android.app.address.observers

import com.velvenex.android.module.address.detail.AddressDetailActivity

/**
 * Toolbar back button; goes through onBackPressed, so unsaved input asks before leaving.
 */
class BackButtonListener(private val activity: AddressDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
