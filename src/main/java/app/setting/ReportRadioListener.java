/*
 * Provides one shared checked-change listener whose handler does nothing, so a radio group using
 * it reacts to no selection change.
 */
package app.setting;

import android.widget.RadioGroup;

import com.velvenex.android.module.setting.ReportActivity;

public final class ReportRadioListener implements RadioGroup.OnCheckedChangeListener {
    public static final ReportRadioListener INSTANCE = new ReportRadioListener();

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    }
}
