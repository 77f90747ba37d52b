package ui.binding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvenex.android.utility.customview.SystemUISpaceView;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Holds the root, title, loading view and web view of one layout, each set once.
 */
public final class WebViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomTextView titleView;

    @NonNull
    public final CustomLoading loadingView;

    @NonNull
    public final WebView webView;

    /**
     * titleView takes the textView argument; refreshLayout shares rootView's ConstraintLayout
     * type, so their order matters.
     */
    public WebViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CustomTextView textView,
            @NonNull CustomLoading loadingView,
            @NonNull SystemUISpaceView systemUISpaceView,
            @NonNull ConstraintLayout refreshLayout,
            @NonNull WebView webView
    ) {
        this.root = rootView;
        this.titleView = textView;
        this.loadingView = loadingView;
        this.webView = webView;
    }
}
