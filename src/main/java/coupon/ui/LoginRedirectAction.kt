/*
 * Adapts a CouponShareDialog into a () -> Unit callback that launches LoginActivity from its
 * context.
 */
package coupon.ui

import com.velvenex.android.module.auth.login.LoginActivity

class LoginRedirectAction(private val dialog: CouponShareDialog) : () -> Unit {
    override fun invoke() {
        LoginActivity.launch(dialog.requireContext())
    }
}
