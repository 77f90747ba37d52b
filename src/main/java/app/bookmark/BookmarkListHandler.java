/*
 * Applies each loaded page of bookmarked promotions to the bookmark screen and forwards
 * pull-to-refresh gestures to that screen. When a result arrives, onChanged clears the loading
 * indicators and stores the model on the activity. It then replaces or appends the adapter's items
 * based on the activity's paging cursors, and switches between the empty-state view and the list.
 * onRefresh only calls the activity's refresh, so the next result comes back through onChanged.
 * Both methods work on state owned by the activity: its binding, adapter and page model.
 */
package app.bookmark;

import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.glide.DimenUtils;
import app.ui.widget.ViewUtils;

import com.velvenex.android.model.nearby.PromotionListModel;
import com.velvenex.android.model.promotion.Data;
import com.velvenex.android.module.main.account.bookmark.BookmarkActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import kotlin.jvm.internal.Intrinsics;

import promotion.ui.PromotionAdapter;

import java.util.Collection;
import java.util.List;

public final class BookmarkListHandler implements Observer, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Activity whose views, adapter, page model and refresh logic both callbacks act on; the
     * handler keeps no state of its own.
     */
    public final BookmarkActivity activity;

    public BookmarkListHandler(BookmarkActivity bookmarkActivity, int i) {
        this.activity = bookmarkActivity;
    }

    /**
     * Expects a PromotionListModel, and any other value fails the cast below with
     * ClassCastException. The activity's adapter must already exist, because each use of it is
     * checked non-null and throws otherwise.
     */
    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        BookmarkActivity bookmarkActivity = this.activity;
        PromotionListModel promotionListModel = (PromotionListModel) obj;
        int code = BookmarkActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(bookmarkActivity, "this$0");
        CustomLoading customLoading = bookmarkActivity.getBinding().loading;
        Intrinsics.checkNotNullExpressionValue(customLoading, "binding.loading");
        ViewUtils.hide(customLoading);
        // Stops the pull-to-refresh animation whether this result came from a refresh or from a
        // first load.
        bookmarkActivity.getBinding().swipeRefreshLayout.setRefreshing(false);
        ProgressBar progressBar = bookmarkActivity.getBinding().loadingBottom;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingBottom");
        ViewUtils.hide(progressBar);
        RecyclerView recyclerView = bookmarkActivity.getBinding().recycleViewBookmark;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recycleViewBookmark");
        // Sets the list's bottom padding to zero and keeps the other three sides as they are.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), DimenUtils.dpToPx(0));
        // Stores the latest page on the activity, overwriting the previous one.
        bookmarkActivity.promotionListModel = promotionListModel;
        String since = bookmarkActivity.getPageModel().getSince();
        // Without any paging cursor the list is replaced, otherwise the page is appended
        if (since == null || since.length() == 0) {
            String after = bookmarkActivity.getPageModel().getAfter();
            if (after == null || after.length() == 0) {
                // First page: this page's data replaces the adapter contents and must be non-null,
                // or checkNotNull throws NullPointerException. For example, a first load returning
                // three bookmarks leaves exactly three rows.
                PromotionAdapter promotionAdapter = bookmarkActivity.adapter;
                Intrinsics.checkNotNull(promotionAdapter);
                List<Data> data = promotionListModel.getData();
                Intrinsics.checkNotNull(data);
                promotionAdapter.setItems(data);
            } else {
                PromotionAdapter promotionAdapter2 = bookmarkActivity.adapter;
                Intrinsics.checkNotNull(promotionAdapter2);
                promotionAdapter2.addItems(promotionListModel.getData());
            }
        } else {
            PromotionAdapter promotionAdapter2 = bookmarkActivity.adapter;
            Intrinsics.checkNotNull(promotionAdapter2);
            promotionAdapter2.addItems(promotionListModel.getData());
        }
        PromotionAdapter promotionAdapter3 = bookmarkActivity.adapter;
        Intrinsics.checkNotNull(promotionAdapter3);
        // The check uses the adapter's total count, not this page's size. After three bookmarks
        // are shown, a later empty page keeps the count at three, so the list stays visible and
        // the empty view stays hidden.
        if (promotionAdapter3.getItemCount() == 0) {
            LinearLayoutCompat linearLayoutCompat = bookmarkActivity.getBinding().empty;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.empty");
            ViewUtils.show(linearLayoutCompat);
            RecyclerView recyclerView2 = bookmarkActivity.getBinding().recycleViewBookmark;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recycleViewBookmark");
            ViewUtils.hide(recyclerView2);
        } else {
            LinearLayoutCompat linearLayoutCompat2 = bookmarkActivity.getBinding().empty;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "binding.empty");
            ViewUtils.hide(linearLayoutCompat2);
            RecyclerView recyclerView3 = bookmarkActivity.getBinding().recycleViewBookmark;
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.recycleViewBookmark");
            ViewUtils.show(recyclerView3);
        }
        // An absent or empty page sets the bottom padding to zero again, this time in raw pixels.
        Collection data3 = promotionListModel.getData();
        if (data3 == null || data3.isEmpty()) {
            RecyclerView recyclerView4 = bookmarkActivity.getBinding().recycleViewBookmark;
            Intrinsics.checkNotNullExpressionValue(recyclerView4, "binding.recycleViewBookmark");
            recyclerView4.setPadding(recyclerView4.getPaddingLeft(), recyclerView4.getPaddingTop(), recyclerView4.getPaddingRight(), 0);
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        BookmarkActivity bookmarkActivity = this.activity;
        int code = BookmarkActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(bookmarkActivity, "this$0");
        bookmarkActivity.refresh();
    }
}
