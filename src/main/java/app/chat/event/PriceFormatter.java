/*
 * Turns an item's price into text by passing its String.valueOf form to ShareUtils.formatNumber.
 */
package app.chat.event;

import com.velvenex.android.model.event.EventItem;

import utils.ShareUtils;

public final class PriceFormatter {
    public static String formatPrice(EventItem item) {
        String format_currency = ShareUtils.formatNumber(String.valueOf(item.getPrice()));
        return format_currency;
    }
}
