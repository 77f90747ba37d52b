/*
 * Styles chat message text: hides view, sets the text colour of target from a colour resource, and
 * sets colorResId2 as a font resource on textView.
 */
package app.chat.listener2;

import app.ui.widget.ViewUtils;

import com.velvenex.android.utility.customview.view.CustomTextView;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ColoredTextBinder {
    public static final void bindColoredText(CustomTextView target, String text, CustomTextView view, int colorResId, 
    	CustomTextView textView, int colorResId2) {

		// Throws if target is null, with text as the message.
		Intrinsics.checkNotNullExpressionValue(target, text);

		ViewUtils.hide(view);

		target.setTextColor(ContextCompat.getColor(target.getContext(), colorResId));

		ViewUtils.setFontFromResource(textView, colorResId2);
    }
}
