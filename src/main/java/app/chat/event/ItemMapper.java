package app.chat.event;

import android.graphics.drawable.Drawable;

import app.glide.GlideRequestBuilder;
import app.glide.GlideRequestManager;

import com.velvenex.android.model.event.EventItem;

public final class ItemMapper {
    /**
     * Builds the request from item.getImage() and applies centerCrop() before returning it.
     */
    public static GlideRequestBuilder<Drawable> loadImage(EventItem item, GlideRequestManager requestManager) {
        GlideRequestBuilder<Drawable> transforms = requestManager.load(item.getImage()).centerCrop();
        return transforms;
    }
}
