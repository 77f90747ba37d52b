/*
 * Each invoke passes the held activity and the fixed key page_term_conditions to
 * WebViewActivity.start, with no other state.
 */
package app.auth

import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.webview.WebViewActivity

/**
 * Link action of the login screen's terms text: opens the terms and conditions page.
 */
class OpenTermsConditionsAction(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        WebViewActivity.start(activity, "page_term_conditions")
    }
}
