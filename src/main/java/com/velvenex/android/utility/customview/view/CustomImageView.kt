/*
 * An open AppCompatImageView subclass that only adds constructors: from code with a Context, from
 * XML with attributes, or with an explicit default style attribute.
 */
package com.velvenex.android.utility.customview.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class CustomImageView : AppCompatImageView {

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet)
    constructor(context: Context?, attrSet: AttributeSet?, defStyleInt: Int) : super(
        context!!, attrSet, defStyleInt
    )

    constructor(context: Context) : super(context, null)

}
