/*
 * An AppCompatButton that takes its default look from the app's buttonStyle theme attribute.
 */
package com.velvenex.android.utility.customview.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.velvenex.android.R

class CustomButton(context: Context, attributeSet: AttributeSet) :
    AppCompatButton(context, attributeSet, R.attr.buttonStyle)
