/*
 * Serves the nearby screen both as a LiveData observer and as a pull-to-refresh listener, with
 * type picking which value it handles: 1 is a page of nearby results, 2 an error, 3 a list event,
 * and any other value a location result. A successful location resets paging, shows loading and
 * requests a page with the coordinates. Each page delivered to a type-1 observer either replaces
 * or extends the adapter's items, depending on whether the activity's next-page cursors are empty.
 * Errors hide the loading state and are shown by the activity, and a swipe calls the activity's
 * reload.
 */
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

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.PromotionViewModel;

import app.ui.widget.ViewUtils;

public final class NearbyListener implements SwipeRefreshLayout.OnRefreshListener, Observer {
    // 1: nearby list, 2: error, 3: list event, otherwise: location result
    public final int type;
    public final NearbyActivity activity;

    public NearbyListener(NearbyActivity nearbyActivity, int type) {
        this.type = type;
        this.activity = nearbyActivity;
    }

    /**
     * obj is cast according to type, so each instance must observe only the LiveData whose value
     * type matches it; a mismatch throws ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        NearbyActivity nearbyActivity = this.activity;
        switch (this.type) {
            case 1:
                NearbyListModel nearbyListModel = (NearbyListModel) obj;
                int listDefault = NearbyActivity.defaultValue;
                Intrinsics.checkNotNullParameter(nearbyActivity, "this$0");
                nearbyActivity.hideLoadingState();
                // The page is stored on the activity before the adapter is touched, so the
                // activity can read it in the steps below.
                nearbyActivity.nearbyListModel = nearbyListModel;
                // On the first page the list is replaced, otherwise only new items are appended.
                String since = nearbyActivity.nextPageModel.getSince();
                String after = nearbyActivity.nextPageModel.getAfter();
                if ((since == null || since.length() == 0) && (after == null || after.length() == 0)) {
                    NearbyAdapter nearbyAdapter = nearbyActivity.nearbyAdapter;
                    Intrinsics.checkNotNull(nearbyAdapter);
                    List<NearbyModel> data = nearbyListModel.getData();
                    // The adapter holds a mutable copy of the data, and every row is redrawn.
                    nearbyAdapter.items = data == null ? new ArrayList<NearbyModel>() : CollectionsKt.toMutableList(data);
                    nearbyAdapter.notifyDataSetChanged();
                } else {
                    NearbyAdapter nearbyAdapter = nearbyActivity.nearbyAdapter;
                    Intrinsics.checkNotNull(nearbyAdapter);
                    List<NearbyModel> data = nearbyListModel.getData();
                    ArrayList newItems = new ArrayList();
                    if (data != null) {
                        // A candidate is kept only if its id appears neither in the adapter's
                        // items nor among the items already taken from this page. For example,
                        // adapter ids [1, 2] and page ids [2, 3, 3] append only 3.
                        for (Object candidate : data) {
                            List<NearbyModel> list = nearbyAdapter.items;
                            // The adapter's id list is rebuilt for every candidate, so the work
                            // grows with adapter size times page size.
                            ArrayList existingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                            for (NearbyModel nearbyModel : list) {
                                existingIds.add(nearbyModel.getId());
                            }
                            if (!existingIds.contains(((NearbyModel) candidate).getId())) {
                                ArrayList newIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(newItems, 10));
                                Iterator it = newItems.iterator();
                                while (it.hasNext()) {
                                    newIds.add(((NearbyModel) it.next()).getId());
                                }
                                if (!newIds.contains(((NearbyModel) candidate).getId())) {
                                    newItems.add(candidate);
                                }
                            }
                        }
                        // The insertion starts at the old size and covers only the appended count,
                        // so a page with no new ids notifies a zero-length range. A null data list
                        // appends and notifies nothing.
                        int size = nearbyAdapter.items.size();
                        nearbyAdapter.items.addAll(newItems);
                        nearbyAdapter.notifyItemRangeInserted(size, nearbyAdapter.items.size() - size);
                    }
                }
                NearbyAdapter currentAdapter = nearbyActivity.nearbyAdapter;
                Intrinsics.checkNotNull(currentAdapter);
                // The empty state depends on the adapter's total count, not on this page, so an
                // empty later page keeps the list visible.
                if (currentAdapter.getItemCount() == 0) {
                    CustomTextView emptyText = nearbyActivity.getBinding().empty;
                    Intrinsics.checkNotNullExpressionValue(emptyText, "binding.empty");
                    ViewUtils.show(emptyText);
                    RecyclerView nearbyList = nearbyActivity.getBinding().recycleViewNearby;
                    Intrinsics.checkNotNullExpressionValue(nearbyList, "binding.recycleViewNearby");
                    ViewUtils.hide(nearbyList);
                } else {
                    CustomTextView emptyText = nearbyActivity.getBinding().empty;
                    Intrinsics.checkNotNullExpressionValue(emptyText, "binding.empty");
                    ViewUtils.hide(emptyText);
                    RecyclerView nearbyList = nearbyActivity.getBinding().recycleViewNearby;
                    Intrinsics.checkNotNullExpressionValue(nearbyList, "binding.recycleViewNearby");
                    ViewUtils.show(nearbyList);
                }
                List<NearbyModel> loadedItems = nearbyListModel.getData();
                // A page with no items sets the list's bottom padding to 0. Otherwise the 40dp
                // padding set on location success is left in place.
                if (loadedItems == null || loadedItems.isEmpty()) {
                    View view = nearbyActivity.getBinding().recycleViewNearby;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.recycleViewNearby");
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
                    return;
                }
                return;
            case 2:
                ErrorModel errorModel = (ErrorModel) obj;
                int errorDefault = NearbyActivity.defaultValue;
                Intrinsics.checkNotNullParameter(nearbyActivity, "this$0");
                nearbyActivity.hideLoadingState();
                Intrinsics.checkNotNullExpressionValue(errorModel, "result");
                nearbyActivity.showError(errorModel);
                return;
            case 3:
                Integer menuId = (Integer) obj;
                int eventDefault = NearbyActivity.defaultValue;
                Intrinsics.checkNotNullParameter(nearbyActivity, "this$0");
                RecyclerView eventList = nearbyActivity.getBinding().recycleViewNearby;
                Intrinsics.checkNotNullExpressionValue(eventList, "binding.recycleViewNearby");
                // The event's value is not read; any emission only schedules a refresh of the
                // list.
                ViewUtils.scheduleRecyclerRefresh(eventList);
                return;
            default:
                CustomLocationResult customLocationResult = (CustomLocationResult) obj;
                int locationDefault = NearbyActivity.defaultValue;
                Intrinsics.checkNotNullParameter(nearbyActivity, "this$0");
                ErrorLocation error = customLocationResult.getError();
                // Switching on a null error would throw NullPointerException. Only the four listed
                // outcomes have an effect, and any other value is ignored.
                switch (error) {
                    case SUCCESS:
                        LinearLayout linearLayout = nearbyActivity.getBinding().layoutErrorGetLocation;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutErrorGetLocation");
                        ViewUtils.hide(linearLayout);
                        nearbyActivity.getBinding().swipeRefreshLayout.setEnabled(true);
                        nearbyActivity.permissionRequested = true;
                        // The result is stored on the activity, and the request below reads the
                        // coordinates back from this stored copy.
                        nearbyActivity.locationResult = customLocationResult;
                        customLocationResult.getLatitude();
                        customLocationResult.getLongitude();
                        nearbyActivity.showLoading();
                        RecyclerView paddedList = nearbyActivity.getBinding().recycleViewNearby;
                        Intrinsics.checkNotNullExpressionValue(paddedList, "binding.recycleViewNearby");
                        // Reserves 40dp of bottom padding, converted to pixels, under the list.
                        int padding = DimenUtils.dpToPx(40);
                        paddedList.setPadding(paddedList.getPaddingLeft(), paddedList.getPaddingTop(), paddedList.getPaddingRight(), padding);
                        RecyclerView hiddenList = nearbyActivity.getBinding().recycleViewNearby;
                        Intrinsics.checkNotNullExpressionValue(hiddenList, "binding.recycleViewNearby");
                        // The list stays hidden during loading; the type-1 branch shows it again
                        // once the adapter holds items.
                        ViewUtils.hide(hiddenList);
                        // A new cursor model and page index 0 restart paging from the first page.
                        nearbyActivity.nextPageModel = new NextPageModel();
                        nearbyActivity.getListViewModel().setPageIndex(0);
                        AnalyticsTracker.INSTANCE.trackScrollScreen("/nearby", 0);
                        PromotionViewModel nearbyViewModel = nearbyActivity.getListViewModel();
                        NextPageModel nextPageModel = nearbyActivity.nextPageModel;
                        CustomLocationResult storedLocation = nearbyActivity.locationResult;
                        Intrinsics.checkNotNull(storedLocation);
                        // Coordinates are passed to the request as strings made with
                        // String.valueOf.
                        String latitude = String.valueOf(storedLocation.getLatitude());
                        CustomLocationResult currentLocation = nearbyActivity.locationResult;
                        Intrinsics.checkNotNull(currentLocation);
                        nearbyViewModel.getNearbyList(nextPageModel, latitude, String.valueOf(currentLocation.getLongitude()));
                        // The index is advanced right after the request is issued, not when its
                        // page arrives.
                        nearbyActivity.getListViewModel().setPageIndex(nearbyActivity.getListViewModel().getPageIndex() + 1);
                        return;
                    case REFRESH_CHECK:
                        nearbyActivity.hideLoadingState();
                        nearbyActivity.reload();
                        return;
                    // A missing permission and disabled GPS are handled the same way, by showing
                    // the error layout.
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
        Intrinsics.checkNotNullParameter(nearbyActivity, "this$0");
        nearbyActivity.reload();
    }
}
