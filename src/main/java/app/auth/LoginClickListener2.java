package app.auth;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.velvenex.android.module.auth.login.LoginActivity;
import com.velvenex.android.module.auth.login.LoginFirebaseActivity;
import com.velvenex.android.module.auth.register.RegisterFirebaseActivity;

import crash.CrashShield;

import enums.EnumValues;

import fbcore.AccessTokenState;
import fbcore.CallbackManager;
import fbcore.SdkConfig;
import fbcore.UserSettings;

import fbevents.InternalEventsLogger;

import fbinternal.CallbackManagerImpl;
import fbinternal.Validator;

import fblogin.LoginCallbackAdapter;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import signin.GoogleSignInClient;

import signinintents.SignInIntents;

import text.StringSearch;

import util.Checks;

public final class LoginClickListener2 implements View.OnClickListener {
    public final int kind;
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        // kind selects the action. 0 delegates to the activity, 1 starts Facebook login and 2
        // starts Google sign-in. 3 opens the Firebase login screen and anything else opens the
        // register screen.
        switch (this.kind) {
            case 0:
                LoginActivity.handleLoginClick(activity, view);
                return;
            case 1: {
                LoginActivity activity = this.activity;
                int i = LoginActivity.STABLE_FLAGS;
                Checks.checkNotNullParameter(activity, "this$0");
                com.facebook.login.r_2 loginManager = com.facebook.login.r_2.a();
                CallbackManager callbackManager = activity.callbackManager;
                FacebookLoginCallback facebookCallback = new FacebookLoginCallback(activity);
                // Only this implementation exposes the callback map used below.
                if (!(callbackManager instanceof CallbackManagerImpl)) {
                    throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
                }
                CallbackManagerImpl callbackManagerImpl = (CallbackManagerImpl) callbackManager;
                int requestCode = EnumValues.requestCodeOf(1);
                LoginCallbackAdapter callbackAdapter = new LoginCallbackAdapter(loginManager, facebookCallback);
                // Registered before launching, so the result for this request code reaches
                // FacebookLoginCallback.
                callbackManagerImpl.callbacks.put(requestCode, callbackAdapter);

                com.facebook.login.r_2 readLoginManager = com.facebook.login.r_2.a();
                Collection collection = Arrays.asList(new String[]{"public_profile", "email"});
                if (collection != null) {
                    for (String permission : (Collection<String>) collection) {
                        // Any permission this check flags aborts with FacebookException before a
                        // request is built.
                        if (com.facebook.login.r_2.b(permission)) {
                            throw new FacebookException(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization",
                                    permission));
                        }
                    }
                }
                String nonce = UUID.randomUUID().toString();
                Checks.checkNotNullExpressionValue(nonce, "UUID.randomUUID().toString()");
                // the nonce must be non-empty and free of spaces
                if (nonce.length() == 0 || StringSearch.indexOf(nonce, ' ', 0, false, 6) >= 0) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                HashSet set = collection != null ? new HashSet<>(collection) : new HashSet<>();
                // openid is always requested alongside the listed permissions.
                set.add("openid");
                Set permissions = Collections.unmodifiableSet(set);
                Checks.checkNotNullExpressionValue(permissions, "Collections.unmodifiableSet(permissions)");
                // A second fresh UUID is passed in addition to the nonce, so the two values
                // differ.
                com.facebook.login.n_2.d_2 request = new com.facebook.login.n_2.d_2(1,
                        Collections.unmodifiableSet(new HashSet<>(permissions)), com.facebook.login.b_2.FRIENDS,
                        "rerequest", SdkConfig.getApplicationId(), UUID.randomUUID().toString(), com.facebook.login.t_2.FACEBOOK, nonce);
                // Logged as isReauthorize in the start event.
                request.v = AccessTokenState.isCurrentTokenActive();
                request.z = null;
                request.A = false;
                request.C = false;
                request.D = false;
                Validator.notNull(activity, "activity");
                com.facebook.login.p_2 logger = com.facebook.login.r_2.a_2.a(activity);
                if (logger != null) {
                    // C was set to false just above, so the event is always named
                    // fb_mobile_login_start.
                    String eventName = request.C ? "foa_mobile_login_start" : "fb_mobile_login_start";
                    // Logging is skipped for an object already marked as crashing. Any throwable
                    // from it goes to CrashShield, so a logging failure does not stop the login.
                    if (!CrashShield.isObjectCrashing(logger)) {
                        try {
                            Bundle bundle = com.facebook.login.p_2.b(request.u);
                            try {
                                // A JSONException only drops the extras; the event is still
                                // logged.
                                JSONObject object = new JSONObject();
                                object.put("login_behavior", "NATIVE_WITH_FALLBACK");
                                object.put("request_code", com.facebook.login.n_2.i());
                                object.put("permissions", TextUtils.join(",", request.r));
                                object.put("default_audience", request.s_3.toString());
                                object.put("isReauthorize", request.v);
                                String facebookVersion = logger.c;
                                if (facebookVersion != null) {
                                    object.put("facebookVersion", facebookVersion);
                                }
                                com.facebook.login.t_2 targetApp = request.B;
                                if (targetApp != null) {
                                    object.put("target_app", targetApp.q);
                                }
                                bundle.putString("6_extras", object.toString());
                            } catch (JSONException e1) {}
                            InternalEventsLogger eventsLogger = logger.a;
                            HashSet<com.facebook.c_2> behaviors = SdkConfig.loggingBehaviors;
                            // The start event is sent only when automatic event logging is on.
                            if (UserSettings.isAutoLogEnabled()) {
                                eventsLogger.eventLogger.logEvent(eventName, null, bundle);
                            }
                        } catch (Throwable e1) {
                            CrashShield.handleThrowable(e1, logger);
                        }
                    }
                }
                int loginRequestCode = EnumValues.requestCodeOf(1);
                com.facebook.login.q_2 loginCallback = new com.facebook.login.q_2(readLoginManager);
                Map<Integer, CallbackManagerImpl.Callback> staticCallbacks = CallbackManagerImpl.staticCallbacks;
                // A static callback is added only if none exists for this request code. Both locks
                // are held around the check and the put.
                synchronized (CallbackManagerImpl.class) {
                    synchronized (CallbackManagerImpl.staticLock) {
                        Map<Integer, CallbackManagerImpl.Callback> callbacks = CallbackManagerImpl.staticCallbacks;
                        Integer key = loginRequestCode;
                        if (!((HashMap) callbacks).containsKey(key)) {
                            ((HashMap) callbacks).put(key, loginCallback);
                        }
                    }
                }
                Intent intent = new Intent();
                intent.setClass(SdkConfig.getApplicationContext(), FacebookActivity.class);
                intent.setAction(EnumValues.loginActionOf(request.q));
                Bundle extras = new Bundle();
                extras.putParcelable("request", request);
                intent.putExtra("com.facebook.LoginFragment:Request", extras);
                boolean startedActivity = false;
                // Launching needs an activity that resolves for this intent. If none resolves or
                // the start fails, the error is reported to the login manager and the exception is
                // thrown out of onClick.
                if (SdkConfig.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null) {
                    try {
                        activity.startActivityForResult(intent, com.facebook.login.n_2.i());
                        startedActivity = true;
                    } catch (ActivityNotFoundException unused) {}
                }
                if (!startedActivity) {
                    FacebookException facebookException = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                    readLoginManager.c(activity, com.facebook.login.n_2.e_2.b_2.ERROR, null, facebookException, false, request);
                    throw facebookException;
                }
                return;
            }
            case 2: {
                LoginActivity activity2 = this.activity;
                int i = LoginActivity.STABLE_FLAGS;
                Checks.checkNotNullParameter(activity2, "this$0");
                Intent intent = null;
                GoogleSignInClient googleSignInClient = activity2.googleSignInClient;
                if (googleSignInClient != null) {
                    Context context = googleSignInClient.context;
                    int implementation = googleSignInClient.implementationMode();
                    // An implementation of 0 ends in a NullPointerException. Index 2 gets the
                    // fallback action, index 3 a plain intent, and any other index the NO_IMPL
                    // action.
                    int index = implementation - 1;
                    if (implementation == 0) {
                        throw null;
                    }
                    if (index != 2) {
                        if (index != 3) {
                            GoogleSignInOptions options = googleSignInClient.options;
                            SignInIntents.LOGGER.debug("getNoImplementationSignInIntent()");
                            intent = SignInIntents.createIntent(context, options);
                            intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        } else {
                            intent = SignInIntents.createIntent(context, googleSignInClient.options);
                        }
                    } else {
                        GoogleSignInOptions options = googleSignInClient.options;
                        SignInIntents.LOGGER.debug("getFallbackSignInIntent()");
                        intent = SignInIntents.createIntent(context, options);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    }
                }
                // The result comes back to this activity with request code 101.
                activity2.startActivityForResult(intent, 101);
                return;
            }
            case 3: {
                Context activity3 = this.activity;
                int i = LoginActivity.STABLE_FLAGS;
                Checks.checkNotNullParameter(activity3, "this$0");
                activity3.startActivity(new Intent(activity3, LoginFirebaseActivity.class));
                return;
            }
            default: {
                Context activity4 = this.activity;
                int i = LoginActivity.STABLE_FLAGS;
                Checks.checkNotNullParameter(activity4, "this$0");
                activity4.startActivity(new Intent(activity4, RegisterFirebaseActivity.class));
                return;
            }
        }
    }

    public LoginClickListener2(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }
}
