/*
 * Handles the two buttons of the first-run privacy policy screen, chosen by caseIndex. Index 0
 * backs out through the activity's onBackPressed. Any other index saves acceptance in DefaultPrefs
 * and then opens LoginActivity.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velvenex.android.module.auth.login.LoginActivity;
import com.velvenex.android.module.webview.PrivacyPolicyFirstOnlyActivity;

import app.prefs.DefaultPrefs;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    
    // 0: go back, otherwise: accept the policy and continue to login
    public final int caseIndex;
    public final PrivacyPolicyFirstOnlyActivity activity;
    
    @Override
    public final void onClick(final View view) {
        switch (this.caseIndex) {
            // Listed first but only reached when caseIndex is not 0.
            default: {
                final Context context = this.activity;
                final PrivacyPolicyFirstOnlyActivity.Companion companion = PrivacyPolicyFirstOnlyActivity.Companion;
                final Boolean value = Boolean.TRUE;
                final boolean b = value != null;
                // b is always true here, so open_privacy_first is stored as true; apply writes
                // asynchronously, and starting login does not wait for the write.
                DefaultPrefs.prefs.edit().putBoolean("open_privacy_first", b).apply();
                final Intent intent = new Intent(context, (Class)LoginActivity.class);
                // start login as a new task and clear the back stack
                intent.setFlags(268468224);
                context.startActivity(intent);
                return;
            }
            case 0: {
                final PrivacyPolicyFirstOnlyActivity activity = this.activity;
                final PrivacyPolicyFirstOnlyActivity.Companion companion = PrivacyPolicyFirstOnlyActivity.Companion;
                // Goes through the activity's own back handling rather than finishing it directly,
                // so any override there still applies.
                activity.onBackPressed();
                return;
            }
        }
    }
    
    public PrivacyPolicyClickListener(final PrivacyPolicyFirstOnlyActivity activity, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }
}
