/*
 * Serves a coupon list fragment both as its pull-to-refresh handler and as an observer of load
 * results. A refresh shows the loader and asks the fragment to load coupons again. With kind 1, an
 * arriving list response only hides the loader. Any other kind treats the value as an error: it
 * hides the loader and shows the error on the hosting screen.
 */
package app.coupon;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.coupon.CouponMyModelResponse;

import app.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CouponListRefreshListener implements SwipeRefreshLayout.OnRefreshListener, Observer {
    public final int kind;
    public final CouponFragment fragment;

    @Override
    public void onChanged(Object any) {
        switch (kind) {
            case 1: {
                CouponFragment fragment = this.fragment;
                // The response itself is not read here; its arrival only ends the loading state.
                CouponMyModelResponse result = (CouponMyModelResponse)any;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideLoading();
                return;
            }
            default: {
                CouponFragment fragment = this.fragment;
                ErrorModel result = (ErrorModel)any;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideLoading();
                // requireActivity throws if the fragment is detached, and the cast assumes the
                // host screen extends BaseActivity.
                BaseActivity activity = (BaseActivity)fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(result, "result");
                activity.showError(result);
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        CouponFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showLoading();
        fragment.loadCoupons();
    }

    public CouponListRefreshListener(CouponFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
