/*
 * Receives LiveData updates for the first-run privacy policy screen, with caseIndex deciding
 * whether the value is page content or an error. Both paths hide the loading view first. Content
 * is wrapped between two raw resources and loaded into the activity's WebView, and an
 * ActionRunnable is then posted to run two seconds later on the main thread. Errors go to the
 * activity's showError.
 */
package app.webview;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.velvenex.android.R;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.webview.WebModel;
import com.velvenex.android.module.webview.PrivacyPolicyFirstOnlyActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import app.shopper.event.ActionRunnable;
import app.ui.widget.ViewUtils;

public final class PrivacyPolicyObserver implements Observer {
    
    // 0: page content loaded, otherwise: error
    public final int caseIndex;
    public final PrivacyPolicyFirstOnlyActivity activity;
    
    @Override
    public final void onChanged(final Object o) {
        switch (this.caseIndex) {
            default: {
                final PrivacyPolicyFirstOnlyActivity activity = this.activity;
                final ErrorModel errorModel = (ErrorModel)o;
                final PrivacyPolicyFirstOnlyActivity.Companion companion = PrivacyPolicyFirstOnlyActivity.Companion;
                final CustomLoading loading = activity.getBinding().loading;
                ViewUtils.hide(loading);
                activity.showError(errorModel);
                return;
            }
            case 0: {
                final PrivacyPolicyFirstOnlyActivity activity = this.activity;
                final WebModel webModel = (WebModel)o;
                final PrivacyPolicyFirstOnlyActivity.Companion companion = PrivacyPolicyFirstOnlyActivity.Companion;
                final CustomLoading loading = activity.getBinding().loading;
                ViewUtils.hide(loading);
                final String readRawResource = activity.readRawResource(R.raw.header);
                final String readRawResource2 = activity.readRawResource(R.raw.privacy_term_screen_style);
                // The page is the header, a space, the content, a space and the style resource;
                // null is passed for both the base URL and the history URL, with text/html in
                // UTF-8.
                activity.getBinding().webView.loadDataWithBaseURL((String)null, readRawResource + " " + webModel.getContent() + " " + readRawResource2, "text/html", "UTF-8", (String)null);
                new Handler(Looper.getMainLooper()).postDelayed((Runnable)new ActionRunnable(activity), 2000L);
                return;
            }
        }
    }
    
    public PrivacyPolicyObserver(final PrivacyPolicyFirstOnlyActivity activity, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }
}
