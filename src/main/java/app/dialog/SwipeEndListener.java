/*
 * Finishes a swipe dismissal after the height collapse: it notifies the callback, then restores
 * the view's alpha, translation and original height.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

public class SwipeEndListener extends AnimatorListenerAdapter {
    public final SwipeDismissTouchListener swipe;
    public final ViewGroup.LayoutParams params;
    public final int originalHeight;

    public SwipeEndListener(SwipeDismissTouchListener swipe, ViewGroup.LayoutParams params, int originalHeight) {
        this.swipe = swipe;
        this.params = params;
        this.originalHeight = originalHeight;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clean up after animation
        swipe.callback.onDismiss(swipe.view, swipe.token);
        // onDismiss runs before the reset, so the callback sees the collapsed view; the restore
        // lets the view appear normally if it is shown again.
        swipe.view.setAlpha(1f);
        swipe.view.setTranslationY(0);
        params.height = originalHeight;
        swipe.view.setLayoutParams(params);
    }
}
