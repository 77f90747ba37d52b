package app.auth;

import authuser.AuthResult;
import authuser.AuthUser;
import authuser.TokenResult;

import com.velvenex.android.R;
import com.velvenex.android.module.auth.login.LoginActivity;

import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskExecutors;
import tasks.TaskImpl;

import util.Checks;

public final class LoginTaskListener implements OnCompleteListener {
    public final int kind;
    public final LoginActivity activity;

    @Override
    public final void onComplete(Task task) {
        // kind 0 handles sign-in and any other value handles sign-up. Both paths are the same
        // except for the kind passed on to LoginSuccessCallback.
        switch (this.kind) {
            case 0:
                LoginActivity activity = this.activity;
                int i = LoginActivity.STABLE_FLAGS;
                Checks.checkNotNullParameter(activity, "this$0");
                Checks.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    Object n = task.getResult();
                    Checks.checkNotNull(n);
                    AuthUser user = ((AuthResult) n).getUser();
                    Checks.checkNotNull(user);
                    // The token result is delivered on the main thread, and the kind decides which
                    // activity handler receives it.
                    Task<TokenResult> tokenTask = user.getIdToken(true);
                    ((TaskImpl) tokenTask).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LoginSuccessCallback(activity, 0));
                    return;
                }
                // A failed task shows the same not-success dialog for either kind.
                String string = activity.getString(R.string.login_not_success);
                Checks.checkNotNullExpressionValue(string, "getString(R.string.login_not_success)");
                String string2 = activity.getString(R.string.login_not_success_des);
                Checks.checkNotNullExpressionValue(string2, "getString(R.string.login_not_success_des)");
                activity.showMessageDialog(string, string2);
                return;
            default:
                LoginActivity activity2 = this.activity;
                i = LoginActivity.STABLE_FLAGS;
                Checks.checkNotNullParameter(activity2, "this$0");
                Checks.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    Object n2 = task.getResult();
                    Checks.checkNotNull(n2);
                    AuthUser user2 = ((AuthResult) n2).getUser();
                    Checks.checkNotNull(user2);
                    Task<TokenResult> tokenTask2 = user2.getIdToken(true);
                    ((TaskImpl) tokenTask2).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LoginSuccessCallback(activity2, 1));
                    return;
                }

                string = activity2.getString(R.string.login_not_success);
                Checks.checkNotNullExpressionValue(string, "getString(R.string.login_not_success)");
                string2 = activity2.getString(R.string.login_not_success_des);
                Checks.checkNotNullExpressionValue(string2, "getString(R.string.login_not_success_des)");
                activity2.showMessageDialog(string, string2);
                return;
        }
    }

    public LoginTaskListener(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }
}
