/*
 * A new picker is built on every tap, so its first selection always reflects the current
 * updateTime. Only a positive-button listener is attached, so cancelling the picker changes
 * nothing.
 */
package com.velvenex.android.module.setting.profile

import com.google.android.material.datepicker.MaterialDatePicker
import profile.setting.ProfileBirthdateListener

/**
 * Tap on the birthday field: a date picker opens on the stored birthday (today when none is set);
 * the picked date is handled by ProfileBirthdateListener.
 */
class BirthdayItemClickListener(private val context: ProfileSettingActivity) : () -> Unit {
    override fun invoke() {
        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection(context.viewModel.updateTime?.time ?: MaterialDatePicker.todayInUtcMilliseconds())
            .build()
        picker.addOnPositiveButtonClickListener(ProfileBirthdateListener(context))
        picker.show(context.supportFragmentManager, "tag_birthday")
    }
}
