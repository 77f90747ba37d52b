package ads;

import app.glide.GlideRequestBuilder;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class ItemSelector {
    public static final GlideRequestBuilder select(CircularProgressDrawable state, int index, CircularProgressDrawable prev, GlideRequestBuilder builder, CircularProgressDrawable drawable) {
        prev.invalidateSelf();
        prev.start();
        return builder.placeholder(drawable);

    }
}
