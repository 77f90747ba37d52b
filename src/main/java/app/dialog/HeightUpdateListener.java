/*
 * Applies each frame of an integer height animation to the swiped view, collapsing it after it has
 * slid out.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SwipeDismissTouchListener swipe;
    public final ViewGroup.LayoutParams params;

    public HeightUpdateListener(SwipeDismissTouchListener swipe, ViewGroup.LayoutParams params) {
        this.swipe = swipe;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Shrink the view's height
        params.height = (Integer) valueAnimator.getAnimatedValue();
        // The shared params must be set again on every frame for the new height to take effect;
        // the Integer cast needs a ValueAnimator.ofInt source.
        swipe.view.setLayoutParams(params);
    }
}
