package app.resetpassword;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import android.view.View;

import app.auth2.AuthApi;
import app.auth2.AuthRequest;
import app.auth2.SendPasswordResetRequest;
import app.authsettings.ClientSettings;
import app.base.BaseActivity;
import app.firebase.ListenerRegistry;
import app.tasks.TaskImpl;

import com.google.firebase.auth.FirebaseAuth;
import com.velvenex.android.module.auth.resetPassword.ResetPasswordFirebaseActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class for two buttons: action 0 goes back, and any other value sends the reset
 * email.
 */
public final class ResetPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final ResetPasswordFirebaseActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BaseActivity baseActivity = this.activity;
                int i = ResetPasswordFirebaseActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                baseActivity.onBackPressed();
                return;
            default:
                ResetPasswordFirebaseActivity resetPasswordFirebaseActivity = this.activity;
                int i2 = ResetPasswordFirebaseActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(resetPasswordFirebaseActivity, "this$0");
                // Nothing is sent unless the email field passes validation; an invalid entry
                // returns silently and leaves the field to show its own state.
                if (resetPasswordFirebaseActivity.getBinding().emailInput.isValid(TextCleaner.INSTANCE)) {
                    String text = resetPasswordFirebaseActivity.getBinding().emailInput.getText();
                    FirebaseAuth firebaseAuth = resetPasswordFirebaseActivity.firebaseAuth;
                    Intrinsics.checkNotNull(firebaseAuth);
                    // Throws on an empty email before any request object is built.
                    Preconditions.checkNotEmpty(text);
                    Preconditions.checkNotEmpty(text);
                    ClientSettings settings = new ClientSettings(new ClientSettings.Builder());
                    // Request type 1 is set here and again before the request is built; both
                    // assignments must stay in agreement.
                    settings.requestType = 1;
                    AuthApi authApi = firebaseAuth.api;
                    ListenerRegistry registry = firebaseAuth.registry;
                    String tenantId = firebaseAuth.tenantId;
                    Objects.requireNonNull(authApi);
                    settings.requestType = 1;
                    AuthRequest request = new SendPasswordResetRequest(text, settings, tenantId, "sendPasswordResetEmail");
                    request.setRegistry(registry);
                    Task execute = authApi.execute(request);
                    ((TaskImpl) execute).addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ResetPasswordCompleteListener(resetPasswordFirebaseActivity, text));
                    return;
                }
                return;
        }
    }

    public ResetPasswordClickListener(ResetPasswordFirebaseActivity resetPasswordFirebaseActivity, int i) {
        this.action = i;
        this.activity = resetPasswordFirebaseActivity;
    }
}
