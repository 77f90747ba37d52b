package app.register;

import a7.g_2;
import a7.i_2;
import a7.r_2;

import android.view.View;

import app.auth.FirebaseTaskCallback;

import com.google.firebase.auth.FirebaseAuth;
import com.velvenex.android.module.auth.register.RegisterFirebaseActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import java.util.Objects;

import app.auth2.oc_2;
import app.auth2.qa_2;
import app.auth2.sa_2;

import o9.g0_2;

import app.ui.widget.ViewUtils;

/**
 * The type field picks the action: 0 goes back, any other value submits the form.
 */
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
                pi.f_2.r(registerFirebaseActivity, "this$0");
                registerFirebaseActivity.onBackPressed();
                return;
            default:
                int stateOnRegister = RegisterFirebaseActivity.INITIAL_STATE;
                pi.f_2.r(registerFirebaseActivity, "this$0");
                // Both fields are validated before checking the result, so each shows its own
                // error.
                boolean emailValid = registerFirebaseActivity.getBinding().inputEmail.validate(EmailValidator.INSTANCE);
                // Proceeds only when both password and email are valid; otherwise nothing happens.
                if (!registerFirebaseActivity.getBinding().inputPassword.validate(PasswordValidator.INSTANCE) ? false : emailValid) {
                    String email = registerFirebaseActivity.getBinding().inputEmail.getText();
                    String password = registerFirebaseActivity.getBinding().inputPassword.getText();
                    CustomLoading customLoading = registerFirebaseActivity.getBinding().loading;
                    pi.f_2.q(customLoading, "binding.loading");
                    // Loading is shown before the request; hiding it is left to the result and
                    // error paths.
                    ViewUtils.show(customLoading);
                    FirebaseAuth firebaseAuth = registerFirebaseActivity.firebaseAuth;
                    pi.f_2.p(firebaseAuth);
                    com.google.android.gms.common.internal.a_2.e(email);
                    com.google.android.gms.common.internal.a_2.e(password);
                    qa_2 authApi = firebaseAuth.e;
                    f9.c_2 app = firebaseAuth.a;
                    String authParam = firebaseAuth.i;
                    g0_2 callback = new g0_2(firebaseAuth);
                    Objects.requireNonNull(authApi);
                    oc_2 request = new sa_2(email, password, authParam);
                    request.e(app);
                    request.c(callback);
                    g_2 task = authApi.a(request);
                    FirebaseTaskCallback firebaseTaskCallback = new FirebaseTaskCallback(registerFirebaseActivity);
                    r_2 taskImpl = (r_2) task;
                    Objects.requireNonNull(taskImpl);
                    // The callback is attached on the i_2.a executor and receives the task result.
                    taskImpl.e(i_2.a, firebaseTaskCallback);
                    return;
                }
                return;
        }
    }
}
