/*
 * Handles completion of a Firebase sign-in or sign-up task for the login activity. On success it
 * takes the signed-in user, asks for a refreshed ID token and hands that token to a
 * LoginSuccessCallback on the main thread with the matching kind, so the activity's sign-in or
 * sign-up handler runs next. On failure it shows an error dialog built from two string resources.
 * Both branches run the same steps and differ only in the kind passed along.
 */
package app.auth;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import com.velvenex.android.R;
import com.velvenex.android.module.auth.login.LoginActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import kotlin.jvm.internal.Intrinsics;

public final class LoginTaskListener implements OnCompleteListener<AuthResult> {
    public final int kind;
    public final LoginActivity activity;

    @Override
    public final void onComplete(Task<AuthResult> task) {
        switch (this.kind) {
            case 0:
                LoginActivity activity = this.activity;
                int i = LoginActivity.STABLE_FLAGS;
                // Kotlin null checks: a null activity or task throws here before any work is done.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    Object n = task.getResult();
                    // A successful task with a null result or a null user throws at these checks
                    // rather than failing later.
                    Intrinsics.checkNotNull(n);
                    FirebaseUser user = ((AuthResult) n).getUser();
                    Intrinsics.checkNotNull(user);
                    // Passing true forces a token refresh instead of reusing a cached token.
                    Task<GetTokenResult> tokenTask = user.getIdToken(true);
                    tokenTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LoginSuccessCallback(activity, 0));
                    return;
                }
                // Reached when the task failed or was canceled; the dialog title and message both
                // come from resources.
                String string = activity.getString(R.string.login_not_success);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.login_not_success)");
                String string2 = activity.getString(R.string.login_not_success_des);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.login_not_success_des)");
                activity.showErrorDialog(string, string2);
                return;
            // Any kind other than 0 lands here and passes kind 1 on, so the token reaches the
            // sign-up handler.
            default:
                LoginActivity activity2 = this.activity;
                i = LoginActivity.STABLE_FLAGS;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    Object n2 = task.getResult();
                    Intrinsics.checkNotNull(n2);
                    FirebaseUser user2 = ((AuthResult) n2).getUser();
                    Intrinsics.checkNotNull(user2);
                    Task<GetTokenResult> tokenTask2 = user2.getIdToken(true);
                    tokenTask2.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LoginSuccessCallback(activity2, 1));
                    return;
                }

                string = activity2.getString(R.string.login_not_success);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.login_not_success)");
                string2 = activity2.getString(R.string.login_not_success_des);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.login_not_success_des)");
                activity2.showErrorDialog(string, string2);
                return;
        }
    }

    public LoginTaskListener(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }
}
