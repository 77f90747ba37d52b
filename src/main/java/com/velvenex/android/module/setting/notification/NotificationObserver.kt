/*
 * One Observer class serves three LiveData streams of the notification screen, told apart by the
 * eventId fixed at construction. Because of this, value is typed Any? and cast in each branch.
 * Every branch hides the loading view.
 */
package com.velvenex.android.module.setting.notification

import androidx.lifecycle.Observer
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.user.settingnoti.SettingNotificationModel

/**
 * Observer of the notification setting screen; eventId 0 receives the loaded setting, 1 the result
 * of saving it and any other value an error.
 */
class NotificationObserver(
    private val context: NotificationSettingActivity,
    private val eventId: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventId) {
            0 -> {
                // The cast throws if index 0 is ever attached to a stream of another type.
                val setting = value as SettingNotificationModel
                context.hideLoading()
                // The request keeps the shown state, so the next tap sends its opposite.
                val enabled = setting.noti_promotion ?: false
                context.modelRequest.noti_promotion = enabled
                context.binding.switchButton.isChecked = enabled
            }
            1 -> context.hideLoading()
            else -> {
                context.hideLoading()
                // The error is shown only after the loading view is gone.
                context.showError(value as ErrorModel)
            }
        }
    }
}
