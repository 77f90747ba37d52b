/*
 * Shows one price view, sets a font resource on another, and returns the string for stringResId
 * from the given context.
 */
package app.chat.listener2;

import android.content.Context;

import app.ui.widget.ViewUtils;

import com.velvenex.android.utility.customview.view.CustomTextView;

import kotlin.jvm.internal.Intrinsics;

public final class PriceTextStyler {
    public static final String bindStringResourceFlag(
            CustomTextView priceText,
            String originalPrice,
            CustomTextView originalPriceTextView,
            CustomTextView originalHiddenView,
            int originalPriceTextFont,
    		Context context,
    		int stringResId,
    		String contentDescription
    ) {

        Intrinsics.checkNotNullExpressionValue(priceText, originalPrice);

        ViewUtils.show(originalPriceTextView);
        ViewUtils.setFontFromResource(originalHiddenView, originalPriceTextFont);
        // Overwrites the originalPrice parameter; its incoming value served only as the null-check
        // message above.
        originalPrice = (String)context.getString(stringResId);
        // Throws with contentDescription as the message if getString gave null.
        Intrinsics.checkNotNullExpressionValue((Object)originalPrice, contentDescription);

        return originalPrice;
    }
}
