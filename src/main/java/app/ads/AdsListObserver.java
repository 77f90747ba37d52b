/*
 * Serves the grouped ad list screen both as an Observer of AdsListModel results and as its
 * swipe-to-refresh listener. A refresh shows the loaders, gives the activity a new NextPageModel
 * and asks it to load the current page with it. Each result is stored on the activity, and the
 * since and after cursors of that same nextPage decide what happens next: with both empty the
 * adapter's items are replaced by setItems, otherwise the data goes through insertAds. The type
 * field picks a switch branch in onChanged, but every branch runs identical steps.
 */
package app.ads;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvenex.android.model.ads.AdsListModel;
import com.velvenex.android.model.ads.AdsListResponse;
import com.velvenex.android.model.base.NextPageModel;
import com.velvenex.android.module.ads.AdsListByGroupActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import java.util.List;
import java.util.Objects;

import ads.AdsListAdapter;

import app.ui.widget.ViewUtils;

public final class AdsListObserver implements Observer, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Selects the branch in onChanged; since cases 0, 1 and default do the same work, any value
     * gives the same behaviour.
     */
    public final int type;
    public final AdsListByGroupActivity activity;

    @Override
    public void onRefresh() {
        // Both the full-screen and bottom loaders are shown before the request, and the new
        // NextPageModel is assigned to the activity field first so that loadAds and the later
        // onChanged read the same object.
        final AdsListByGroupActivity adsListByGroupActivity = activity;
        CustomLoading customLoading = adsListByGroupActivity.getBinding().loading;
        ViewUtils.show(customLoading);
        adsListByGroupActivity.showLoadingBottom();
        adsListByGroupActivity.nextPage = new NextPageModel();
        adsListByGroupActivity.loadAds(adsListByGroupActivity.page, adsListByGroupActivity.nextPage);
    }

    @Override
    public void onChanged(final Object obj) {

        int switch1 = type;
        switch (switch1) {

            case 0: {
                AdsListByGroupActivity adsListByGroupActivity = activity;
                AdsListModel adsListModel = (AdsListModel) obj;
                // The loader is hidden and the model stored before any adapter check, so both
                // happen even when the adapter is null and the data is not applied.
                adsListByGroupActivity.hideLoading();
                adsListByGroupActivity.adsListModel = adsListModel;
                final String anObject = adsListByGroupActivity.nextPage.getSince();
                boolean b2;
                // A cursor counts as absent when it is null or has length 0; since = "" and after
                // = null both count as absent.
                if (anObject == null || anObject.length() == 0) {
                    b2 = true;
                } else {
                    b2 = false;
                }
                boolean b = false;
                // No paging cursor: this is a fresh first page
                if (b2) {
                    // Both cursors must be absent for the replace path; if since is empty but
                    // after holds a value, control falls through to insertAds.
                    final String after = adsListByGroupActivity.nextPage.getAfter();
                    if (after == null || after.length() == 0) {
                        b = true;
                    }
                    if (b) {
                        final AdsListAdapter adsListAdapter = adsListByGroupActivity.adapter;
                        // With no adapter yet, the data is not applied anywhere, though the model
                        // was already stored on the activity.
                        if (adsListAdapter == null) {
                            return;
                        }
                        final List<AdsListResponse> data = adsListModel.getData();
                        // getData must return a list here; a null list throws NullPointerException
                        // instead of clearing the adapter.
                        Objects.requireNonNull(data);
                        adsListAdapter.setItems(data);
                        return;
                    }
                }
                // Reached whenever either cursor is set; the page goes to insertAds with false as
                // its second argument, and nothing is applied when the adapter is null.
                final AdsListAdapter adapter6 = adsListByGroupActivity.adapter;
                if (adapter6 != null) {
                    List<AdsListResponse> data = adsListModel.getData();
                    Objects.requireNonNull(data);
                    adapter6.insertAds(data, false);
                }
                break;
            }

            // Same steps as case 0, line for line; a change to one branch needs the same change
            // here and in default.
            case 1: {
                AdsListByGroupActivity adsListByGroupActivity = activity;
                AdsListModel adsListModel = (AdsListModel) obj;
                adsListByGroupActivity.hideLoading();
                adsListByGroupActivity.adsListModel = adsListModel;
                final String anObject = adsListByGroupActivity.nextPage.getSince();
                boolean b2;
                if (anObject == null || anObject.length() == 0) {
                    b2 = true;
                } else {
                    b2 = false;
                }
                boolean b = false;
                if (b2) {
                    final String after = adsListByGroupActivity.nextPage.getAfter();
                    if (after == null || after.length() == 0) {
                        b = true;
                    }
                    if (b) {
                        final AdsListAdapter adsListAdapter = adsListByGroupActivity.adapter;
                        if (adsListAdapter == null) {
                            return;
                        }
                        final List<AdsListResponse> data = adsListModel.getData();
                        Objects.requireNonNull(data);
                        adsListAdapter.setItems(data);
                        return;
                    }
                }
                final AdsListAdapter adapter6 = adsListByGroupActivity.adapter;
                if (adapter6 != null) {
                    List<AdsListResponse> data = adsListModel.getData();
                    Objects.requireNonNull(data);
                    adapter6.insertAds(data, false);
                }
                break;
            }

            // Covers every type other than 0 and 1 with the same steps once more.
            default: {
                AdsListByGroupActivity adsListByGroupActivity = activity;
                AdsListModel adsListModel = (AdsListModel) obj;
                adsListByGroupActivity.hideLoading();
                adsListByGroupActivity.adsListModel = adsListModel;
                final String anObject = adsListByGroupActivity.nextPage.getSince();
                boolean b2;
                if (anObject == null || anObject.length() == 0) {
                    b2 = true;
                } else {
                    b2 = false;
                }
                boolean b = false;
                if (b2) {
                    final String after = adsListByGroupActivity.nextPage.getAfter();
                    if (after == null || after.length() == 0) {
                        b = true;
                    }
                    if (b) {
                        final AdsListAdapter adsListAdapter = adsListByGroupActivity.adapter;
                        if (adsListAdapter == null) {
                            return;
                        }
                        final List<AdsListResponse> data = adsListModel.getData();
                        Objects.requireNonNull(data);
                        adsListAdapter.setItems(data);
                        return;
                    }
                }
                final AdsListAdapter adapter6 = adsListByGroupActivity.adapter;
                if (adapter6 != null) {
                    List<AdsListResponse> data = adsListModel.getData();
                    Objects.requireNonNull(data);
                    adapter6.insertAds(data, false);
                }
            }
        }
    }

    /**
     * The activity's nextPage must be non-null before onChanged runs, since getSince and getAfter
     * are called on it directly.
     */
    public AdsListObserver(final AdsListByGroupActivity adsListByGroupActivity, final int type) {
        this.type = type;
        activity = adsListByGroupActivity;
    }
}
