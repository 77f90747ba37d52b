/*
 * performClick opens the spinner's drop-down as if the user had tapped it, so this field keeps no
 * list of options itself.
 */
package com.velvenex.android.module.setting.profile

/**
 * Tap on the gender field: the gender choices open from the spinner behind it.
 */
class GalleryItemClickListener(private val context: ProfileSettingActivity) : () -> Unit {
    override fun invoke() {
        context.binding.genderSpinner.performClick()
    }
}
