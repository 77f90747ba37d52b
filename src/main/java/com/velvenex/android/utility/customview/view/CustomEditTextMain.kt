/*
 * An AppCompatEditText that starts from the theme's editTextStyle attribute and, outside the
 * layout editor preview, sets its typeface to the roboto_regular font resource.
 */
package com.velvenex.android.utility.customview.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.velvenex.android.R

class CustomEditTextMain @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(
    context, attrs, R.attr.editTextStyle
) {
    init {
        if (!isInEditMode) {
            typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
        }
    }
}
