/*
 * Forwards taps on one promotion list row to the callbacks set on the adapter, with the action
 * code choosing the callback. Code 0 is the item, 1 like, 2 bookmark, and any other value share.
 * Each instance holds the adapter, the row's data and its view holder, so a separate listener is
 * built for each button of each row. Every branch reads the holder's adapter position at click
 * time, and does nothing when its callback is null.
 */
package app.promotion;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.android.model.promotion.Data;
import com.velvenex.android.utility.customview.view.ShareViewWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionItemClickListener implements View.OnClickListener {
    /**
     * 0 is the row tap, 1 like, 2 bookmark, and any other value share.
     */
    public final int action;
    public final PromotionAdapter adapter;
    public final Data model;
    public final PromotionAdapter.PromotionViewHolder holder;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PromotionAdapter promotionAdapter = this.adapter;
                Data data = this.model;
                RecyclerView.ViewHolder viewHolder = this.holder;
                Intrinsics.checkNotNullParameter(promotionAdapter, "this$0");
                Intrinsics.checkNotNullParameter(data, "$model");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                // The item callback is optional; when none is set, the tap is ignored.
                Function2<? super Data, ? super Integer, Unit> function2 = promotionAdapter.getOnItemClick();
                if (function2 != null) {
                    // Because the position is read at click time, it follows later moves of the
                    // row. It is RecyclerView.NO_POSITION (-1) if the holder is not bound to a
                    // position at that moment.
                    function2.invoke(data, Integer.valueOf(viewHolder.getAdapterPosition()));
                    return;
                }
                return;
            case 1:
                PromotionAdapter promotionAdapter2 = this.adapter;
                Data data2 = this.model;
                PromotionAdapter.PromotionViewHolder promotionViewHolder = this.holder;
                Intrinsics.checkNotNullParameter(promotionAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(data2, "$model");
                Intrinsics.checkNotNullParameter(promotionViewHolder, "this$1");
                Function3<? super Data, ? super Boolean, ? super Integer, Unit> function32 = promotionAdapter2.getOnLikeClick();
                if (function32 != null) {
                    // The like button's checked state is passed as read at click time. Casting
                    // likeBtn to AppCompatCheckedTextView throws if that view is of another type.
                    function32.invoke(data2, Boolean.valueOf(((AppCompatCheckedTextView) promotionViewHolder.getBinding().likeBtn).isChecked()), Integer.valueOf(promotionViewHolder.getAdapterPosition()));
                    return;
                }
                return;
            case 2:
                PromotionAdapter promotionAdapter3 = this.adapter;
                Data data3 = this.model;
                PromotionAdapter.PromotionViewHolder promotionViewHolder2 = this.holder;
                Intrinsics.checkNotNullParameter(promotionAdapter3, "this$0");
                Intrinsics.checkNotNullParameter(data3, "$model");
                Intrinsics.checkNotNullParameter(promotionViewHolder2, "this$1");
                Function3<? super Data, ? super Boolean, ? super Integer, Unit> function33 = promotionAdapter3.getOnBookmarkClick();
                if (function33 != null) {
                    // Same pattern as like, using the checked state of bookmarkBtn.
                    function33.invoke(data3, Boolean.valueOf(((AppCompatCheckedTextView) promotionViewHolder2.getBinding().bookmarkBtn).isChecked()), Integer.valueOf(promotionViewHolder2.getAdapterPosition()));
                    return;
                }
                return;
            default:
                PromotionAdapter promotionAdapter4 = this.adapter;
                Data data4 = this.model;
                PromotionAdapter.PromotionViewHolder promotionViewHolder3 = this.holder;
                Intrinsics.checkNotNullParameter(promotionAdapter4, "this$0");
                Intrinsics.checkNotNullParameter(data4, "$model");
                Intrinsics.checkNotNullParameter(promotionViewHolder3, "this$1");
                Function3<? super Data, ? super Integer, ? super ShareViewWidget, Unit> function34 = promotionAdapter4.getOnShareClick();
                if (function34 != null) {
                    Integer position = Integer.valueOf(promotionViewHolder3.getAdapterPosition());
                    // The share button view is passed along with the data and position, and a null
                    // view throws at the check that follows.
                    ShareViewWidget shareViewWidget = (ShareViewWidget) promotionViewHolder3.getBinding().shareBtn;
                    Intrinsics.checkNotNullExpressionValue(shareViewWidget, "binding.shareBtn");
                    function34.invoke(data4, position, shareViewWidget);
                    return;
                }
                return;
        }
    }

    public PromotionItemClickListener(PromotionAdapter promotionAdapter, Data data, PromotionAdapter.PromotionViewHolder promotionViewHolder, int i) {
        this.action = i;
        this.adapter = promotionAdapter;
        this.model = data;
        this.holder = promotionViewHolder;
    }
}
