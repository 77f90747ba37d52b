/*
 * Observes the results of a profile save on the settings screen; one class serves two streams,
 * chosen by kind. Kind 0 receives a Boolean and hides the loading indicator either way. Only true
 * shows a success dialog, with a DismissListener attached, under the tag "tag_save"; false shows
 * nothing. Any other kind receives an ErrorModel, hides loading and hands the model to the
 * activity's showError.
 */
package profile.setting;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.velvenex.android.R;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.module.setting.profile.ProfileSettingActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import app.dialog.InfoDialogFragment;
import app.ui.widget.ViewUtils;

public final class ProfileSettingResultObserver implements Observer<Object> {
    public final int kind;
    public final ProfileSettingActivity activity;

    public ProfileSettingResultObserver(ProfileSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                {
                    ProfileSettingActivity activity = this.activity;
                    // The cast is unchecked, and unboxing in the if below throws
                    // NullPointerException for a null value.
                    Boolean result = (Boolean) o;
                    CustomLoading loading = activity.getBinding().loading;
                    ViewUtils.hide(loading);
                    if (result) {
                        InfoDialogFragment.Factory factory = InfoDialogFragment.Factory;
                        String title = activity.getString(R.string.untitled_correct_fill);
                        String message = activity.getString(R.string.save_success);
                        // The title and message come from string resources, and the success colour
                        // is passed as a resource id.
                        InfoDialogFragment dialog = factory.create(title, message, "",
                                R.color.success_main, "", 2000L);
                        dialog.setListener(DismissListener.INSTANCE);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        // The tag lets the fragment manager find this dialog by name later.
                        dialog.show(fragmentManager, "tag_save");
                    }
                    return;
                }
            default:
                {
                    ProfileSettingActivity activity = this.activity;
                    ErrorModel model = (ErrorModel) o;
                    CustomLoading loading = activity.getBinding().loading;
                    ViewUtils.hide(loading);
                    activity.showError(model);
                    return;
                }
        }
    }
}
