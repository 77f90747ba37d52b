/*
 * Function object that forwards a toolbar back tap to onBackPressed of the activity it was built
 * with.
 */
package com.velvenex.android.module.setting.notification

/**
 * Toolbar back action of the notification setting screen.
 */
class NotificationBackListener(private val binding: NotificationSettingActivity) : () -> Unit {
    override fun invoke() {
        binding.onBackPressed()
    }
}
