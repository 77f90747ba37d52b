/*
 * Handles the three Facebook SDK outcomes for the login screen. Success needs the activity's
 * FirebaseAuth and registers the completion listener with the activity, so the Tasks API detaches
 * it when the activity stops. Cancel is ignored without any message, and an error opens the
 * login-failed dialog built from two string resources.
 */
package app.auth;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.velvenex.android.R;
import com.velvenex.android.module.auth.login.LoginActivity;

/**
 * Facebook login result for the login screen: the access token is exchanged for a Firebase
 * sign-in, which then continues like the Google path through LoginTaskListener kind 1.
 */
public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final LoginActivity activity;

    public FacebookLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult result) {
        AuthCredential credential = FacebookAuthProvider.getCredential(result.getAccessToken().getToken());
        FirebaseAuth firebaseAuth = activity.getFirebaseAuth();
        // Without a FirebaseAuth instance on the activity, the successful Facebook login goes no
        // further and no message is shown.
        if (firebaseAuth == null) {
            return;
        }
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(activity, new LoginTaskListener(activity, 1));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        // Every SDK error gets the same generic title and text; the exception's details are not
        // shown.
        activity.showErrorDialog(activity.getString(R.string.login_not_success), activity.getString(R.string.login_not_success_des));
    }
}
