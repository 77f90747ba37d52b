/*
 * Dispatches a click on a promotion row, held by a HomeAdapter.PromotionViewHolder, to one of the
 * holder's callbacks, picked by the type code fixed at construction. Codes 0 to 2 cover the item
 * itself and the like and share controls of the main binding. Code 3, code 4 and every other code
 * cover the like, bookmark and share controls inside the embedded article layout. Each path
 * fetches its callback from the holder's getters at click time and passes the bound Data with the
 * holder's current adapter position. It does nothing when that callback is null.
 */
package promotion.ui;

import android.view.View;

import com.velvenex.android.model.promotion.Data;
import com.velvenex.android.utility.customview.view.ShareViewWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import ui.binding.LayoutContentArticleBinding;

public final class PromotionItemClickListener implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int type;
    /**
     * Supplies the callbacks, the binding and the position, all read fresh on each click.
     */
    public final HomeAdapter.PromotionViewHolder $this_run;
    /**
     * Item captured when the listener was built; it is passed as is to every callback.
     */
    public final Data $model;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0 : {
                HomeAdapter.PromotionViewHolder promotionViewHolder = this.$this_run;
                Data data = this.$model;
                Function2<? super Data, ? super Integer, Unit> onItemClick = promotionViewHolder.getOnItemClick();
                if (onItemClick != null) {
                    onItemClick.invoke(data, Integer.valueOf(promotionViewHolder.getAdapterPosition()));
                    return;
                }
                return;
            }
            case 1 : {
                HomeAdapter.PromotionViewHolder promotionViewHolder2 = this.$this_run;
                Data data2 = this.$model;
                Function4<? super Data, ? super Boolean, ? super Integer, ? super String, Unit> onLikeClick = promotionViewHolder2.getOnLikeClick();
                if (onLikeClick != null) {
                    // Like and share callbacks receive the constant tag "key_promotion_new" as an
                    // extra argument, while the item and bookmark callbacks get no tag; changing
                    // it changes what every like or share handler sees for this row.
                    onLikeClick.invoke(data2, Boolean.valueOf(promotionViewHolder2.getBinding().likeButton.isChecked()), Integer.valueOf(promotionViewHolder2.getAdapterPosition()), "key_promotion_new");
                    return;
                }
                return;
            }
            case 2 : {
                HomeAdapter.PromotionViewHolder promotionViewHolder3 = this.$this_run;
                Data data3 = this.$model;
                Function4<? super Data, ? super Integer, ? super String, ? super ShareViewWidget, Unit> onShareClick = promotionViewHolder3.getOnShareClick();
                if (onShareClick != null) {
                    // The cast gives the callback the share control as a ShareViewWidget; a view
                    // of another type there would throw ClassCastException on click.
                    onShareClick.invoke(data3, Integer.valueOf(promotionViewHolder3.getAdapterPosition()), "key_promotion_new", (ShareViewWidget) promotionViewHolder3.getBinding().shareWidget);
                    return;
                }
                return;
            }
            // Types 3 to 5 mirror 1 and 2 but read their buttons from the article content layout,
            // layoutContentArticle.
            case 3 : {
                HomeAdapter.PromotionViewHolder promotionViewHolder4 = this.$this_run;
                Data data4 = this.$model;
                Function4<? super Data, ? super Boolean, ? super Integer, ? super String, Unit> onLikeClick2 = promotionViewHolder4.getOnLikeClick();
                if (onLikeClick2 != null) {
                    // The cast to LayoutContentArticleBinding reaches articleLike in the embedded
                    // layout, a separate check box from likeButton, so the state reported depends
                    // on which control was clicked.
                    onLikeClick2.invoke(data4, Boolean.valueOf(((LayoutContentArticleBinding) promotionViewHolder4.getBinding().layoutContentArticle).articleLike.isChecked()), Integer.valueOf(promotionViewHolder4.getAdapterPosition()), "key_promotion_new");
                    return;
                }
                return;
            }
            case 4 : {
                HomeAdapter.PromotionViewHolder promotionViewHolder5 = this.$this_run;
                Data data5 = this.$model;
                // Bookmark uses a three-argument callback of Data, checked state and position,
                // with no source tag.
                Function3<? super Data, ? super Boolean, ? super Integer, Unit> onBookmarkClick = promotionViewHolder5.getOnBookmarkClick();
                if (onBookmarkClick != null) {
                    onBookmarkClick.invoke(data5, Boolean.valueOf(((LayoutContentArticleBinding) promotionViewHolder5.getBinding().layoutContentArticle).articleBookmark.isChecked()), Integer.valueOf(promotionViewHolder5.getAdapterPosition()));
                    return;
                }
                return;
            }
            // Code 5 and any other value outside 0 to 4, negatives included, reach this branch and
            // share through the article layout's articleShare view.
            default : {
                HomeAdapter.PromotionViewHolder promotionViewHolder6 = this.$this_run;
                Data data6 = this.$model;
                Function4<? super Data, ? super Integer, ? super String, ? super ShareViewWidget, Unit> onShareClick2 = promotionViewHolder6.getOnShareClick();
                if (onShareClick2 != null) {
                    onShareClick2.invoke(data6, Integer.valueOf(promotionViewHolder6.getAdapterPosition()), "key_promotion_new", (ShareViewWidget) ((LayoutContentArticleBinding) promotionViewHolder6.getBinding().layoutContentArticle).articleShare);
                }
            }
        }
    }

    /**
     * Only stores the holder, item and type code; nothing is resolved until onClick.
     */
    public PromotionItemClickListener(HomeAdapter.PromotionViewHolder promotionViewHolder, Data data, int n) {
    this.type = n;
        this.$this_run = promotionViewHolder;
    this.$model = data;
    }
}
