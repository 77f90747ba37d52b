/*
 * Observes results for the coupon detail screen, and the mode picks what a delivered value is cast
 * to and how it is shown. Mode 0 renders a loaded CouponModel: it logs a Firebase screen view,
 * fills the header and the HTML description, and limits the quantity picker by quota, sold-out
 * state and expiry. Mode 1 shows the success or error dialog for a ClaimResponse and then asks the
 * activity to fetch the coupon again. Any other mode shows an ErrorModel. Every path first hides
 * the loading view that CouponClickListener shows.
 */
package app.coupon.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvenex.android.R;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.coupon.Brand;
import com.velvenex.android.model.coupon.CouponModel;
import com.velvenex.android.model.coupon.claim.ClaimResponse;
import com.velvenex.android.module.main.coupon.CouponDetailActivity;

import java.util.Date;

import app.analytics.AnalyticsTracker;
import app.glide.DimenUtils;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.jvm.internal.Intrinsics;
import utils.ShareUtils;

public final class CouponObserver implements Observer {
    /**
     * 0 means a coupon load, 1 a claim response, and any other value an error.
     */
    public final /* synthetic */ int mode;
    public final CouponDetailActivity activity;

    private void onError(Object arg) {
        // The cast fails if the delivered value is not an ErrorModel, so this observer must only
        // be attached to error results.
        ErrorModel error = (ErrorModel)arg;
        CouponDetailActivity this$0 = this.activity;
        CouponDetailActivity.Companion companion = CouponDetailActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideLoading();
        Intrinsics.checkNotNullExpressionValue(error, "result");
        this$0.showError(error);
    }

    private void onClaimResult(Object arg) {
        ClaimResponse response = (ClaimResponse)arg;
        CouponDetailActivity this$0 = this.activity;
        CouponDetailActivity.Companion companion = CouponDetailActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideLoading();
        // areEqual against true sends both false and a null result to the error branch.
        if(Intrinsics.areEqual(response.getResult(), true)) {
            this$0.showClaimSuccessDialog();
        }
        else {
            String message = response.getMessage();
            if(message == null) {
                // A null server message becomes an empty string so the dialog always gets text.
                message = "";
            }

            this$0.showClaimErrorDialog(message);
        }

        // Runs after both success and failure, so the coupon is fetched again after any claim
        // response.
        this$0.fetchCoupon();
    }

    private void onCouponLoaded(Object arg) {
        CouponModel coupon = (CouponModel)arg;
        CouponDetailActivity this$0 = this.activity;
        CouponDetailActivity.Companion companion = CouponDetailActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideLoading();
        Brand brand = coupon.getBrand();
        String brandName = brand == null ? null : brand.getName();
        Long id = coupon.getId();
        // The id becomes part of the screen path: id 42 gives "/coupon/42", and a null id gives
        // "/coupon/0".
        String screenName = "/coupon/" + (int) (id == null ? 0L : id.longValue());
        String name = coupon.getName();
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        // The analytics instance is created lazily and cached in a static field. The null check
        // below falls back to a fresh instance if the cache is still empty.
        if(AnalyticsTracker.firebaseAnalytics == null) {
            AnalyticsTracker.firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        }

        FirebaseAnalytics cached = AnalyticsTracker.firebaseAnalytics;
        FirebaseAnalytics analytics = cached == null ? AnalyticsKt.getAnalytics(Firebase.INSTANCE) : cached;
        Bundle bundle = new Bundle();
        // All three values pass through ShareUtils.sanitize before logging, and brandName is null
        // when the coupon has no brand.
        bundle.putString("custom_screen_name", ShareUtils.sanitize(screenName));
        bundle.putString("custom_item_title", ShareUtils.sanitize(name));
        bundle.putString("custom_brand_name", ShareUtils.sanitize(brandName));
        analytics.logEvent("custom_screen_view", bundle);
        this$0.getBinding().header.setHead(coupon);
        String description = coupon.getDescription();
        if(description == null) {
            description = "";
        }

        String headerHtml = this$0.readRawResource(R.raw.header);
        String styleSheet = this$0.readRawResource(R.raw.velvenex_style_sheet_detail_screen_style);
        // The page is the raw header HTML, then the description, then the raw stylesheet, joined
        // by single spaces. A null description becomes empty, and the base URL is null.
        this$0.getBinding().webView.loadDataWithBaseURL(null, headerHtml + " " + description + " " + styleSheet, "text/html", "UTF-8", null);
        this$0.updateActionButton(coupon);
        int quota = coupon.getUserQuota() == null ? 0 : coupon.getUserQuota().intValue();
        // A null quota or a null claimed count counts as 0. For example, quota 5 with 2 already
        // taken gives a remaining count of 3.
        int remaining = quota - (coupon.getCountUserGet() == null ? 0 : coupon.getCountUserGet().intValue());
        this$0.getBinding().quantityPicker.setMaxValue(remaining);
        // With 3 remaining the picker runs 1..3 starting at 1. At 0 or below, the value and the
        // minimum are both 0.
        if(remaining > 0) {
            this$0.getBinding().quantityPicker.setValue(1L);
            this$0.getBinding().quantityPicker.setMinValue(1L);
        }
        else {
            this$0.getBinding().quantityPicker.setValue(0L);
            this$0.getBinding().quantityPicker.setMinValue(0L);
        }

        // A sold-out coupon overrides the quota and pins the picker to 0, which turns the claim
        // click into a no-op.
        if(Intrinsics.areEqual(coupon.getSoldout(), true)) {
            this$0.getBinding().quantityPicker.setValue(0L);
            this$0.getBinding().quantityPicker.setMinValue(0L);
            this$0.getBinding().quantityPicker.setMaxValue(0L);
        }

        boolean expired = false;
        if(coupon.getUsableExpiredAt() != null) {
            String usableExpiredAt = coupon.getUsableExpiredAt();
            Intrinsics.checkNotNull(usableExpiredAt);
            // usableExpiredAt is read with the pattern yyyy-MM-dd HH:mm:ss and compared with the
            // current time in milliseconds. Any moment earlier than now counts as expired.
            if(DimenUtils.parseDate(usableExpiredAt, "yyyy-MM-dd HH:mm:ss").getTime() < new Date().getTime()) {
                expired = true;
            }
        }

        if(expired) {
            // An expired coupon gets the expired status text and a picker pinned to 0, even after
            // the quota and sold-out settings above.
            this$0.getBinding().statusText.setText(this$0.getString(R.string.coupon_expired));
            this$0.getBinding().quantityPicker.setValue(0L);
            this$0.getBinding().quantityPicker.setMinValue(0L);
            this$0.getBinding().quantityPicker.setMaxValue(0L);
        }

        this$0.updatePrice(coupon);
        // The new change listener holds this coupon, so it always works from the most recently
        // loaded data.
        this$0.getBinding().quantityPicker.setOnValueChangeListener(new CouponLoadedLambda(this$0, coupon));
        // The extra is read, but its value is not used.
        this$0.getIntent().getBooleanExtra("scroll_to_bottom", false);
    }

    @Override
    public final void onChanged(Object value) {
        switch(this.mode) {
            case 0: {
                this.onCouponLoaded(value);
                return;
            }
            case 1: {
                this.onClaimResult(value);
                return;
            }
        }

        // Every mode except 0 and 1 lands here.
        this.onError(value);
    }

    public CouponObserver(CouponDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
