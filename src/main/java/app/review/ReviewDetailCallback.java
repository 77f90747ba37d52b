/*
 * Reacts to results for the review detail screen. On a successful returned activity result it
 * shows loading and asks the view model to reload the order. As a LiveData observer it either
 * renders the loaded order and its review, or hides loading and shows an error. The mode passed at
 * construction picks which observer branch runs, and both branches reach the screen only through
 * the held activity's binding and methods.
 */
package app.review;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.history.HistoryOrder;
import com.velvenex.android.model.shopper.ReviewShopperModel;
import com.velvenex.android.module.main.account.history.review.ReviewDetailActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.review.ReviewWidget;

import app.ui.widget.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewDetailCallback implements ActivityResultCallback<ActivityResult>, Observer<Object> {
    public final ReviewDetailActivity activity;
    /**
     * Mode 1 expects a HistoryOrder value and any other mode treats the value as an ErrorModel, so
     * each instance must observe the matching data source or the cast fails.
     */
    public final int mode;

    @Override
    public void onActivityResult(ActivityResult result) {
        ReviewDetailActivity this$0 = this.activity;
        ActivityResult result2 = result;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A code of -1 is Activity.RESULT_OK; other codes, such as cancellation, leave the screen
        // unchanged, and the mode field is not consulted here.
        if (result2.getResultCode() == -1) {
            this$0.showLoadingState();
            // Reloads with the same orderId extra the screen was opened with, defaulting to 0 when
            // it is absent.
            this$0.getViewModel().getReviewOrder(this$0.getIntent().getLongExtra("orderId", 0L));
        }
    }

    public ReviewDetailCallback(ReviewDetailActivity reviewDetailActivity, int mode) {
        this.mode = mode;
        this.activity = reviewDetailActivity;
    }

    @Override
    public void onChanged(Object result) {
        switch (this.mode) {
            case 1:
                ReviewDetailActivity this$0 = this.activity;
                HistoryOrder result2 = (HistoryOrder) result;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                CustomLoading customLoading = this$0.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(customLoading, "binding.loading");
                ViewUtils.hide(customLoading);
                ReviewWidget reviewWidget = this$0.getBinding().review;
                Intrinsics.checkNotNullExpressionValue(reviewWidget, "binding.review");
                ViewUtils.show(reviewWidget);
                this$0.setOrder(result2);
                if (result2 != null) {
                    // The id from the intent overwrites whatever id the loaded order carries,
                    // before showOrder uses it.
                    result2.setId(this$0.getIntent().getLongExtra("orderId", 0L));
                }
                Intrinsics.checkNotNullExpressionValue(result2, "result");
                this$0.showOrder(result2);
                ReviewShopperModel review = result2.getReview();
                String shopperAvatar = result2.getShopperAvatar();
                // A missing avatar becomes an empty string so bind always receives a non-null
                // value.
                if (shopperAvatar == null) {
                    shopperAvatar = "";
                }
                if (review != null) {
                    this$0.getBinding().review.bind(review, shopperAvatar, false);
                    ReviewWidget reviewWidget2 = this$0.getBinding().review;
                    Intrinsics.checkNotNullExpressionValue(reviewWidget2, "binding.review");
                    ViewUtils.show(reviewWidget2);
                    return;
                }
                // With no review, the widget that was shown a few steps earlier is hidden again.
                ReviewWidget reviewWidget3 = this$0.getBinding().review;
                Intrinsics.checkNotNullExpressionValue(reviewWidget3, "binding.review");
                ViewUtils.hide(reviewWidget3);
                return;
            default:
                ReviewDetailActivity this$02 = this.activity;
                ErrorModel result3 = (ErrorModel) result;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                CustomLoading customLoading2 = this$02.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(customLoading2, "binding.loading");
                ViewUtils.hide(customLoading2);
                Intrinsics.checkNotNullExpressionValue(result3, "result");
                this$02.showError(result3);
                return;
        }
    }
}
