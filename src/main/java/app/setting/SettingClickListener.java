/*
 * Routes clicks on the settings screen by mode. Mode 0 unregisters the stored Firebase token
 * through the view model, and modes 1 and 2 open the web view with a privacy-policy or terms page
 * key. Mode 3 opens notification settings, and any other mode opens account deletion. Every branch
 * uses only the held activity, either as the context or as the source of its view model.
 */
package app.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velvenex.android.module.main.account.delete.DeleteAccountActivity;
import com.velvenex.android.module.setting.SettingActivity;
import com.velvenex.android.module.setting.notification.NotificationSettingActivity;
import com.velvenex.android.module.webview.WebViewActivity;

import app.prefs.SecurePrefs;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.AuthViewModel;
import app.viewmodel.SendFirebaseTokenUnregisterContinuationKt;

import java.util.Objects;

public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    /**
     * Values 0 to 3 select fixed actions; every other value, not just 4, falls through to account
     * deletion.
     */
    public final int mode;

    public SettingClickListener(SettingActivity settingActivity, int mode) {
        this.mode = mode;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SettingActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AuthViewModel settingViewModel = this$0.getSettingViewModel();
                // The token comes from SecurePrefs; if none is stored, the not-null check throws
                // and nothing is sent.
                String string = SecurePrefs.INSTANCE.getString("firebase_token");
                Intrinsics.checkNotNull(string);
                Objects.requireNonNull(settingViewModel);
                // The stored token is unregistered; the result reaches the activity's observer,
                // which signs out.
                SendFirebaseTokenUnregisterContinuationKt.sendFirebaseTokenUnregister(settingViewModel, string);
                return;
            case 1:
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Intent intent = new Intent(context, WebViewActivity.class);
                // The page key travels in the page_id extra, and only that key string differs
                // between this branch and the next.
                intent.putExtra("page_id", "page_privacy_policy");
                context.startActivity(intent);
                return;
            case 2:
                Context context2 = this.activity;
                Intrinsics.checkNotNullParameter(context2, "this$0");
                Intent intent2 = new Intent(context2, WebViewActivity.class);
                intent2.putExtra("page_id", "page_term_conditions");
                context2.startActivity(intent2);
                return;
            case 3:
                Context context3 = this.activity;
                Intrinsics.checkNotNullParameter(context3, "this$0");
                // Unlike the web view branches, no extras are added here or for account deletion.
                context3.startActivity(new Intent(context3, NotificationSettingActivity.class));
                return;
            default:
                Context context4 = this.activity;
                Intrinsics.checkNotNullParameter(context4, "this$0");
                context4.startActivity(new Intent(context4, DeleteAccountActivity.class));
                return;
        }
    }
}
