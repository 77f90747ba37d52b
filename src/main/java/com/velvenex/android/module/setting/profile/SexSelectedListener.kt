/*
 * The spinner position indexes genderOptions directly, so that list must follow the spinner
 * adapter's order.
 */
package com.velvenex.android.module.setting.profile

import android.view.View
import android.widget.AdapterView

/**
 * Gender spinner selection: the chosen option is written into the gender field.
 */
class SexSelectedListener(private val context: ProfileSettingActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        context.binding.sex.setText(context.genderOptions[position])
    }

    /**
     * Clearing the selection leaves the field's text as it was.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
