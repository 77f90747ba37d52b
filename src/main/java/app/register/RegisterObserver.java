/*
 * Observes registration LiveData for the activity, with type selecting the value. Type 0 passes a
 * Boolean result to the activity's static onRegisterResult, and any other value is treated as an
 * ErrorModel.
 */
package app.register;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.module.auth.register.RegisterFirebaseActivity;

public final class RegisterObserver implements Observer {
    // 0: registration result, otherwise: error
    public final int type;
    public final RegisterFirebaseActivity activity;

    public RegisterObserver(RegisterFirebaseActivity registerFirebaseActivity, int type) {
        this.type = type;
        this.activity = registerFirebaseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        RegisterFirebaseActivity registerFirebaseActivity = this.activity;
        switch (this.type) {
            case 0:
                // The cast is checked only at runtime, so a non-Boolean value throws
                // ClassCastException. A null value is passed on unchanged.
                RegisterFirebaseActivity.onRegisterResult(registerFirebaseActivity, (Boolean) obj);
                return;
            default:
                ErrorModel errorModel = (ErrorModel) obj;
                int initialState = RegisterFirebaseActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(registerFirebaseActivity, "this$0");
                // Loading is hidden before the error is shown, and a null error fails the check
                // that comes next.
                registerFirebaseActivity.hideLoading();
                Intrinsics.checkNotNullExpressionValue(errorModel, "result");
                registerFirebaseActivity.showError(errorModel);
                return;
        }
    }
}
