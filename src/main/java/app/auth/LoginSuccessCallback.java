/*
 * Forwards a successful ID-token result to the login activity: kind 0 goes to handleFirebaseSignIn
 * and every other kind to handleFirebaseSignUp.
 */
package app.auth;

import com.google.firebase.auth.GetTokenResult;

import com.velvenex.android.module.auth.login.LoginActivity;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LoginSuccessCallback implements OnSuccessListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginSuccessCallback(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                // The raw result is cast to GetTokenResult, so this listener fits only token
                // tasks; any other result type throws ClassCastException.
                this.activity.handleFirebaseSignIn((GetTokenResult) obj);
                return;
            default:
                this.activity.handleFirebaseSignUp((GetTokenResult) obj);
                return;
        }
    }
}
