/*
 * Handles two buttons of the password-reset screen by action code: 0 goes back, and any other
 * value asks Firebase Authentication to send a reset email. The email is sent only when the input
 * passes validation. The result arrives on the main thread at a ResetPasswordCompleteListener that
 * keeps the same address.
 */
package app.resetpassword;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import android.view.View;

import app.base.BaseActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.velvenex.android.module.auth.resetPassword.ResetPasswordFirebaseActivity;

import kotlin.jvm.internal.Intrinsics;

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
                // Validation with TextCleaner.INSTANCE gates the request; an invalid entry returns
                // without any call.
                if (resetPasswordFirebaseActivity.getBinding().emailInput.validate(TextCleaner.INSTANCE)) {
                    String text = resetPasswordFirebaseActivity.getBinding().emailInput.getText();
                    FirebaseAuth firebaseAuth = resetPasswordFirebaseActivity.firebaseAuth;
                    // firebaseAuth must be set before the tap, because checkNotNull throws
                    // otherwise.
                    Intrinsics.checkNotNull(firebaseAuth);
                    // checkNotEmpty throws IllegalArgumentException for a null or empty address
                    // before any request goes out.
                    Preconditions.checkNotEmpty(text);
                    Preconditions.checkNotEmpty(text);
                    Task execute = firebaseAuth.sendPasswordResetEmail(text);
                    // TaskExecutors.MAIN_THREAD runs the completion listener on the UI thread,
                    // where it can show dialogs.
                    execute.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ResetPasswordCompleteListener(resetPasswordFirebaseActivity, text));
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
