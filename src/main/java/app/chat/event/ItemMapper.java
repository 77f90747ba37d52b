package app.chat.event;

import android.graphics.drawable.Drawable;

import app.glide.GlideRequest;
import app.glide.GlideRequests;

import com.velvenex.android.model.event.EventItem;

public final class ItemMapper {
    /**
     * Builds the request from item.getImage() and applies centerCrop() before returning it.
     */
    public static GlideRequest<Drawable> loadImage(EventItem item, GlideRequests requestManager) {
        GlideRequest<Drawable> transforms = requestManager.load(item.getImage()).centerCrop();
        return transforms;
    }
}
