/*
 * Gives every screen that extends it shared behaviour. Each resume asks the Play update manager
 * for update info and hands the answer to an update listener, and showUpdateDownloaded puts up a
 * snackbar that stays until its restart action is taken or it is dismissed. Errors go through
 * showError, which picks a message, stops loading and opens either a plain dialog or one whose
 * retry reruns the failed call. The loading hooks are empty here, so only subclasses that override
 * them see a spinner change. Dialogs are shown through the support fragment manager under fixed
 * tags.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.dialog.InfoDialogFragment
import base.UpdateSuccessListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.velvenex.android.R
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.module.auth.login.LoginActivity
import kotlinx.coroutines.launch

/**
 * Base of the app's screens: status-bar style, the shared error and login dialogs, loading hooks
 * and the Play in-app update (a downloaded update is offered for install on resume).
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * lazy defers the factory call to the first getAppUpdateManager, made from onResume at the
     * earliest, so it runs once the activity has a context; the same manager is reused afterwards.
     */
    private val appUpdateManagerLazy = lazy { AppUpdateManagerFactory.create(this) }

    fun getAppUpdateManager(): AppUpdateManager = appUpdateManagerLazy.value

    override fun onResume() {
        super.onResume()
        // A listener is added on every resume, so the update check repeats each time the screen
        // comes back to the foreground.
        getAppUpdateManager().appUpdateInfo.addOnSuccessListener(UpdateSuccessListener(this, 0))
    }

    /**
     * Offers to install an update that finished downloading; the action restarts into it.
     */
    fun showUpdateDownloaded() {
        Snackbar.make(findViewById<View>(android.R.id.content), R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.update_restart, ClickDispatcher(this))
            .show()
    }

    /**
     * Hooks for screens with a loading view; the base screen has none.
     */
    open fun showLoading() {}

    open fun hideLoading() {}

    open fun hideLoadingState() {}

    /**
     * The status bar is transparent over the content (SystemUISpaceView keeps the room for it),
     * with dark icons for light screens.
     */
    fun setLightStatusBar() {
        window.statusBarColor = Color.TRANSPARENT
        // Assigning rather than or-ing replaces every earlier flag. The fullscreen and stable
        // flags let content lay out under the status bar, and the light flag gives dark icons.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * As setLightStatusBar, with light icons for dark or coloured screen tops.
     */
    fun clearLightStatusBar() {
        window.statusBarColor = Color.TRANSPARENT
        // Same assignment without the light flag, which is what turns earlier dark icons off.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    fun showErrorDialog(title: String, description: String) {
        InfoDialogFragment.create(
            icon = getString(R.string.untitled_wrong_fill),
            title = title,
            des = description,
            centerButton = getString(R.string.ok)
        ).show(supportFragmentManager, "tag_error")
    }

    /**
     * Stops the loading state and shows the error; an error that carries its retry call offers a
     * retry button that runs it on this screen's lifecycle scope.
     */
    open fun showError(error: ErrorModel) {
        // Called first so a spinner from the failed request is gone before the dialog appears.
        hideLoading()
        // Connection and timeout errors always get fixed texts. Any other error uses the server's
        // message, or the generic text when that message is empty; an empty msgFromServer, for
        // example, gives error_something_wrong.
        val message = when (error.error) {
            Error.NO_INTERNET_CONNECTION -> getString(R.string.error_no_internet)
            Error.TIMEOUT -> getString(R.string.error_timeout)
            else -> error.msgFromServer.ifEmpty { getString(R.string.error_something_wrong) }
        }
        if (error.errorCall == null) {
            // Without a retry call, the message goes in the title and the description is left
            // blank.
            showErrorDialog(message, "")
            return
        }
        val dialog = InfoDialogFragment.createWithButtons(
            icon = getString(R.string.untitled_wrong_fill),
            title = message,
            leftButton = getString(R.string.cancel),
            rightButton = getString(R.string.retry)
        )
        // Retry shows loading again and reruns the failed call in lifecycleScope, which is
        // cancelled if the activity is destroyed before the call finishes.
        dialog.rightListener = {
            showLoading()
            lifecycleScope.launch { ErrorDialogCoroutine(error) }
        }
        dialog.show(supportFragmentManager, "tag_error")
    }

    fun showLoginDialog() {
        val dialog = InfoDialogFragment.createWithButtons(
            icon = getString(R.string.untitled_circle_fill_2),
            title = getString(R.string.login_dialog_title),
            des = getString(R.string.login_dialog_des),
            leftButton = getString(R.string.cancel),
            rightButton = getString(R.string.ok)
        )
        dialog.rightListener = {
            LoginActivity.launch(this)
        }
        dialog.show(supportFragmentManager, "tag_login")
    }

    /**
     * A success dialog that closes itself after two seconds.
     */
    fun showSuccessDialog(message: String) {
        InfoDialogFragment.create(
            icon = getString(R.string.untitled_correct_fill),
            title = message,
            des = "",
            icoColor = R.color.success_main,
            autoDismissMillis = 2000
        ).show(supportFragmentManager, "tag_show_dialog")
    }

    /**
     * Hides the soft keyboard of the activity's focused view, if any.
     */
    fun hideKeyboard(activity: Activity) {
        // With nothing focused there is no window token to use, so the method does nothing.
        val view = activity.currentFocus ?: return
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
