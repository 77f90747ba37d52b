/*
 * LiveData observer for the Firebase login screen, with kind choosing the value type: 0 a
 * CheckTagUserModel, 1 a MemberModel, 2 a Boolean login result and any other value an ErrorModel.
 * Kinds 1 and 2 forward to the activity; kind 0 routes the user onward and the error kind shows
 * the message, both after hiding loading.
 */
package app.auth;

import android.content.Intent;

import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.taguser.CheckTagUserModel;
import com.velvenex.android.model.user.MemberModel;
import com.velvenex.android.module.auth.login.LoginFirebaseActivity;
import com.velvenex.android.module.auth.login.SelectBrandAfterLoginActivity;
import com.velvenex.android.module.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final LoginFirebaseActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                {
                    LoginFirebaseActivity activity = this.activity;
                    CheckTagUserModel model = (CheckTagUserModel) value;
                    int state = LoginFirebaseActivity.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.hideLoading();
                    // Only an explicit FALSE for brands leads to brand selection; TRUE or null go
                    // to MainActivity.
                    if (Intrinsics.areEqual(model.getBrands(), Boolean.FALSE)) {
                        Intent intent = new Intent(activity, SelectBrandAfterLoginActivity.class);
                        // 268468224 is FLAG_ACTIVITY_NEW_TASK combined with
                        // FLAG_ACTIVITY_CLEAR_TASK, so the next screen starts a fresh task and the
                        // login screens are removed from the back stack.
                        intent.setFlags(268468224);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.setFlags(268468224);
                        activity.startActivity(intent);
                    }
                }
                break;
            case 1:
                // The casts assume each observed source emits exactly the type its kind expects.
                this.activity.onMemberLoaded((MemberModel) value);
                break;
            case 2:
                this.activity.handleLoginResult((Boolean) value);
                break;
            default:
                {
                    LoginFirebaseActivity activity = this.activity;
                    ErrorModel model = (ErrorModel) value;
                    int state = LoginFirebaseActivity.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.hideLoading();
                    // A null error throws here before showError runs.
                    Intrinsics.checkNotNullExpressionValue(model, "result");
                    activity.showError(model);
                }
                break;
        }
    }

    public LoginObserver(LoginFirebaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
