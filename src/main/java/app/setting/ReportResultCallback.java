/*
 * Turns report-submission results into feedback on the report screen. A Boolean result hides
 * loading and opens either a success dialog or a failure dialog with a retry button, while an
 * error result only hides loading. Mode 0 expects the Boolean and any other mode an ErrorModel.
 * The dialogs' center buttons are wired to listener objects that receive the activity.
 */
package app.setting;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.velvenex.android.R;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.module.setting.ReportActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import app.dialog.InfoDialogFragment;
import app.ui.widget.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ReportResultCallback implements Observer {
    public final ReportActivity activity;
    /**
     * Chosen at construction; it must match the LiveData the instance observes, since the value is
     * cast according to it.
     */
    public final int mode;

    public ReportResultCallback(ReportActivity reportActivity, int mode) {
        this.mode = mode;
        this.activity = reportActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                ReportActivity this$0 = this.activity;
                Boolean result = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                CustomLoading customLoading = this$0.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(customLoading, "binding.loading");
                ViewUtils.hide(customLoading);
                // A null result fails this check before either dialog is built.
                Intrinsics.checkNotNullExpressionValue(result, "result");
                if (result.booleanValue()) {
                    InfoDialogFragment.Factory factory = InfoDialogFragment.Factory;
                    String string = this$0.getString(R.string.untitled_correct_outline);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.untitled_correct_outline)");
                    String string2 = this$0.getString(R.string.setting_report_shopper_success);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.setting_report_shopper_success)");
                    Integer num = R.color.success_main;
                    String string3 = this$0.getString(R.string.ok);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.ok)");
                    // Both dialogs take the same shape of arguments: a title text, a message, an
                    // empty third argument, a color, a button label and -1L.
                    InfoDialogFragment createWithDefaults = factory.create(string, string2, "", num, string3, -1L);
                    // The success button's center listener gets only the activity.
                    createWithDefaults.setCenterListener(new ReportSuccessListener(this$0));
                    FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    createWithDefaults.show(supportFragmentManager, "report_success");
                    return;
                }
                // A false result falls through to the failure dialog, with the error color and a
                // retry label.
                InfoDialogFragment.Factory factory2 = InfoDialogFragment.Factory;
                String string4 = this$0.getString(R.string.untitled_wrong_outline);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.untitled_wrong_outline)");
                String string5 = this$0.getString(R.string.setting_report_shopper_fail);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.setting_report_shopper_fail)");
                Integer num2 = R.color.error_main;
                String string6 = this$0.getString(R.string.retry);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.retry)");
                InfoDialogFragment createWithDefaults2 = factory2.create(string4, string5, "", num2, string6, -1L);
                // The retry listener receives both the failure dialog and the activity, so it
                // holds references to that dialog as well as to the screen.
                ReportRetryListener retryListener = new ReportRetryListener(createWithDefaults2, this$0);
                createWithDefaults2.setCenterListener(retryListener);
                FragmentManager supportFragmentManager2 = this$0.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                // Each outcome is shown under its own tag, report_success or report_fail.
                createWithDefaults2.show(supportFragmentManager2, "report_fail");
                return;
            // For an error only the loading indicator is hidden; the cast ErrorModel is not
            // displayed.
            default:
                ReportActivity this$02 = this.activity;
                ErrorModel result2 = (ErrorModel) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                CustomLoading customLoading2 = this$02.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(customLoading2, "binding.loading");
                ViewUtils.hide(customLoading2);
                return;
        }
    }
}
