/*
 * Invalidates and restarts the progress animation prev, then returns builder with drawable as its
 * placeholder.
 */
package ads;

import app.glide.GlideRequest;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class ItemSelector {
    public static final GlideRequest select(CircularProgressDrawable state, int index, CircularProgressDrawable prev, GlideRequest builder, CircularProgressDrawable drawable) {
        prev.invalidateSelf();
        prev.start();
        return builder.placeholder(drawable);

    }
}
