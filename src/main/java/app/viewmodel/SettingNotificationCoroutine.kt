/*
 * Fetches notification settings through the setting view model's settingRepository.
 */
package app.viewmodel

class SettingNotificationCoroutine(
    private val settingNotificationViewModel: SettingViewModel,
) {
    suspend fun getNotificationSetting() = settingNotificationViewModel.settingRepository.getNotificationSetting()
}
