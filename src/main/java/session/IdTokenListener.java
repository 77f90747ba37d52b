/*
 * Receives the result of a successful ID-token fetch and passes it to onFirebaseTokenReceived of
 * the activity given at construction. The constructor that is used fixes kind: 0 always pairs with
 * a LoginFirebaseActivity and 1 with a RegisterFirebaseActivity, so the casts in onSuccess always
 * match. Only success reaches this listener; a failed fetch is not delivered here.
 */
package session;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.GetTokenResult;
import com.velvenex.android.module.auth.login.LoginFirebaseActivity;
import com.velvenex.android.module.auth.register.RegisterFirebaseActivity;

/**
 * Hands the fetched Firebase ID token to the login or register screen that started the sign-in;
 * kind picks the screen and target holds it.
 */
public final class IdTokenListener implements OnSuccessListener<GetTokenResult> {
    public final int kind;
    /**
     * target is typed as Object so one field can hold either activity; kind tells onSuccess which
     * cast to apply.
     */
    public final Object target;

    public IdTokenListener(LoginFirebaseActivity activity) {
        kind = 0;
        this.target = activity;
    }

    public IdTokenListener(RegisterFirebaseActivity activity) {
        kind = 1;
        this.target = activity;
    }

    @Override
    public final void onSuccess(GetTokenResult result) {
        switch (kind) {
            case 0:
                ((LoginFirebaseActivity) this.target).onFirebaseTokenReceived(result);
                return;
            // The default branch covers kind 1, the only other value either constructor sets.
            default:
                ((RegisterFirebaseActivity) this.target).onFirebaseTokenReceived(result);
                return;
        }
    }
}
