/*
 * Feeds LiveData results into WebViewActivity, with caseIndex choosing whether the value is page
 * content or an error. Either way the loadingView is hidden first. Content is framed by the header
 * and style raw resources and loaded into the WebView, while errors are handed to showError.
 * Nothing is scheduled after loading.
 */
package app.webview;

import androidx.lifecycle.Observer;

import com.velvenex.android.R;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.webview.WebModel;
import com.velvenex.android.module.webview.WebViewActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import app.ui.widget.ViewUtils;

public final class WebViewObserver implements Observer {
    
    // 0: page content loaded, otherwise: error
    public final int caseIndex;
    public final WebViewActivity activity;
    
    @Override
    public final void onChanged(final Object o) {
        switch (this.caseIndex) {
            default: {
                final WebViewActivity activity = this.activity;
                final ErrorModel errorModel = (ErrorModel)o;
                final WebViewActivity.Companion companion = WebViewActivity.Companion;
                final CustomLoading loading = activity.getBinding().loadingView;
                ViewUtils.hide(loading);
                activity.showError(errorModel);
                return;
            }
            case 0: {
                final WebViewActivity activity = this.activity;
                final WebModel webModel = (WebModel)o;
                final WebViewActivity.Companion companion = WebViewActivity.Companion;
                final CustomLoading loading = activity.getBinding().loadingView;
                ViewUtils.hide(loading);
                final String readRawResource = activity.readRawResource(R.raw.header);
                final String readRawResource2 = activity.readRawResource(R.raw.privacy_term_screen_style);
                // The content sits between the header and style strings, joined by one space on
                // each side, so whatever those resources contain surrounds the content.
                activity.getBinding().webView.loadDataWithBaseURL((String)null, readRawResource + " " + webModel.getContent() + " " + readRawResource2, "text/html", "UTF-8", (String)null);
                return;
            }
        }
    }
    
    public WebViewObserver(final WebViewActivity activity, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }
}
