/*
 * Completion handler for Firebase and Play services tasks, shared by four owners chosen by
 * constructor: login (kind 0), registration (kind 1), a location settings check (kind 2) and
 * AuthViewModel's token request (kind 3, handled by the default branch). After a successful email
 * sign-in or sign-up it asks the signed-in user for an ID token and passes it to an
 * IdTokenListener on the main thread; on failure it shows that screen's own error. The location
 * branch turns a resolvable settings failure into the system resolution dialog. The token branch
 * stores the token in SecurePrefs, clears the firebase_send flag when the token changed, passes it
 * to Adjust and posts it on the repository's LiveData.
 */
package app.auth;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.velvenex.android.R;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.module.auth.login.LoginFirebaseActivity;
import com.velvenex.android.module.auth.register.RegisterFirebaseActivity;
import com.velvenex.android.utility.customview.view.CustomEditText;

import java.util.Objects;

import appstate.AppContext;
import app.location.LocationLiveData;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.SecurePrefs;
import session.IdTokenListener;
import app.viewmodel.AuthViewModel;

public final class FirebaseTaskCallback<TResult> implements OnCompleteListener<TResult> {
    /**
     * Set only by the constructors: 0 login, 1 register, 2 location, 3 view model; not in
     * declaration order.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onComplete(Task<TResult> task) {
        int kind = this.kind;
        String noMessage = null;
        switch (kind) {
            case 0:
                {
                    LoginFirebaseActivity activity = (LoginFirebaseActivity) this.target;


                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(task, "task");
                    if (task.isSuccessful()) {
                        // getResult is read only after isSuccessful, so it returns the AuthResult
                        // instead of throwing.
                        Object result = task.getResult();
                        Intrinsics.checkNotNull(result);
                        FirebaseUser user = ((AuthResult) result).getUser();
                        Intrinsics.checkNotNull(user);
                        // Passing true to getIdToken asks for a token fetch on every sign-in rather
                        // than relying on whatever the user object already holds.
                        Task<GetTokenResult> tokenTask = user.getIdToken(true);
                        // Only a success listener is attached, so a failed token fetch reaches no
                        // handler in this class.
                        IdTokenListener listener = new IdTokenListener(activity);
                        Task<GetTokenResult> taskImpl = tokenTask;
                        Objects.requireNonNull(taskImpl);
                        // The listener is attached with the shared executor TaskExecutors.MAIN_THREAD,
                        // the same path used when sign-in itself is started.
                        taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
                    } else {
                        // Login failure puts the message on the password field and an empty
                        // message on the email field, then marks both as in error.
                        activity.hideLoading();
                        CustomEditText passwordField = activity.getBinding().passwordInput;
                        String string = activity.getString(R.string.login_firebase_fail);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.login_firebase_fail)");
                        passwordField.setErrorCustomString(string);
                        activity.getBinding().emailInput.setErrorCustomString("");
                        activity.getBinding().passwordInput.setErrorState(true);
                        activity.getBinding().emailInput.setErrorState(true);
                    }
                    return;
                }
            case 1:
                {
                    RegisterFirebaseActivity activity = (RegisterFirebaseActivity) this.target;


                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(task, "task");
                    if (task.isSuccessful()) {
                        Object result = task.getResult();
                        Intrinsics.checkNotNull(result);
                        FirebaseUser user = ((AuthResult) result).getUser();
                        Intrinsics.checkNotNull(user);
                        // Same token step as login, with the register activity passed to
                        // IdTokenListener.
                        Task<GetTokenResult> tokenTask = user.getIdToken(true);
                        IdTokenListener listener = new IdTokenListener(activity);
                        Task<GetTokenResult> taskImpl = tokenTask;
                        Objects.requireNonNull(taskImpl);
                        taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
                    } else {
                        // Register failure shows an alert with a title and description instead of
                        // field errors.
                        activity.stopLoading();
                        String string = activity.getString(R.string.register_not_success);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.register_not_success)");
                        String string1 = activity.getString(R.string.login_not_success_des);
                        Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.login_not_success_des)");
                        activity.showAlert(string, string1);
                    }
                    return;
                }
            case 2:
                {
                    LocationLiveData liveData = (LocationLiveData) this.target;


                    Intrinsics.checkNotNullParameter(liveData, "this$0");
                    Intrinsics.checkNotNullParameter(task, "task");
                    try {
                        if (false) {
                            throw (ApiException) null;
                        }
                        // getResult(ApiException.class) rethrows a failure of that type as
                        // ApiException so its status code can be read below; on success it just
                        // returns.
                        task.getResult(ApiException.class);
                    } catch (ApiException e) {
                        int statusCode = e.getStatus().getStatusCode();
                        // Status 6 is CommonStatusCodes.RESOLUTION_REQUIRED and 8502 is
                        // LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE; any other code
                        // is ignored without feedback.
                        if (statusCode != 6) {
                            if (statusCode == 8502) {
                                Activity activity = liveData.getActivity();
                                // The live data's activity must be set before this task completes,
                                // or an UninitializedPropertyAccessException is thrown.
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                Toast.makeText(activity, "Something is wrong in your GPS", 0).show();
                            }
                        } else {
                            try {
                                // The cast relies on status 6 arriving as a
                                // ResolvableApiException.
                                ApiException e1 = (ResolvableApiException) e;
                                Activity activity = liveData.getActivity();
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                Status status = e1.getStatus();
                                if (status.hasResolution()) {
                                    PendingIntent pendingIntent = status.getResolution();
                                    Objects.requireNonNull(pendingIntent, "null reference");
                                    // The resolution dialog is launched for result with request
                                    // code 102, which is the code the activity receives back with
                                    // the user's choice.
                                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 102, null, 0, 0, 0);
                                }
                            } catch (IntentSender.SendIntentException e1) {
                                Activity activity = liveData.getActivity();
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                // Sending the PendingIntent can fail, for example when it has been
                                // cancelled; the user then sees a short toast.
                                Toast.makeText(activity, "PendingIntent unable to execute request.", 0).show();
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    AuthViewModel viewModel = (AuthViewModel) this.target;


                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(task, "task");
                    // getResult throws on a failed task, so the catch normally builds the message
                    // from getException instead; if posting that also throws, the error is
                    // dropped.
                    if (!task.isSuccessful()) {
                        try {
                            viewModel.getRepository().getErrorMessage().postValue(new ErrorModel("-1", "get token fail(" + task.getResult() + ")", "", null, com.velvenex.android.model.base.Error.OTHER, null));
                        } catch (Exception e) {
                            try {
                                androidx.lifecycle.MutableLiveData<ErrorModel> errorLiveData = viewModel.getRepository().getErrorMessage();
                                Exception e1;
                                ErrorModel model;
                                // A null exception gives the text get token fail(null).
                                model = new ErrorModel("-1", "get token fail(" + ((e1 = task.getException()) != null ? e1.getMessage() : noMessage) + ")", "", null, com.velvenex.android.model.base.Error.OTHER, null);

                                errorLiveData.postValue(model);
                            } catch (Exception e1) {
                                e1.getMessage();
                            }
                        }
                    } else {
                        try {
                            // The cast means kind 3 must only be attached to a task whose result
                            // is a String.
                            String token = (String) task.getResult();
                            SecurePrefs prefs = SecurePrefs.INSTANCE;
                            prefs.getString("token");
                            // A changed token, or a first token when none was stored, clears
                            // firebase_send so it counts as unsent; an unchanged token keeps the
                            // flag.
                            if (!Intrinsics.areEqual(prefs.getString("firebase_token"), token)) {
                                prefs.putBoolean("firebase_send", false);
                            }
                            // The token is stored before it is given to Adjust and published, so
                            // observers of firebaseToken can read the stored value.
                            prefs.putString("firebase_token", token);
                            Adjust.setPushToken(token, AppContext.INSTANCE.getContext());
                            viewModel.getRepository().getFirebaseToken().postValue(token);
                        } catch (Exception e) {
                            // Any failure while storing or publishing is swallowed, and the token
                            // is then not posted to observers.
                            e.getMessage();
                        }
                    }
                    return;
                }
        }
    }

    public FirebaseTaskCallback(LoginFirebaseActivity activity) {
        kind = 0;
        this.target = activity;
    }

    public FirebaseTaskCallback(RegisterFirebaseActivity activity) {
        kind = 1;
        this.target = activity;
    }

    /**
     * Handled by the default branch of onComplete.
     */
    public FirebaseTaskCallback(AuthViewModel viewModel) {
        kind = 3;
        this.target = viewModel;
    }

    public FirebaseTaskCallback(LocationLiveData liveData) {
        kind = 2;
        this.target = liveData;
    }
}
