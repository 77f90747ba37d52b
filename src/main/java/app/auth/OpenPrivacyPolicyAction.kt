/*
 * Each invoke passes the held activity and the fixed key page_privacy_policy to
 * WebViewActivity.start.
 */
package app.auth

import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.webview.WebViewActivity

/**
 * Link action of the login screen's privacy text: opens the privacy policy page.
 */
class OpenPrivacyPolicyAction(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        WebViewActivity.start(activity, "page_privacy_policy")
    }
}
