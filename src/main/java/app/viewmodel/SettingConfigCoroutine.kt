/*
 * Fetches the app config through the setting view model's repository.
 */
package app.viewmodel

class SettingConfigCoroutine(
    private val settingConfigViewModel: SettingViewModel,

    ) {

    suspend fun getConfigApp() = settingConfigViewModel.settingRepository.getConfigApp()

}
