/*
 * Handles two buttons on the registration screen, chosen by type: 0 goes back and any other value
 * tries to sign up. Sign-up validates the email and password inputs, shows the loading view, and
 * asks Firebase Authentication to create the account. The result of that task goes to a
 * FirebaseTaskCallback built around the activity. If either input fails validation, nothing more
 * happens.
 */
package app.register;

import android.view.View;

import app.auth.FirebaseTaskCallback;

import com.google.firebase.auth.FirebaseAuth;
import com.velvenex.android.module.auth.register.RegisterFirebaseActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import java.util.Objects;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import kotlin.jvm.internal.Intrinsics;

import app.ui.widget.ViewUtils;

public final class RegisterClickListener implements View.OnClickListener {
    // 0: back button, otherwise: register button
    public final int type;
    public final RegisterFirebaseActivity activity;

    public RegisterClickListener(RegisterFirebaseActivity registerFirebaseActivity, int type) {
        this.type = type;
        this.activity = registerFirebaseActivity;
    }

    @Override
    public final void onClick(View view) {
        RegisterFirebaseActivity registerFirebaseActivity = this.activity;
        switch (this.type) {
            case 0:
                int stateOnBack = RegisterFirebaseActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(registerFirebaseActivity, "this$0");
                registerFirebaseActivity.onBackPressed();
                return;
            default:
                int stateOnRegister = RegisterFirebaseActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(registerFirebaseActivity, "this$0");
                // The email result is stored first, so both validators run on every click even
                // when the email is invalid.
                boolean emailValid = registerFirebaseActivity.getBinding().inputEmail.validate(EmailValidator.INSTANCE);
                if (!registerFirebaseActivity.getBinding().inputPassword.validate(PasswordValidator.INSTANCE) ? false : emailValid) {
                    String email = registerFirebaseActivity.getBinding().inputEmail.getText();
                    String password = registerFirebaseActivity.getBinding().inputPassword.getText();
                    CustomLoading customLoading = registerFirebaseActivity.getBinding().loading;
                    Intrinsics.checkNotNullExpressionValue(customLoading, "binding.loading");
                    // Loading is shown before the request starts, and this listener never hides it
                    // again.
                    ViewUtils.show(customLoading);
                    FirebaseAuth firebaseAuth = registerFirebaseActivity.firebaseAuth;
                    // The activity's FirebaseAuth must already be set when the button is pressed.
                    Intrinsics.checkNotNull(firebaseAuth);
                    // Either string being empty throws here, after the loading view is already
                    // visible.
                    Preconditions.checkNotEmpty(email);
                    Preconditions.checkNotEmpty(password);
                    Task task = firebaseAuth.createUserWithEmailAndPassword(email, password);
                    FirebaseTaskCallback firebaseTaskCallback = new FirebaseTaskCallback(registerFirebaseActivity);
                    Task taskImpl = task;
                    Objects.requireNonNull(taskImpl);
                    // The callback is attached on the main-thread executor and receives the task result.
                    taskImpl.addOnCompleteListener(TaskExecutors.MAIN_THREAD, firebaseTaskCallback);
                    return;
                }
                return;
        }
    }
}
