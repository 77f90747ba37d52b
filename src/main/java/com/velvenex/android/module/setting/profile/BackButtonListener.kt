/*
 * Function object that forwards a toolbar back tap to onBackPressed of the given
 * ProfileSelectActivity.
 */
package com.velvenex.android.module.setting.profile

/**
 * Toolbar back action of the avatar picker.
 */
class BackButtonListener(private val binding: ProfileSelectActivity) : () -> Unit {
    override fun invoke() {
        binding.onBackPressed()
    }
}
