/*
 * Callback that calls logoutAndGoToLogin on the given SplashScreenActivity when invoked.
 */
package app.splash

import com.velvenex.android.module.splashScreen.SplashScreenActivity

class SplashScreenAction(
    private val activity: SplashScreenActivity,
): () -> Unit {
    override fun invoke() {
        activity.logoutAndGoToLogin()
    }
}
