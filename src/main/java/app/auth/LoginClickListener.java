package app.auth;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.velvenex.android.module.auth.login.LoginFirebaseActivity;
import com.velvenex.android.module.auth.resetPassword.ResetPasswordFirebaseActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import java.util.Objects;

import app.auth2.eb_2;
import app.auth2.oc_2;
import app.auth2.qa_2;

import o9.g0_2;

import app.base.BaseActivity;
import pi.Intrinsics;
import app.ui.widget.ViewUtils;

/**
 * One click listener for the login screen; kind 0 goes back, 1 opens password reset, any other
 * value submits credentials.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginFirebaseActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    BaseActivity activity = this.activity;
                    int state = LoginFirebaseActivity.INITIAL_STATE;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.onBackPressed();
                }
                break;
            case 1:
                {
                    Context activity = this.activity;
                    int state = LoginFirebaseActivity.INITIAL_STATE;


                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.startActivity(new Intent(activity, ResetPasswordFirebaseActivity.class));
                }
                break;
            default:
                {
                    LoginFirebaseActivity activity = this.activity;
                    int state = LoginFirebaseActivity.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Email is validated before the password, so both fields show their errors
                    // even when the email already failed.
                    boolean emailValid = activity.getBinding().emailInput.validate(TrimTextFunction.INSTANCE);
                    // Sign-in goes ahead only when both fields are valid.
                    if (!activity.getBinding().passwordInput.validate(NormalizeTextFunction.INSTANCE) ? false : emailValid) {
                        String text = activity.getBinding().emailInput.getText();
                        String text1 = activity.getBinding().passwordInput.getText();
                        CustomLoading loading = activity.getBinding().loading;
                        Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
                        ViewUtils.show(loading);
                        FirebaseAuth auth = activity.auth;
                        Intrinsics.checkNotNull(auth);
                        // These calls reject empty email or password before the request is built.
                        com.google.android.gms.common.internal.a_2.e(text);
                        com.google.android.gms.common.internal.a_2.e(text1);
                        qa_2 authApi = auth.e;
                        f9.c_2 app = auth.a;
                        String tenantId = auth.i;
                        g0_2 signInCallback = new g0_2(auth);
                        Objects.requireNonNull(authApi);
                        // The request carries the tenant id, the app and a callback bound to this
                        // FirebaseAuth, so the signed-in user is applied to this auth instance.
                        oc_2 request = new eb_2(text, text1, tenantId);
                        request.e(app);
                        request.c(signInCallback);
                        a7.Task task = authApi.a(request);
                        FirebaseTaskCallback callback = new FirebaseTaskCallback(activity);
                        a7.r_2 taskImpl = (a7.r_2) task;
                        Objects.requireNonNull(taskImpl);
                        // Completion goes to FirebaseTaskCallback kind 0, which fetches the ID
                        // token or shows the login failure.
                        taskImpl.e(a7.i_2.a, callback);
                    }
                }
                break;
        }
    }

    public LoginClickListener(LoginFirebaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
