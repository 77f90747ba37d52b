/*
 * Click handling for three buttons on the Firebase login screen, chosen by kind: 0 goes back, 1
 * opens password reset, and any other value validates the form and starts an email and password
 * sign-in. The sign-in task is given a FirebaseTaskCallback on the main thread, which goes on to
 * the token request or shows the failure.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.velvenex.android.module.auth.login.LoginFirebaseActivity;
import com.velvenex.android.module.auth.resetPassword.ResetPasswordFirebaseActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import java.util.Objects;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import app.ui.widget.ViewUtils;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Every kind acts on this activity; kind is fixed at construction.
     */
    public final LoginFirebaseActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    BaseActivity activity = this.activity;
                    int state = LoginFirebaseActivity.INITIAL_STATE;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Back handling is left entirely to the activity.
                    activity.onBackPressed();
                }
                break;
            case 1:
                {
                    Context activity = this.activity;
                    int state = LoginFirebaseActivity.INITIAL_STATE;


                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Opens the reset screen on top of login with no extras.
                    activity.startActivity(new Intent(activity, ResetPasswordFirebaseActivity.class));
                }
                break;
            default:
                {
                    LoginFirebaseActivity activity = this.activity;
                    int state = LoginFirebaseActivity.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Both fields are validated before their results are combined, so a single tap
                    // shows errors on both; email uses TrimTextFunction and password
                    // NormalizeTextFunction.
                    boolean emailValid = activity.getBinding().emailInput.validate(TrimTextFunction.INSTANCE);
                    if (!activity.getBinding().passwordInput.validate(NormalizeTextFunction.INSTANCE) ? false : emailValid) {
                        String text = activity.getBinding().emailInput.getText();
                        String text1 = activity.getBinding().passwordInput.getText();
                        CustomLoading loading = activity.getBinding().loading;
                        Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
                        // Loading is shown before the request; the failure branch of
                        // FirebaseTaskCallback calls hideLoading.
                        ViewUtils.show(loading);
                        FirebaseAuth auth = activity.getAuth();
                        Intrinsics.checkNotNull(auth);
                        // checkNotEmpty throws on a null or empty value, so both fields must be
                        // non-empty once validation passes.
                        Preconditions.checkNotEmpty(text);
                        Preconditions.checkNotEmpty(text1);
                        Task task = auth.signInWithEmailAndPassword(text, text1);
                        FirebaseTaskCallback callback = new FirebaseTaskCallback(activity);
                        Task taskImpl = task;
                        Objects.requireNonNull(taskImpl);
                        // The callback touches views, so it is run on the main thread.
                        taskImpl.addOnCompleteListener(TaskExecutors.MAIN_THREAD, callback);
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
