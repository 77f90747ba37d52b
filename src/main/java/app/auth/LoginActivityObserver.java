/*
 * Receives values from the login screen's lifecycle-observed sources and routes each one either to
 * the next screen or back to the activity. The kind given at construction fixes how the incoming
 * Object is cast, so an instance must observe a source of that kind's type or onChanged fails with
 * ClassCastException. The anonymous and tag-check results are handled here: the anonymous path
 * stores the user type and token in SecurePrefs before opening the main screen, and the tag check
 * picks between brand selection and the main screen. Member, persistent-user and error results go
 * to the activity's own methods.
 */
package app.auth;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.prefs.SecurePrefs;

import com.velvenex.android.model.auth.login.PersistentUser;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.taguser.CheckTagUserModel;
import com.velvenex.android.model.user.AnonymousModel;
import com.velvenex.android.model.user.MemberModel;
import com.velvenex.android.module.auth.login.LoginActivity;
import com.velvenex.android.module.auth.login.SelectBrandAfterLoginActivity;
import com.velvenex.android.module.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginActivityObserver implements Observer {
    /**
     * Fixed at construction; each instance handles one result type.
     */
    public final int kind;
    public final LoginActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // kind selects the result type: 0 is an anonymous user, 1 a tag-user check, 2 a member and
        // 3 a persistent user. Anything else is an error.
        switch (this.kind) {
            case 0:
                LoginActivity activity = this.activity;
                // A null value fails later at getToken with NullPointerException.
                AnonymousModel anonymousModel = (AnonymousModel) obj;
                int i = LoginActivity.STABLE_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The loading indicator is hidden before navigating. Kinds 2 and 3 hand the result
                // to the activity without hiding it here.
                activity.hideLoading();
                // The guest token is kept as the session's token, marked as an anonymous user.
                SecurePrefs.INSTANCE.putString("user_type", "type_anonymous");
                // Both keys are written before MainActivity is started.
                SecurePrefs.INSTANCE.putString("token", anonymousModel.getToken());
                Intent intent = new Intent(activity, MainActivity.class);
                // The same flag value is set on every screen started from this observer.
                intent.setFlags(268468224);
                activity.startActivity(intent);
                return;
            case 1:
                LoginActivity activity2 = this.activity;
                CheckTagUserModel checkTagUserModel = (CheckTagUserModel) obj;
                int i2 = LoginActivity.STABLE_FLAGS;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.hideLoading();
                // Only a brands value equal to FALSE leads to brand selection. Any other value
                // goes to the main screen.
                if (Intrinsics.areEqual(checkTagUserModel.getBrands(), Boolean.FALSE)) {
                    Intent intent2 = new Intent(activity2, SelectBrandAfterLoginActivity.class);
                    intent2.setFlags(268468224);
                    activity2.startActivity(intent2);
                    return;
                }
                Intent intent3 = new Intent(activity2, MainActivity.class);
                intent3.setFlags(268468224);
                activity2.startActivity(intent3);
                return;
            case 2:
                // A null value passes the cast and reaches the activity as null.
                this.activity.onMemberLoaded((MemberModel) obj);
                return;
            case 3:
                this.activity.handleLoginResult((PersistentUser) obj);
                return;
            default:
                LoginActivity activity3 = this.activity;
                ErrorModel errorModel = (ErrorModel) obj;
                int i3 = LoginActivity.STABLE_FLAGS;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // The error path also hides the loading indicator before the activity handles the
                // error.
                activity3.hideLoading();
                // Throws NullPointerException naming result when the error is null, after
                // hideLoading has already run.
                Intrinsics.checkNotNullExpressionValue(errorModel, "result");
                activity3.showError(errorModel);
                return;
        }
    }

    /**
     * Like the click listener, takes the activity first and the kind second.
     */
    public LoginActivityObserver(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }
}
