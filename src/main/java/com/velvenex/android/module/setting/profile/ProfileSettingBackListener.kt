/*
 * Function object that forwards a toolbar back tap to onBackPressed of the profile activity.
 */
package com.velvenex.android.module.setting.profile

/**
 * Toolbar back action of the profile screen.
 */
class ProfileSettingBackListener(private val binding: ProfileSettingActivity) : () -> Unit {
    override fun invoke() {
        binding.onBackPressed()
    }
}
