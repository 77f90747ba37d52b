/*
 * Zero-argument callback for the reset password screen that opens the login screen through
 * LoginActivity.launch, using the held activity as the starting context.
 */
package app.resetpassword

import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.auth.resetPassword.ResetPasswordFirebaseActivity
import kotlin.jvm.internal.Lambda

class LoginRedirectAction : Lambda <  kotlin.Unit >, Function0 <  kotlin.Unit >  {
    val activity: ResetPasswordFirebaseActivity

    constructor( activity: ResetPasswordFirebaseActivity ) : super(
        0
    ) {
        this.activity = activity
    }

    override fun  invoke(): Unit {
        return LoginActivity.launch( this.activity)
    }
}
