/*
 * Reacts to observed values for the event detail screen: kind 0 receives a loaded event, and any
 * other kind receives an error. For an event it hides the loading view, logs a custom screen-view
 * analytics event and launches a coroutine that sends detail stats through the view model. It then
 * sets the toolbar title to the brand name and installs the activity's list adapter. The adapter
 * and its form and share click actions are created on the first emission and reused after that.
 * For an error it hides loading and passes the error to the activity.
 */
package app.event;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.event.EventBrand;
import com.velvenex.android.model.event.EventModel;
import com.velvenex.android.module.main.event.detail.EventDetailActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

import app.analytics.AnalyticsTracker;
import app.glide.DimenUtils;
import app.ui.widget.ViewUtils;
import app.viewmodel.EventStatsDetailCoroutine;
import app.viewmodel.EventViewModel;

import appstate.AppContext;

import decoration.SpacingItemDecoration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import utils.ShareUtils;

public final class EventDetailObserver implements Observer {
    public final int kind;
    public final EventDetailActivity activity;

    public EventDetailObserver(EventDetailActivity eventDetailActivity, int i) {
        this.kind = i;
        this.activity = eventDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str;
        int i = this.kind;
        String str2 = null;
        if (i == 0) {
            EventDetailActivity this$0 = this.activity;
            EventModel it = (EventModel) obj;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            CustomLoading customLoading = this$0.getBinding().loading;
            Intrinsics.checkNotNullExpressionValue(customLoading, "binding.loading");
            ViewUtils.hide(customLoading);
            // Brand name is null when the event has no brand and reaches sanitize and the toolbar
            // as null.
            EventBrand brand = it.getBrand();
            if (brand == null) {
                str = null;
            } else {
                str = brand.getName();
            }
            String id = it.getId();
            // A missing id gives the screen name "/s/"; an id of 42 gives "/s/42".
            if (id == null) {
                id = "";
            }
            String screenName = "/s/" + id;
            String title = it.getTitle();
            Intrinsics.checkNotNullParameter(screenName, "screenName");
            // The analytics instance is created from the app context once and cached in a static
            // field that later calls reuse.
            if (AnalyticsTracker.firebaseAnalytics == null) {
                AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.INSTANCE.getContext());
            }
            FirebaseAnalytics cached = AnalyticsTracker.firebaseAnalytics;
            // Falls back to a fresh instance if the cache is still null after the assignment
            // above.
            FirebaseAnalytics analytics = cached == null ? FirebaseAnalytics.getInstance(AppContext.INSTANCE.getContext()) : cached;
            Bundle bundle = new Bundle();
            // Each value passes through ShareUtils.sanitize before going into the bundle sent with
            // the custom screen-view event.
            bundle.putString("custom_screen_name", ShareUtils.sanitize(screenName));
            bundle.putString("custom_item_title", ShareUtils.sanitize(title));
            bundle.putString("custom_brand_name", ShareUtils.sanitize(str));
            analytics.logEvent("custom_screen_view", bundle);
            EventViewModel viewModel = this$0.getViewModel();
            String eventId = it.getId();
            // The coroutine receives the raw id, which may be null, unlike the screen name built
            // above.
            EventStatsDetailCoroutine eventStatsDetailCoroutine = new EventStatsDetailCoroutine(viewModel, eventId);
            // Launched in the view model's main scope with default start, so this callback does
            // not wait for the stats call.
            BuildersKt.launch(viewModel.getMainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> eventStatsDetailCoroutine.sendStatsEventDetail(continuation));
            CustomToolBar customToolBar = this$0.getBinding().toolbar;
            EventBrand brand2 = it.getBrand();
            if (brand2 != null) {
                str2 = brand2.getName();
            }
            customToolBar.setToolbarTitle(str2);
            // The adapter is built only when none exists, so it keeps the first event it was
            // constructed with and the listeners made from it.
            if (this$0.presenter == null) {
                this$0.presenter = new EventDetailAdapter(it);
                this$0.presenter.itemClickListener = new ShowEventFormAction(it, this$0);
                EventDetailAdapter presenter = this$0.presenter;
                Intrinsics.checkNotNull(presenter);
                presenter.shareClickListener = new ShareEventAction(this$0);
            }
            this$0.getBinding().recyclerView.setAdapter(this$0.presenter);
            // The item spacing is 16 dp converted to pixels by DimenUtils.
            this$0.getBinding().recyclerView.addItemDecoration(new SpacingItemDecoration(DimenUtils.dpToPx(16), false, 2));
            return;
        }
        // Every kind other than 0 reaches this point and casts the value to ErrorModel.
        EventDetailActivity this$02 = this.activity;
        ErrorModel it2 = (ErrorModel) obj;
        Intrinsics.checkNotNullParameter(this$02, "this$0");
        CustomLoading customLoading2 = this$02.getBinding().loading;
        Intrinsics.checkNotNullExpressionValue(customLoading2, "binding.loading");
        ViewUtils.hide(customLoading2);
        Intrinsics.checkNotNullExpressionValue(it2, "result");
        this$02.showError(it2);
    }
}
