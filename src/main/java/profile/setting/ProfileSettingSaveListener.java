/*
 * Handles clicks on the profile settings screen; one class serves two buttons, chosen by kind.
 * Kind 0 validates the name, mobile, gender and birthday fields. Only if all of them pass does it
 * show loading and send the edits through the view model's editMember, with the avatar URI
 * included only when one is set. Gender is sent as an index, and the birthday comes from the date
 * the view model holds. Any other kind opens ProfileSelectActivity with request code 104 so a
 * picture can be chosen.
 */
package profile.setting;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.velvenex.android.module.setting.profile.ProfileSelectActivity;
import com.velvenex.android.module.setting.profile.ProfileSettingActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import app.glide.DimenUtils;
import app.viewmodel.SettingViewModel;
import app.ui.widget.ViewUtils;

import java.util.Date;

public final class ProfileSettingSaveListener implements View.OnClickListener {
    public final int kind;
    public final ProfileSettingActivity activity;

    public ProfileSettingSaveListener(ProfileSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    ProfileSettingActivity activity = this.activity;
                    // Every field is validated so that each one shows its own error
                    boolean nameValid = activity.getBinding().name.validate(DisplayNameRule.INSTANCE);
                    // In each ternary the field's validate call runs first, so it still runs after
                    // an earlier failure. With name false and mobile true, nameAndMobileValid is
                    // false.
                    boolean nameAndMobileValid = !activity.getBinding().mobile.validate(MobileRule.INSTANCE) ? false : nameValid;
                    boolean fieldsValid = !activity.getBinding().sex.validate(GenderRule.INSTANCE) ? false : nameAndMobileValid;
                    // The birthday is validated last, and its result gates the request along with
                    // the three earlier fields.
                    if (activity.getBinding().birthday.validate(BirthDateRule.INSTANCE) ? fieldsValid : false) {
                        CustomLoading loading = activity.getBinding().loading;
                        ViewUtils.show(loading);
                        // The avatar path is sent only when one has been set; otherwise null is passed.
                        if (activity.getViewModel().getAvatarUri() == null) {
                            SettingViewModel viewModel = activity.getViewModel();
                            String displayName = activity.getBinding().name.getText();
                            String mobile = activity.getBinding().mobile.getText();
                            // Gender is the position of the chosen text in getGenderOptions; text
                            // not in that list gives indexOf's -1.
                            int gender = activity.getGenderOptions().indexOf(activity.getBinding().sex.getText());
                            // A null update time, meaning no date was picked, is sent as an empty
                            // string; otherwise formatForRequest formats it.
                            Date birthDate = activity.getViewModel().getUpdateTime();
                            viewModel.editMember(displayName, mobile, gender,
                                    birthDate == null ? "" : DimenUtils.formatForRequest(birthDate), null, activity);
                        } else {
                            SettingViewModel viewModel = activity.getViewModel();
                            String displayName = activity.getBinding().name.getText();
                            String mobile = activity.getBinding().mobile.getText();
                            int gender = activity.getGenderOptions().indexOf(activity.getBinding().sex.getText());
                            Date birthDate = activity.getViewModel().getUpdateTime();
                            viewModel.editMember(displayName, mobile, gender,
                                    birthDate == null ? "" : DimenUtils.formatForRequest(birthDate),
                                    String.valueOf(activity.getViewModel().getAvatarUri()), activity);
                        }
                    }
                    return;
                }
            default:
                {
                    ComponentActivity activity = this.activity;
                    // Request code 104 marks this launch so its result can be told apart in the
                    // activity.
                    activity.startActivityForResult(new Intent(activity, ProfileSelectActivity.class), 104);
                    return;
                }
        }
    }
}
