/*
 * Handles values delivered to an Observer for the ad detail screen. With type 0 the value is an
 * AdsListResponse: the loader is hidden, the response is stored on the activity, the toolbar title
 * is set, the detail adapter is built or refreshed, the action button is toggled by flash-sale
 * state, and an analytics event is sent. Any other type treats the value as an ErrorModel and
 * hands it to the activity. The activity's adsResponse and adapter fields are read and written
 * here, so later emissions reuse the adapter made by the first.
 */
package app.ads;

import androidx.lifecycle.Observer;

import com.velvenex.android.model.ads.AdsListResponse;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.module.ads.DetailAdsActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import java.util.ArrayList;
import java.util.Objects;

import ads.DetailAdsAdapter;

import app.analytics.AnalyticsTracker;

import app.ui.widget.ViewUtils;

public final class AdsDetailObserver implements Observer {

    /**
     * Fixed at construction: 0 selects the success path and every other value the error path, so
     * the observer must be registered on a source whose values match that branch's cast.
     */
    public final int type;
    public final DetailAdsActivity activity;

    @Override
    public final void onChanged(final Object obj) {
        switch (this.type) {
            case 0: {
                final DetailAdsActivity detailAdsActivity = activity;
                final AdsListResponse adsListResponse = (AdsListResponse) obj;
                CustomLoading customLoading = detailAdsActivity.getBinding().loading;
                ViewUtils.hide(customLoading);
                // Stored before the adapter branch because the refresh path below rebuilds its
                // rows from this field rather than from the local.
                detailAdsActivity.adsResponse = adsListResponse;
                final String toolbarTitle = adsListResponse.getTitle();
                detailAdsActivity.getBinding().toolbar.setToolbarTitle(toolbarTitle == null ? "" : toolbarTitle);
                // Three entries numbered 0 to 2, each wrapping the same response and tagged
                // "general"; this list is used only when the activity has no adapter yet.
                final ArrayList<ObjectType> list = new ArrayList<>();
                list.add(0, new ObjectType(0, adsListResponse, "general"));
                list.add(1, new ObjectType(1, adsListResponse, "general"));
                list.add(2, new ObjectType(2, adsListResponse, "general"));
                final DetailAdsAdapter currentAdapter = detailAdsActivity.adapter;
                // The first emission creates the adapter with the countdown and attaches its four
                // callbacks; later emissions keep that adapter, so the callbacks are wired once.
                if (currentAdapter == null) {
                    detailAdsActivity.adapter = new DetailAdsAdapter(list, adsListResponse.getCountdown());
                    final DetailAdsAdapter adapter = detailAdsActivity.adapter;
                    adapter.onLikeChanged = new DetailAdsLikeAction(detailAdsActivity);
                    final DetailAdsAdapter adapter2 = detailAdsActivity.adapter;
                    Objects.requireNonNull(adapter2);
                    adapter2.onShareClick = new DetailAdsShareAction(detailAdsActivity);
                    final DetailAdsAdapter adapter3 = detailAdsActivity.adapter;
                    Objects.requireNonNull(adapter3);
                    adapter3.onDescriptionClick = new DetailAdsLoadingAction(detailAdsActivity);
                    final DetailAdsAdapter adapter4 = detailAdsActivity.adapter;
                    Objects.requireNonNull(adapter4);
                    adapter4.onNotificationChanged = new DetailAdsNotifyAction(detailAdsActivity);
                } else {
                    final AdsListResponse adsListResponse2 = detailAdsActivity.adsResponse;
                    Objects.requireNonNull(adsListResponse2);
                    final ArrayList<ObjectType> list2 = new ArrayList<>();
                    list2.add(0, new ObjectType(0, adsListResponse2, "general"));
                    list2.add(1, new ObjectType(1, adsListResponse2, "general"));
                    list2.add(2, new ObjectType(2, adsListResponse2, "general"));
                    // Swapping in new items and the countdown, then calling notifyDataSetChanged,
                    // redraws every row while the adapter keeps its callbacks.
                    currentAdapter.items = list2;
                    currentAdapter.currentTime = adsListResponse2.getCountdown();
                    currentAdapter.notifyDataSetChanged();
                }
                // Runs on both branches, so the RecyclerView is bound to the activity's adapter
                // after every success emission.
                detailAdsActivity.getBinding().recyclerView.setAdapter(detailAdsActivity.adapter);
                final String typeFlashSale = adsListResponse.getTypeFlashSale();
                // Only "flash_sale_after" disables the button; the other four listed states enable
                // it, and a value outside the five leaves its current enabled state unchanged.
                switch (typeFlashSale) {
                    case "flash_sale_before": {
                        detailAdsActivity.getBinding().actionButton.setEnabled(true);
                        break;
                    }
                    case "flash_sale_special": {
                        detailAdsActivity.getBinding().actionButton.setEnabled(true);
                        break;
                    }
                    case "flash_sale_none": {
                        detailAdsActivity.getBinding().actionButton.setEnabled(true);
                        break;
                    }
                    case "flash_sale_now": {
                        detailAdsActivity.getBinding().actionButton.setEnabled(true);
                        break;
                    }
                    case "flash_sale_after": {
                        detailAdsActivity.getBinding().actionButton.setEnabled(false);
                        break;
                    }
                }

                final String adsId = detailAdsActivity.adsId;
                final String title = adsListResponse.getTitle();
                final Integer price = adsListResponse.getPrice();
                // A missing price is reported as null rather than zero; a price of 15000 is sent
                // as 15000.0.
                Double doubleValue = null;
                if (price != null) {
                    doubleValue = price.doubleValue();
                }
                AnalyticsTracker.INSTANCE.trackAffiliateItem("aff-item-detail", adsId, title, doubleValue);
                return;
            }

            // Any type other than 0 lands here; the loader is hidden on this path too before the
            // error reaches the activity.
            default: {
                DetailAdsActivity detailAdsActivity = activity;
                ErrorModel errorModel = (ErrorModel) obj;
                CustomLoading customLoading = detailAdsActivity.getBinding().loading;
                ViewUtils.hide(customLoading);
                detailAdsActivity.showError(errorModel);
                return;
            }
        }
    }

    public AdsDetailObserver(final DetailAdsActivity detailAdsActivity, final int type) {
        this.type = type;
        activity = detailAdsActivity;
    }
}
