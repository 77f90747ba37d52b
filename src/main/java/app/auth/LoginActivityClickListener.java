/*
 * Serves several buttons of the login screen through one class: each instance is built with a
 * fixed kind and the activity, and onClick turns that kind into one action on that activity. Two
 * kinds start external sign-in flows whose results are delivered later, not to this listener. The
 * other kinds either call back into the activity or start another screen with a plain intent, so
 * the listener holds no state beyond the two final fields.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.velvenex.android.module.auth.login.LoginActivity;
import com.velvenex.android.module.auth.login.LoginFirebaseActivity;
import com.velvenex.android.module.auth.register.RegisterFirebaseActivity;

import java.util.Arrays;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class LoginActivityClickListener implements View.OnClickListener {
    /**
     * Final and set only by the constructor, so an instance always performs the same action.
     */
    public final int kind;
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        // kind selects the action. 0 delegates to the activity, 1 starts Facebook login and 2
        // starts Google sign-in. 3 opens the Firebase login screen and anything else opens the
        // register screen.
        switch (this.kind) {
            case 0:
                activity.onLoginClick(view);
                return;
            case 1: {
                LoginActivity activity = this.activity;
                int i = LoginActivity.STABLE_FLAGS;
                // checkNotNullParameter throws NullPointerException when activity is null, so a
                // listener built with a null activity fails on click rather than at construction.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                LoginManager loginManager = LoginManager.getInstance();
                CallbackManager callbackManager = activity.getFacebookCallbackManager();
                FacebookLoginCallback facebookCallback = new FacebookLoginCallback(activity);
                // Registered before launching, so the result for the login request code reaches
                // FacebookLoginCallback.
                loginManager.registerCallback(callbackManager, facebookCallback);

                // getInstance returns the SDK's single LoginManager, so this is the same instance
                // the callback was registered on.
                LoginManager readLoginManager = LoginManager.getInstance();
                // Only the public_profile and email read permissions are requested.
                Collection<String> collection = Arrays.asList(new String[]{"public_profile", "email"});
                // The result comes back through onActivityResult to the callback manager.
                readLoginManager.logInWithReadPermissions(activity, collection);
                return;
            }
            case 2: {
                LoginActivity activity2 = this.activity;
                int i = LoginActivity.STABLE_FLAGS;
                // Same null check as in the Facebook case.
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intent intent = null;
                GoogleSignInClient googleSignInClient = activity2.getGoogleSignInClient();
                if (googleSignInClient != null) {
                    intent = googleSignInClient.getSignInIntent();
                }
                // The result comes back to this activity with request code 101.
                activity2.startActivityForResult(intent, 101);
                return;
            }
            case 3: {
                Context activity3 = this.activity;
                int i = LoginActivity.STABLE_FLAGS;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // Started with no flags, unlike the screens LoginActivityObserver opens.
                activity3.startActivity(new Intent(activity3, LoginFirebaseActivity.class));
                return;
            }
            default: {
                Context activity4 = this.activity;
                int i = LoginActivity.STABLE_FLAGS;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                activity4.startActivity(new Intent(activity4, RegisterFirebaseActivity.class));
                return;
            }
        }
    }

    /**
     * Takes the activity first and the kind second, the reverse of the field order.
     */
    public LoginActivityClickListener(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }
}
