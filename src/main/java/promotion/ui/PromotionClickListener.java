/*
 * Routes a click on a RecommendAdapter row to one of three adapter callbacks, picked by the type
 * code fixed at construction: 0 for the item, 1 for like and any other value for share. Each path
 * reads its callback from the adapter at click time, so a callback set or cleared after binding is
 * honoured. The row's Data and the holder's current adapter position are passed to the callback. A
 * null callback makes the click do nothing.
 */
package promotion.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.android.model.promotion.Data;
import com.velvenex.android.utility.customview.view.ShareViewWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PromotionClickListener implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int type;
    /**
     * Adapter whose callback fields are read on every click rather than copied here.
     */
    public final RecommendAdapter $adapter;
    public final Data $model;
    /**
     * The holder is kept, not a position, so each click resolves the row's position anew.
     */
    public final RecommendAdapter.RecommendViewHolder $this_run;

    @Override
    public final void onClick(View view) {
        // getAdapterPosition may return RecyclerView.NO_POSITION (-1) while an adapter update is
        // pending, and that value is passed to the callback unchanged.
        switch (this.type) {
            case 0 : {
                RecommendAdapter recommendAdapter = this.$adapter;
                Data data = this.$model;
                RecyclerView.ViewHolder viewHolder = this.$this_run;
                Function2<? super Data, ? super Integer, Unit> onItemClick = recommendAdapter.onItemClickListener;
                if (onItemClick != null) {
                    onItemClick.invoke(data, Integer.valueOf(viewHolder.getAdapterPosition()));
                    return;
                }
                return;
            }
            case 1 : {
                RecommendAdapter recommendAdapter2 = this.$adapter;
                Data data2 = this.$model;
                RecommendAdapter.RecommendViewHolder recommendViewHolder = this.$this_run;
                Function3<? super Data, ? super Boolean, ? super Integer, Unit> onLikeClick = recommendAdapter2.onLikeClickListener;
                if (onLikeClick != null) {
                    // The like state is read after the check box has handled the click, so the
                    // callback receives the state the user just produced.
                    onLikeClick.invoke(data2, Boolean.valueOf(recommendViewHolder.binding.likeBtn.isChecked()), Integer.valueOf(recommendViewHolder.getAdapterPosition()));
                    return;
                }
                return;
            }
            // Every code other than 0 and 1 ends here, so an unexpected code still triggers a
            // share rather than nothing; the share button view is handed over so the callback can
            // act on it.
            default : {
                RecommendAdapter recommendAdapter3 = this.$adapter;
                Data data3 = this.$model;
                RecommendAdapter.RecommendViewHolder recommendViewHolder2 = this.$this_run;
                Function3<? super Data, ? super Integer, ? super ShareViewWidget, Unit> onShareClick = recommendAdapter3.onShareClickListener;
                if (onShareClick != null) {
                    onShareClick.invoke(data3, Integer.valueOf(recommendViewHolder2.getAdapterPosition()), (ShareViewWidget) recommendViewHolder2.binding.shareBtn);
                }
            }
        }
    }

    /**
     * Only stores the type code and the three references; all lookups happen in onClick.
     */
    public PromotionClickListener(RecommendAdapter recommendAdapter, Data data, RecommendAdapter.RecommendViewHolder recommendViewHolder, int n) {
        this.type = n;
        this.$adapter = recommendAdapter;
        this.$model = data;
        this.$this_run = recommendViewHolder;
    }
}
