/*
 * Passes the settings toolbar back tap to the activity's standard back handling.
 */
package app.setting

import com.velvenex.android.module.setting.SettingActivity

/**
 * Toolbar back action of the settings screen.
 */
class SettingBackListener(private val activity: SettingActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
