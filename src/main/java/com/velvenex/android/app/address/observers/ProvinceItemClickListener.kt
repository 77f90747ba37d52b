/*
 * Click callback that starts the province picker screen for a result from the address detail
 * screen.
 */
package com.velvenex.android.app.address.observers

import android.content.Intent
import com.velvenex.android.module.address.detail.AddressDetailActivity
import com.velvenex.android.module.address.detail.select.AddressSelectActivity

/**
 * Tapping the province field opens the province-to-post-code picker; its choices come back in
 * onActivityResult under REQUEST_GET_PROVINCE_CODE.
 */
class ProvinceItemClickListener(private val activity: AddressDetailActivity) : () -> Unit {
    /**
     * startActivityForResult is deprecated in the activity API; the suppression keeps the build
     * free of that warning.
     */
    @Suppress("DEPRECATION")
    override fun invoke() {
        activity.startActivityForResult(
            Intent(activity, AddressSelectActivity::class.java),
            AddressDetailActivity.REQUEST_GET_PROVINCE_CODE
        )
    }
}
