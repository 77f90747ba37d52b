/*
 * Receives the result of an app update info request and, depending on kind, either starts a
 * flexible in-app update or asks the activity to show that a downloaded update is ready.
 */
package base

import app.base.BaseActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * kind 1 starts a flexible update when one is available; kind 0 offers to install an update that
 * has finished downloading.
 */
class UpdateSuccessListener(private val activity: BaseActivity, private val kind: Int) :
    OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(info: AppUpdateInfo) {
        // Any kind other than 1 falls to the downloaded-update check, not only 0.
        when (kind) {
            1 -> {
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    // The update flow's outcome returns to the activity's onActivityResult under
                    // REQUEST_CODE_UPDATE.
                    activity.getAppUpdateManager()
                        .startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, REQUEST_CODE_UPDATE)
                }
            }
            else -> {
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    activity.showUpdateDownloaded()
                }
            }
        }
    }

    companion object {
        const val REQUEST_CODE_UPDATE = 530
    }
}
