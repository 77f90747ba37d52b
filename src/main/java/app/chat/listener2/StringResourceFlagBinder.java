/*
 * Shows originalHiddenView, switches strike-through on originalBinView on or off by the flag, sets
 * a font resource on originalPriceTextView2, and returns the string for stringResId from context.
 */
package app.chat.listener2;

import android.content.Context;

import app.ui.widget.ViewUtils;

import com.velvenex.android.utility.customview.view.CustomTextView;

import kotlin.jvm.internal.Intrinsics;

public final class StringResourceFlagBinder {
    public static final String bindStringResourceFlag(
    		CustomTextView originalPriceTextView,
            String originalPrice,
            CustomTextView originalHiddenView,
            CustomTextView originalBinView,
            boolean originalPriceTextStrikethrough,
    		CustomTextView originalPriceTextView2,
            int originalPriceDescriptionContentDescription,
    		Context context,
    		int stringResId,
    		String contentDescription
    	) {

        // Throws if originalPriceTextView is null, using originalPrice as the message; that view
        // is not used otherwise.
        Intrinsics.checkNotNullExpressionValue(originalPriceTextView, originalPrice);

        ViewUtils.show(originalHiddenView);
        ViewUtils.setStrikeThrough(originalBinView, originalPriceTextStrikethrough);
        ViewUtils.setFontFromResource(originalPriceTextView2, originalPriceDescriptionContentDescription);

        // The originalPrice parameter is reused to hold the looked-up string returned below.
        originalPrice = (String)context.getString(stringResId);
        Intrinsics.checkNotNullExpressionValue((Object)originalPrice, contentDescription);

        return originalPrice;
    }
}
