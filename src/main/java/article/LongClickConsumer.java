/*
 * Marks a long click as handled on four screens by returning true, so Android does not pass the
 * long press on to any further long-click handling. Each screen uses one of the shared instances
 * below. Whatever the type, the result is always true, and the static members read in the branches
 * do not change it.
 */
package article;

import android.view.View;

import com.velvenex.android.module.main.article.ArticleDetailActivity;
import com.velvenex.android.module.main.coupon.CouponDetailActivity;
import com.velvenex.android.module.main.coupon.payment.GalvaNiaRabbitActivity;
import com.velvenex.android.module.webview.PrivacyPolicyFirstOnlyActivity;

// Consumes a long click without any further action.
public final class LongClickConsumer implements View.OnLongClickListener {
    public static final LongClickConsumer ARTICLE_DETAIL = new LongClickConsumer(0);
    public static final LongClickConsumer COUPON_DETAIL = new LongClickConsumer(1);
    public static final LongClickConsumer COUPON_PAYMENT = new LongClickConsumer(2);
    public static final LongClickConsumer PRIVACY_POLICY = new LongClickConsumer(3);
    /**
     * Chooses the switch branch; values other than 0, 1 and 2 reach the default.
     */
    public final int type;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0: {
                int i = ArticleDetailActivity.COMPANION_MARKER;
                return true;
            }
            case 1: {
                CouponDetailActivity.Companion companion = CouponDetailActivity.Companion;
                return true;
            }
            case 2: {
                return true;
            }
            default: {
                int i = PrivacyPolicyFirstOnlyActivity.INITIAL_VALUE;
                return true;
            }
        }
    }

    /**
     * Public, so callers may build instances with any type, and every one of them returns true.
     */
    public LongClickConsumer(int i) {
        this.type = i;
    }
}
