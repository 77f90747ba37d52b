package app.chat.event;

import app.glide.GlideRequestBuilder;
import app.glide.GlideRequestManager;

import com.velvenex.android.model.event.EventItem;

public final class ItemMapper {
    /**
     * Builds the request from item.getImage() and applies V() before returning it.
     */
    public static GlideRequestBuilder loadImage(EventItem item, GlideRequestManager requestManager) {
        GlideRequestBuilder transforms = requestManager.v(item.getImage()).V();
        return transforms;
    }
}
