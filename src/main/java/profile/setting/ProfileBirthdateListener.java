/*
 * Handles the confirm button of the birthday date picker. The selection, cast to Long
 * milliseconds, becomes a Date. That Date is stored on the view model through setUpdateTime, which
 * the save listener later reads, and is shown in the birthday field as dd-MM-yyyy.
 */
package profile.setting;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.velvenex.android.module.setting.profile.ProfileSettingActivity;

import app.glide.DimenUtils;

import java.util.Date;

public final class ProfileBirthdateListener implements MaterialPickerOnPositiveButtonClickListener<Object> {
    public final ProfileSettingActivity activity;

    public ProfileBirthdateListener(ProfileSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositiveButtonClick(Object o) {
        ProfileSettingActivity activity = this.activity;
        Long selection = (Long) o;
        // Unboxing here throws NullPointerException if the picker delivers a null selection.
        long millis = selection;
        Date date = new Date(millis);
        activity.getViewModel().setUpdateTime(date);
        activity.getBinding().birthday.setText(DimenUtils.formatDate(date, "dd-MM-yyyy"));
    }
}
