/*
 * Adds two InfoDialogFragment helpers for fragments, both shown through childFragmentManager: a
 * success notice with autoDismissMillis 2000, and a cancel/OK prompt whose OK opens LoginActivity.
 */
package app.base

import androidx.fragment.app.Fragment
import app.dialog.InfoDialogFragment
import com.velvenex.android.R
import com.velvenex.android.module.auth.login.LoginActivity

/**
 * Helper cho fragment show success dialog / login prompt
 */
open class MessageFragment : Fragment() {
    fun showSuccessDialog(message: String) {
        // Returns early when the child manager is destroyed, so no dialog transaction is started
        // on it.
        if (childFragmentManager.isDestroyed) return
        val dialog = InfoDialogFragment.create(
            icon = getString(R.string.untitled_correct_fill),
            title = message,
            des = "",
            icoColor = R.color.success_main,
            autoDismissMillis = 2000
        )
        dialog.show(childFragmentManager, "tag_show_dialog")
    }

    fun showLoginDialog() {
        val dialog = InfoDialogFragment.createWithButtons(
            icon = getString(R.string.untitled_circle_fill_2),
            title = getString(R.string.login_dialog_title),
            des = getString(R.string.login_dialog_des),
            leftButton = getString(R.string.cancel),
            rightButton = getString(R.string.ok)
        )
        // Cancel only dismisses; OK launches LoginActivity without dismissing the dialog itself.
        dialog.leftListener = {
            dialog.dismiss()
        }
        dialog.rightListener = {
            LoginActivity.launch(requireContext())
        }
        dialog.show(childFragmentManager, "tag_login")
    }
}
