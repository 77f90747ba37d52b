package ads;

import app.glide.GlideRequestBuilder;
import drawable.AnimatedDrawable;

public final class ItemSelector {
    public static final GlideRequestBuilder select(AnimatedDrawable.DrawableState state, int index, AnimatedDrawable prev, GlideRequestBuilder builder, AnimatedDrawable drawable) {

        state.index =index;
        state.current = state.frames[index];
        prev.invalidateSelf();
        prev.start();
        return builder.thumbnail(drawable);

    }
}
