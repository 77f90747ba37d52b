/*
 * Receives the outcome of the Firebase password-reset request and reports it through an info
 * dialog. On success it shows a dialog in the success color, with LoginRedirectAction as its
 * listener. It then starts a coroutine in the auth view model's scope that passes the same email
 * to AuthResetPasswordCoroutine. On failure it shows an error dialog, and falls back to a toast if
 * showing that dialog throws.
 */
package app.resetpassword;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import androidx.fragment.app.FragmentManager;

import com.velvenex.android.R;
import com.velvenex.android.module.auth.resetPassword.ResetPasswordFirebaseActivity;

import app.ext.ToastKt;

import app.viewmodel.AuthResetPasswordCoroutine;
import app.viewmodel.AuthViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.base.GuardedDialogFragment;

import app.dialog.InfoDialogFragment;

public final class ResetPasswordCompleteListener implements OnCompleteListener {
    public final ResetPasswordFirebaseActivity activity;
    /**
     * The address the reset was sent to, kept for the follow-up call on success.
     */
    public final String email;

    @Override
    public final void onComplete(Task task) {
        ResetPasswordFirebaseActivity resetPasswordFirebaseActivity = this.activity;
        String str = this.email;
        int i = ResetPasswordFirebaseActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(resetPasswordFirebaseActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "$email");
        Intrinsics.checkNotNullParameter(task, "task");
        // isSuccessful is false for a failed task and also for a cancelled one, so either case
        // leads to the error dialog.
        if (task.isSuccessful()) {
            InfoDialogFragment.Factory companion = InfoDialogFragment.Factory;
            String string = resetPasswordFirebaseActivity.getString(R.string.untitled_correct_fill);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.untitled_correct_fill)");
            String string2 = resetPasswordFirebaseActivity.getString(R.string.reset_password_reset_title_success);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.reset…word_reset_title_success)");
            String string3 = resetPasswordFirebaseActivity.getString(R.string.reset_password_reset_des_success);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.reset…ssword_reset_des_success)");
            // Only the success dialog is given a color resource; the error dialog passes null in
            // that place.
            InfoDialogFragment createWithDefaults = companion.create(string, string2, string3, R.color.success_main, "", 2000L);
            // The listener is set before show, so it is already attached when the dialog is
            // displayed.
            createWithDefaults.setListener(new LoginRedirectAction(resetPasswordFirebaseActivity));
            FragmentManager supportFragmentManager = resetPasswordFirebaseActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            createWithDefaults.show(supportFragmentManager, "success");
            // viewModelLazy creates the view model on first access, and requireNonNull throws if
            // that yields null.
            AuthViewModel authViewModel = (AuthViewModel) resetPasswordFirebaseActivity.viewModelLazy.getValue();
            Objects.requireNonNull(authViewModel);
            Intrinsics.checkNotNullParameter(str, "email");
            // The launch happens after show has been called and is tied to the view model's scope,
            // not to the dialog.
            BuildersKt.launch(authViewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AuthResetPasswordCoroutine(authViewModel, str).resetPassWord(continuation));
            return;
        }
        InfoDialogFragment.Factory companion2 = InfoDialogFragment.Factory;
        String string4 = resetPasswordFirebaseActivity.getString(R.string.untitled_wrong_fill);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.untitled_wrong_fill)");
        String string5 = resetPasswordFirebaseActivity.getString(R.string.reset_password_reset_title_fail);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.reset…assword_reset_title_fail)");
        String string6 = resetPasswordFirebaseActivity.getString(R.string.reset_password_reset_des_fail);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.reset_password_reset_des_fail)");
        GuardedDialogFragment createWithDefaults2 = companion2.create(string4, string5, string6, null, "", 2000L);
        // Only the error dialog's show is guarded. If it throws, for example IllegalStateException
        // after the activity state is saved, the fail title appears as a toast instead.
        try {
            FragmentManager supportFragmentManager2 = resetPasswordFirebaseActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
            createWithDefaults2.show(supportFragmentManager2, "error");
        } catch (Exception unused) {
            String string7 = resetPasswordFirebaseActivity.getString(R.string.reset_password_reset_title_fail);
            Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.reset…assword_reset_title_fail)");
            ToastKt.showToast(string7);
        }
    }

    public ResetPasswordCompleteListener(ResetPasswordFirebaseActivity resetPasswordFirebaseActivity, String str) {
        this.activity = resetPasswordFirebaseActivity;
        this.email = str;
    }
}
