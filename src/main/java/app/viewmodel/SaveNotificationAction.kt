/*
 * Sends notification settings through the repository in a coroutine scoped to the
 * SettingViewModel, returning before it completes.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import com.velvenex.android.model.user.settingnoti.SettingNotificationModelRequest
import kotlinx.coroutines.launch

fun SettingViewModel.setNotificationSetting(request: SettingNotificationModelRequest) {
    viewModelScope.launch {
        settingRepository.setNotificationSetting(request)
    }
}
