package app.nearby;

import app.analytics.AnalyticsTracker;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.base.NextPageModel;
import com.velvenex.android.model.location.CustomLocationResult;
import com.velvenex.android.model.location.ErrorLocation;
import com.velvenex.android.model.nearby.NearbyListModel;
import com.velvenex.android.model.nearby.NearbyModel;
import com.velvenex.android.module.main.nearby.NearbyActivity;
import com.velvenex.android.utility.customview.view.CustomTextView;

import app.glide.DimenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sh.l_2;

import viewmodel.NearbyViewModel;

import app.ui.widget.ViewUtils;

/**
 * One class serves several observers, chosen by type; onRefresh ignores type.
 */
public final class NearbyListener implements SwipeRefreshLayout.OnRefreshListener, Observer {
    // 1: nearby list, 2: error, 3: list event, otherwise: location result
    public final int type;
    public final NearbyActivity activity;

    public NearbyListener(NearbyActivity nearbyActivity, int type) {
        this.type = type;
        this.activity = nearbyActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NearbyActivity nearbyActivity = this.activity;
        switch (this.type) {
            case 1:
                NearbyListModel nearbyListModel = (NearbyListModel) obj;
                int listDefault = NearbyActivity.defaultValue;
                pi.f_2.r(nearbyActivity, "this$0");
                nearbyActivity.hideLoadingState();
                nearbyActivity.nearbyListModel = nearbyListModel;
                // On the first page the list is replaced, otherwise only new items are appended.
                if (t4.d_2.a(nearbyActivity.nextPageModel) == 0 && t4.c_2.a(nearbyActivity.nextPageModel) == 0) {
                    NearbyAdapter nearbyAdapter = nearbyActivity.nearbyAdapter;
                    pi.f_2.p(nearbyAdapter);
                    List<NearbyModel> data = nearbyListModel.getData();
                    pi.f_2.p(data);
                    // The adapter holds the list built by th.m_2.J0 from the data, and a.b()
                    // redraws all rows.
                    nearbyAdapter.items = th.m_2.J0(data);
                    nearbyAdapter.a.b();
                } else {
                    NearbyAdapter nearbyAdapter = nearbyActivity.nearbyAdapter;
                    pi.f_2.p(nearbyAdapter);
                    List<NearbyModel> data = nearbyListModel.getData();
                    ArrayList newItems = new ArrayList();
                    // A null page adds nothing and sends no change notice.
                    if (data != null) {
                        for (Object candidate : data) {
                            List<NearbyModel> list = nearbyAdapter.items;
                            // Ids are recollected for each candidate, so cost grows with list size
                            // times page size.
                            ArrayList existingIds = new ArrayList(th.i_2.Y(list, 10));
                            for (NearbyModel nearbyModel : list) {
                                existingIds.add(nearbyModel.getId());
                            }
                            // Candidates already shown, or already queued from this page, are
                            // skipped, so duplicate ids are dropped.
                            if (!existingIds.contains(((NearbyModel) candidate).getId())) {
                                ArrayList newIds = new ArrayList(th.i_2.Y(newItems, 10));
                                Iterator it = newItems.iterator();
                                while (it.hasNext()) {
                                    newIds.add(((NearbyModel) it.next()).getId());
                                }
                                if (!newIds.contains(((NearbyModel) candidate).getId())) {
                                    newItems.add(candidate);
                                }
                            }
                        }
                        int size = nearbyAdapter.items.size();
                        nearbyAdapter.items.addAll(newItems);
                        // Notifies from the old size onward instead of refreshing the whole list.
                        nearbyAdapter.a.e(size, nearbyAdapter.items.size());
                    }
                }
                NearbyAdapter currentAdapter = nearbyActivity.nearbyAdapter;
                pi.f_2.p(currentAdapter);
                // The empty text shows only when the adapter holds no items at all, not just when
                // this page was empty.
                if (currentAdapter.getItemCount() == 0) {
                    CustomTextView emptyText = nearbyActivity.getBinding().empty;
                    pi.f_2.q(emptyText, "binding.empty");
                    ViewUtils.show(emptyText);
                    RecyclerView nearbyList = nearbyActivity.getBinding().recycleViewNearby;
                    pi.f_2.q(nearbyList, "binding.recycleViewNearby");
                    ViewUtils.hide(nearbyList);
                } else {
                    CustomTextView emptyText = nearbyActivity.getBinding().empty;
                    pi.f_2.q(emptyText, "binding.empty");
                    ViewUtils.hide(emptyText);
                    RecyclerView nearbyList = nearbyActivity.getBinding().recycleViewNearby;
                    pi.f_2.q(nearbyList, "binding.recycleViewNearby");
                    ViewUtils.show(nearbyList);
                }
                List<NearbyModel> loadedItems = nearbyListModel.getData();
                // An empty or null page drops the bottom padding set for the load indicator, since
                // no more pages follow.
                if (loadedItems == null || loadedItems.isEmpty()) {
                    View view = nearbyActivity.getBinding().recycleViewNearby;
                    pi.f_2.q(view, "binding.recycleViewNearby");
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
                    return;
                }
                return;
            case 2:
                ErrorModel errorModel = (ErrorModel) obj;
                int errorDefault = NearbyActivity.defaultValue;
                pi.f_2.r(nearbyActivity, "this$0");
                nearbyActivity.hideLoadingState();
                pi.f_2.q(errorModel, "result");
                nearbyActivity.showError(errorModel);
                return;
            case 3:
                l_2 unit = (l_2) obj;
                int eventDefault = NearbyActivity.defaultValue;
                pi.f_2.r(nearbyActivity, "this$0");
                RecyclerView eventList = nearbyActivity.getBinding().recycleViewNearby;
                pi.f_2.q(eventList, "binding.recycleViewNearby");
                ViewUtils.scrollToTop(eventList);
                return;
            default:
                CustomLocationResult customLocationResult = (CustomLocationResult) obj;
                int locationDefault = NearbyActivity.defaultValue;
                pi.f_2.r(nearbyActivity, "this$0");
                ErrorLocation error = customLocationResult.getError();
                // Any ErrorLocation value not listed here is ignored.
                switch (error) {
                    case SUCCESS:
                        LinearLayout linearLayout = nearbyActivity.getBinding().layoutErrorGetLocation;
                        pi.f_2.q(linearLayout, "binding.layoutErrorGetLocation");
                        ViewUtils.hide(linearLayout);
                        nearbyActivity.getBinding().swipeRefresh.setEnabled(true);
                        nearbyActivity.permissionRequested = true;
                        nearbyActivity.locationResult = customLocationResult;
                        customLocationResult.getLatitude();
                        customLocationResult.getLongitude();
                        nearbyActivity.showLoading();
                        RecyclerView paddedList = nearbyActivity.getBinding().recycleViewNearby;
                        pi.f_2.q(paddedList, "binding.recycleViewNearby");
                        // Bottom space of 40 dp for the list, removed once a page comes back
                        // empty.
                        int padding = DimenUtils.dpToPx(40);
                        paddedList.setPadding(paddedList.getPaddingLeft(), paddedList.getPaddingTop(), paddedList.getPaddingRight(), padding);
                        RecyclerView hiddenList = nearbyActivity.getBinding().recycleViewNearby;
                        pi.f_2.q(hiddenList, "binding.recycleViewNearby");
                        ViewUtils.hide(hiddenList);
                        // Resets paging so the next result is treated as the first page and
                        // replaces the list.
                        nearbyActivity.nextPageModel = new NextPageModel(null, null, 3, null);
                        // pageIndex is reset before the request and incremented after it, so the
                        // next load asks for page 1.
                        nearbyActivity.getNearbyViewModel().pageIndex = 0;
                        AnalyticsTracker.track("/nearby", 0);
                        NearbyViewModel nearbyViewModel = nearbyActivity.getNearbyViewModel();
                        NextPageModel nextPageModel = nearbyActivity.nextPageModel;
                        CustomLocationResult storedLocation = nearbyActivity.locationResult;
                        // locationResult was just set to a non-null value above.
                        pi.f_2.p(storedLocation);
                        String latitude = String.valueOf(storedLocation.getLatitude());
                        CustomLocationResult currentLocation = nearbyActivity.locationResult;
                        pi.f_2.p(currentLocation);
                        nearbyViewModel.getBusinessNearby(nextPageModel, latitude, String.valueOf(currentLocation.getLongitude()));
                        nearbyActivity.getNearbyViewModel().pageIndex++;
                        return;
                    // A refresh check reloads instead of starting a fresh location search.
                    case REFRESH_CHECK:
                        nearbyActivity.hideLoadingState();
                        nearbyActivity.reload();
                        return;
                    // Permission and GPS failures both show the same error layout.
                    case PERMISSION_NOT_GRANT:
                        nearbyActivity.hideLoadingState();
                        nearbyActivity.showErrorLayout();
                        return;
                    case GPS_NOT_ENABLE:
                        nearbyActivity.hideLoadingState();
                        nearbyActivity.showErrorLayout();
                        return;
                    default:
                        return;
                }
        }
    }

    @Override
    public void onRefresh() {
        NearbyActivity nearbyActivity = this.activity;
        int refreshDefault = NearbyActivity.defaultValue;
        pi.f_2.r(nearbyActivity, "this$0");
        nearbyActivity.reload();
    }
}
