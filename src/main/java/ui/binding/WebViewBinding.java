/*
 * Finds and holds the views of a web page screen built from R.layout.activity_web_view. inflate
 * passes the detached root to bind, which requires six child ids in order and throws a
 * NullPointerException naming the first absent one. The constructor keeps the title, loading view,
 * web view and back button along with the root, and getRoot exposes the root through ViewBinding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.android.R;

import com.velvenex.android.utility.customview.SystemUISpaceView;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomTextView;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomTextView titleView;

    @NonNull
    public final CustomLoading loadingView;

    @NonNull
    public final WebView webView;

    /**
     * backBtn is typed as a plain View, so bind accepts any view class at R.id.back_btn, and only
     * View methods such as click listeners or visibility are available without a cast.
     */
    @NonNull
    public final View backBtn;

    /**
     * The SystemUISpaceView and the ConstraintLayout found at R.id.refresh_layout are accepted but
     * not stored, and textView becomes titleView.
     */
    public WebViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CustomTextView textView,
            @NonNull CustomLoading loadingView,
            @NonNull SystemUISpaceView systemUISpaceView,
            @NonNull ConstraintLayout refreshLayout,
            @NonNull WebView webView,
            @NonNull View backBtn
    ) {
        this.root = rootView;
        this.titleView = textView;
        this.loadingView = loadingView;
        this.webView = webView;
        this.backBtn = backBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_web_view, null, false);
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        // id tracks the id being tried, so after a break it names the view that was missing.
        int id;
        missingId: {
            id = R.id.title;
            CustomTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.loading;
            CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            id = R.id.system_ui_space;
            SystemUISpaceView systemUISpace = ViewBindings.findChildViewById(rootView, id);
            if (systemUISpace == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            ConstraintLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.back_btn;
            View backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout top element; another type throws
            // ClassCastException.
            return new WebViewBinding((ConstraintLayout) rootView, title, loading, systemUISpace, refreshLayout, webView, backBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
