/*
 * Reacts to QR coupon payment results for a QR payment screen, choosing its branch from the kind
 * given at construction: 0 for status responses, anything else for errors. Both branches first
 * hide the binding's loading view. A "completed" status shows a success dialog whose dismissal
 * goes to a CouponNavigationHandler built for the activity. A "reserve" status shows nothing. Any
 * other status, null included, shows a failure dialog with an OK label.
 */
package galvania;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.velvenex.android.R;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.coupon.buy.qr.CouponBuyQrStatusResponse;
import com.velvenex.android.module.main.coupon.payment.GalvaNiaQrActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import app.dialog.InfoDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import app.ui.widget.ViewUtils;

public final class GalvaNiaQrObserver implements Observer {
    public final int kind;
    public final GalvaNiaQrActivity activity;

    public GalvaNiaQrObserver(GalvaNiaQrActivity galvaNiaQrActivity, int n) {
        this.kind = n;
        this.activity = galvaNiaQrActivity;
    }

    @Override
    public final void onChanged(Object object) {
        // Only kind 0 reaches the status code after the switch, by falling through its empty case.
        switch (this.kind) {
            default: {
                GalvaNiaQrActivity galvaNiaQrActivity = this.activity;
                ErrorModel errorModel = (ErrorModel)object;
                Intrinsics.checkNotNullParameter(galvaNiaQrActivity, "this$0");
                // The activity's binding must already be set up, because its loading view is read
                // directly here.
                CustomLoading customLoading = galvaNiaQrActivity.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(customLoading, "binding.loading");
                ViewUtils.hide(customLoading);
                Intrinsics.checkNotNullExpressionValue(errorModel, "result");
                galvaNiaQrActivity.showError(errorModel);
                return;
            }
            case 0: 
        }
        GalvaNiaQrActivity galvaNiaQrActivity = this.activity;
        CouponBuyQrStatusResponse couponBuyQrStatusResponse = (CouponBuyQrStatusResponse)object;
        Intrinsics.checkNotNullParameter(galvaNiaQrActivity, "this$0");
        CustomLoading customLoading = galvaNiaQrActivity.getBinding().loading;
        Intrinsics.checkNotNullExpressionValue(customLoading, "binding.loading");
        ViewUtils.hide(customLoading);
        String string2 = couponBuyQrStatusResponse.getStatus();
        // Status matching is exact and case-sensitive, so "Completed", for example, would take the
        // failure branch.
        if (Intrinsics.areEqual(string2, "completed")) {
            String title = galvaNiaQrActivity.getString(R.string.untitled_correct_fill);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.untitled_correct_fill)");
            String message = couponBuyQrStatusResponse.getMessage();
            // A null server message is replaced by an empty string so the dialog always gets text,
            // and the success dialog gets an empty button label.
            InfoDialogFragment loginDialog = InfoDialogFragment.Factory.create(title, message == null ? "" : message, "", R.color.success_main, "", 2000L);
            loginDialog.setDismissListener(new CouponNavigationHandler(galvaNiaQrActivity));
            FragmentManager fragmentManager = galvaNiaQrActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            // The tag "completed" names this fragment in the manager, apart from the "error" tag
            // used for failures.
            loginDialog.show(fragmentManager, "completed");
        } else if (!Intrinsics.areEqual(string2, "reserve")) {
            String title = galvaNiaQrActivity.getString(R.string.untitled_wrong_fill);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.untitled_wrong_fill)");
            String message = couponBuyQrStatusResponse.getMessage();
            String charSequence = message == null ? "" : message;
            String charSequence2 = galvaNiaQrActivity.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(charSequence2, "getString(R.string.ok)");
            // Unlike the success dialog, the failure one gets an OK button label and the default
            // icon colour.
            InfoDialogFragment dialog = InfoDialogFragment.Factory.create(title, charSequence, "", R.color.error_main, charSequence2, 2000L);
            FragmentManager fragmentManager = galvaNiaQrActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            dialog.show(fragmentManager, "error");
        }
    }
}
