/*
 * Hides imageDescriptionView and sets the font resource descriptionFont on
 * descriptionContentDescription, after checking that the first view is not null.
 */
package app.chat.listener2;

import app.ui.widget.ViewUtils;

import com.velvenex.android.utility.customview.view.CustomTextView;

import kotlin.jvm.internal.Intrinsics;

public final class PlainTextBinder {
    public static final void bindText(CustomTextView imageDescriptionContentDescription, String text, CustomTextView imageDescriptionView, CustomTextView descriptionContentDescription, int descriptionFont) {
        // text serves only as the message of the exception thrown when the first view is null.
        Intrinsics.checkNotNullExpressionValue(imageDescriptionContentDescription, text);

        ViewUtils.hide(imageDescriptionView);

        ViewUtils.setFontFromResource(descriptionContentDescription, descriptionFont);
    }
}
