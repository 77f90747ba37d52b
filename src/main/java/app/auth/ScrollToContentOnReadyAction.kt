/*
 * Reads the scroll view from the activity's binding on each focus gain, so the binding must exist
 * by then.
 */
package app.auth

import android.view.View
import com.velvenex.android.module.auth.login.LoginFirebaseActivity

/**
 * Focus listener of the password field: once the field gains focus and the keyboard has had time
 * to open, the form is scrolled to its end so the login button stays in view.
 */
class ScrollToContentOnReadyAction(private val activity: LoginFirebaseActivity) : (Boolean) -> Unit {
    override fun invoke(hasFocus: Boolean) {
        if (hasFocus) {
            val scrollView = activity.binding.scrollView
            // Losing focus posts nothing and leaves an already posted scroll pending.
            scrollView.postDelayed({ scrollView.fullScroll(View.FOCUS_DOWN) }, 300L)
        }
    }
}
