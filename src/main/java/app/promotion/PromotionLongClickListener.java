/*
 * Provides two shared long-press handlers, one for each kind. Both return true, which marks the
 * press as handled, so Android performs no ordinary click after it.
 */
package app.promotion;

import android.view.View;

import com.velvenex.android.module.main.promotion.PromotionDetailActivity;
import com.velvenex.android.module.webview.WebViewActivity;

public final class PromotionLongClickListener implements View.OnLongClickListener {
    public final int kind;
    /**
     * Shared instance of kind 0; kind 1 follows, and both are reused rather than built for each
     * view.
     */
    public static final PromotionLongClickListener promotionInstance = new PromotionLongClickListener(0);
    public static final PromotionLongClickListener webViewInstance = new PromotionLongClickListener(1);

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                break;
            default:
                int i2 = WebViewActivity.INITIAL_VALUE;
                break;
        }
        return true;
    }

    public PromotionLongClickListener(int i) {
        this.kind = i;
    }
}
