/*
 * Turns a click on a HomeAdapter section control into a call of one of four no-argument adapter
 * callbacks, picked by the type code: 0 calls getOnAdsRetry, 1 getOnRefresh, 2 getOnFlashSaleEnd
 * and any other code getOnArticleRetry. The callback is fetched from the adapter on every click,
 * so one assigned after the listener was made still fires. A null callback leaves the click with
 * no effect.
 */
package promotion.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SectionClickListener implements View.OnClickListener {

    // Selects which adapter callback this listener invokes.
    public final int type;
    /**
     * Adapter whose callback getters are queried at click time.
     */
    public final HomeAdapter $adapter;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0 : {
                HomeAdapter adapter = this.$adapter;
                Function0<Unit> actionCallback = adapter.getOnAdsRetry();
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
                return;
            }
            case 1 : {
                HomeAdapter adapter = this.$adapter;
                int i = HomeAdapter.BravoBexViewHolder.VIEW_TYPE;
                Function0<Unit> actionCallback2 = adapter.getOnRefresh();
                if (actionCallback2 != null) {
                    actionCallback2.invoke();
                    return;
                }
                return;
            }
            case 2 : {
                HomeAdapter adapter = this.$adapter;
                int i2 = HomeAdapter.ProAffViewHolder.VIEW_TYPE;
                Function0<Unit> actionCallback3 = adapter.getOnFlashSaleEnd();
                if (actionCallback3 != null) {
                    actionCallback3.invoke();
                    return;
                }
                return;
            }
            // Any code outside 0 to 2, including negatives, falls through to the article retry
            // callback.
            default : {
                HomeAdapter adapter = this.$adapter;
                int i3 = HomeAdapter.FlashSaleViewHolder.VIEW_TYPE;
                Function0<Unit> actionCallback4 = adapter.getOnArticleRetry();
                if (actionCallback4 != null) {
                    actionCallback4.invoke();
                }
            }
        }
    }

    /**
     * All three branches store the same adapter, so n only decides which callback onClick picks
     * later.
     */
    public SectionClickListener(HomeAdapter adapter, int n) {
    this.type = n;
        if (n != 1) {
            if (n != 2) {
                this.$adapter = adapter;
    return;
            }
            this.$adapter = adapter;
    return;
        }
        this.$adapter = adapter;
    }
}
