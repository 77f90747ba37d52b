/*
 * Connects the coupon list screen to its data. One class serves as its pull-to-refresh listener
 * and as its result observer. A refresh asks the view model to fetch all coupons and the user's
 * own coupons. Mode 0 pushes a loaded CouponAdapterModel into the activity's adapter and then
 * renews a subscription through SerializerRegistry. Any other mode hides the loading view and
 * shows an ErrorModel. The adapter and the disposer field on the activity are the shared state
 * that loads replace.
 */
package app.coupon.ui;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.coupon.CouponAdapterModel;
import com.velvenex.android.module.main.coupon.NewCouponActivity;

import app.coupon.CouponViewModelCallsKt;
import app.viewmodel.CouponViewModel;
import descriptors.SerializerRegistry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NewCouponListener implements Observer, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Only onChanged reads the mode. onRefresh behaves the same for every instance.
     */
    public final /* synthetic */ int mode;
    public final NewCouponActivity activity;

    @Override
    public void onRefresh() {
        NewCouponActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CouponViewModel viewModel = this$0.getViewModel();
        // Starts both fetches through the view model. The loaded data arrives through onChanged
        // and not through this method.
        CouponViewModelCallsKt.fetchCouponAllAndMyCoupon(viewModel);
    }

    private void onError(Object arg) {
        // The cast fails for anything other than an ErrorModel, so only error results should reach
        // a non-zero mode.
        ErrorModel error = (ErrorModel)arg;
        NewCouponActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideLoading();
        Intrinsics.checkNotNullExpressionValue(error, "result");
        this$0.showError(error);
    }

    private void onCouponsLoaded(Object arg) {
        CouponAdapterModel result = (CouponAdapterModel)arg;
        NewCouponActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideLoading();
        CouponAdapter adapter = this$0.adapter;
        // The activity must create its adapter before the first result arrives, or this check
        // fails.
        Intrinsics.checkNotNull(adapter);
        Intrinsics.checkNotNullExpressionValue(result, "result");
        // The whole adapter data set is replaced rather than merged. Setting needsReload makes the
        // head row take the new my-coupon list, and notifyDataSetChanged redraws every row.
        adapter.setCouponData(result);
        adapter.setNeedsReload(true);
        adapter.notifyDataSetChanged();
        SerializerRegistry registry = SerializerRegistry.INSTANCE;
        // Each load releases the previous registration before registering a new action, so only
        // the latest registration stays active.
        if (this$0.disposer instanceof Function0) {
            ((Function0<?>) this$0.disposer).invoke();
        }
        // The value returned by the subscribe call is kept on the activity. The next load invokes
        // it if it is a Function0.
        this$0.disposer = registry.getStoreSeven().getSubscribe().invoke(new RunOnUiThreadAction(this$0));
    }

    @Override
    public void onChanged(Object value) {
        switch(this.mode) {
            case 0: {
                this.onCouponsLoaded(value);
                return;
            }
        }

        // Any mode other than 0 is treated as an error result.
        this.onError(value);
    }

    public NewCouponListener(NewCouponActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
