/*
 * Handles the review submission screen's outcomes and its star picker. A submit result hides
 * loading and shows a short success dialog whose listener is a FinishReviewAction. An error hides
 * loading, re-enables submit and shows the error. Each rating change updates the caption beneath
 * the stars. All work goes through the held activity's binding, resources and fragment manager.
 */
package app.review;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.velvenex.android.R;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.module.main.account.history.review.ReviewShopperActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import app.dialog.InfoDialogFragment;
import app.ui.widget.ViewUtils;

import com.willy.ratingbar.BaseRatingBar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 observes a Boolean submit result and any other mode observes an ErrorModel; the cast
 * depends on that pairing. As a rating listener (mode 2) it describes the chosen number of stars.
 */
public final class ReviewShopperCallback implements Observer<Object>, BaseRatingBar.OnRatingChangeListener {
    public final ReviewShopperActivity activity;
    /**
     * Picks the onChanged branch; onRatingChange does not read it.
     */
    public final int mode;

    public ReviewShopperCallback(ReviewShopperActivity reviewShopperActivity, int mode) {
        this.mode = mode;
        this.activity = reviewShopperActivity;
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                ReviewShopperActivity this$0 = this.activity;
                Boolean result = (Boolean) obj;
                int initialValue = ReviewShopperActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                CustomLoading customLoading = this$0.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(customLoading, "binding.loading");
                ViewUtils.hide(customLoading);
                // The dialog gets two localized strings, empty strings for its third and fifth
                // arguments, a success color and 2000L, and FinishReviewAction receives the
                // activity.
                InfoDialogFragment.Factory factory = InfoDialogFragment.Factory;
                String string = this$0.getString(R.string.untitled_correct_fill);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.untitled_correct_fill)");
                String string2 = this$0.getString(R.string.history_review_success_dialog_title);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.histo…iew_success_dialog_title)");
                InfoDialogFragment infoDialogFragment = factory.create(string, string2, "", R.color.success_dark, "", 2000L);
                infoDialogFragment.setListener(new FinishReviewAction(this$0));
                FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                infoDialogFragment.show(supportFragmentManager, "showReviewSuccess");
                return;
            default:
                ReviewShopperActivity this$02 = this.activity;
                ErrorModel result2 = (ErrorModel) obj;
                int initialValueOnError = ReviewShopperActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                CustomLoading customLoading2 = this$02.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(customLoading2, "binding.loading");
                ViewUtils.hide(customLoading2);
                // Submit is enabled again so another attempt can be made after the error.
                this$02.getBinding().submit.setEnabled(true);
                Intrinsics.checkNotNullExpressionValue(result2, "result");
                this$02.showError(result2);
                return;
        }
    }

    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        ReviewShopperActivity this$0 = this.activity;
        // Captions are read from the string array on every change; entry i describes i+1 stars.
        String[] texts = this$0.getResources().getStringArray(R.array.review_star_rating_text);
        int stars = (int) rating;
        // Half stars count down, so 3.5 reads as three stars; no stars clears the text.
        if (stars >= 1 && stars <= texts.length) {
            this$0.getBinding().desStarRating.setText(texts[stars - 1]);
        } else {
            this$0.getBinding().desStarRating.setText("");
        }
    }
}
