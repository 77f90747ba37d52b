/*
 * Lets the user drag a view vertically and pull or fling it away to dismiss it. ACTION_DOWN starts
 * a VelocityTracker only when the callback's canSwipe allows it, and later events are ignored
 * while no tracker exists. MOVE decides whether a vertical swipe has begun, then moves and fades
 * the view. UP either animates the view out or springs it back, and CANCEL always springs it back.
 * After a dismiss the view slides off, HeightUpdateListener collapses its height, and
 * SwipeEndListener calls onDismiss and restores the view.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeDismissTouchListener implements View.OnTouchListener {
    public int touchSlop;
    public int minFlingVelocity;
    public int maxFlingVelocity;
    public long animDuration;

    public View view;
    public Object token;
    public SwipeCallback callback;

    /**
     * Starts at 1 so the first touch reads the view's width; it is re-read on each event while the
     * width is under 2, such as before layout.
     */
    public int viewExtent = 1;
    public float translationDelta;
    public float downRawX;
    public float downRawY;
    public VelocityTracker velocityTracker;
    public boolean swiping;
    public int slopOffset;

    public interface SwipeCallback {
        boolean canSwipe(Object token);
        void onDismiss(View view, Object token);
    }

    public SwipeDismissTouchListener(View view, Object token, SwipeCallback callback) {
        final ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();
        // The minimum fling speed is the platform value multiplied by 16, so a fling must be much
        // faster than usual to dismiss without a long drag.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        // Both the slide-out and the height collapse use the platform's short animation duration.
        animDuration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);

        this.view = view;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        event.offsetLocation(translationDelta, 0);

        if (viewExtent < 2) {
            viewExtent = view.getWidth();
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downRawX = event.getRawX();
                downRawY = event.getRawY();

                // Returns false so the view still receives the down event for its own clicks; when
                // canSwipe refuses, no tracker is made and the rest of the gesture is ignored.
                if (callback.canSwipe(token)) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(event);
                }

                return false;
            }

            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    break;
                }
                float deltaY = event.getRawY() - downRawY;

                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);
                float yVelocity = velocityTracker.getYVelocity();
                float absVelocityY = Math.abs(yVelocity);
                float absVelocityX = Math.abs(velocityTracker.getXVelocity());
                // The distance rule is tried first; the fling rule applies only when it fails, and
                // needs a vertical speed, in pixels per second, between the scaled minimum and the
                // maximum that beats the horizontal speed.
                boolean dismiss = false;
                boolean dismissDown = false;
                // A drag longer than half of viewExtent dismisses in the drag direction. Example:
                // with width 600, a 301-pixel drag down dismisses downward, while 300 pixels does
                // not, because integer division gives 300.
                if (Math.abs(deltaY) > viewExtent / 2 && swiping) {
                    dismiss = true;
                    dismissDown = deltaY > 0;
                } else if (minFlingVelocity <= absVelocityY && absVelocityY <= maxFlingVelocity
                        && absVelocityX < absVelocityY && absVelocityX < absVelocityY && swiping) {
                    // dismiss only if flinging in the same direction as dragging
                    dismiss = (yVelocity < 0) == (deltaY < 0);
                    dismissDown = velocityTracker.getYVelocity() > 0;
                }
                if (dismiss) {
                    // dismiss
                    view.animate().translationY(dismissDown ? viewExtent : -viewExtent)
                            .alpha(0)
                            .setDuration(animDuration)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Collapse the view's height once it has slid out.
                                    final ViewGroup.LayoutParams params = view.getLayoutParams();
                                    final int originalHeight = view.getHeight();

                                    ValueAnimator heightAnimator = ValueAnimator.ofInt(originalHeight, 1).setDuration(animDuration);
                                    heightAnimator.addListener(new SwipeEndListener(SwipeDismissTouchListener.this, params, originalHeight));

                                    heightAnimator.addUpdateListener(new HeightUpdateListener(SwipeDismissTouchListener.this, params));
                                    heightAnimator.start();
                                }
                            });
                    // Returning true consumes the up event, so the view does not treat the
                    // finished swipe as a click.
                    return true;
                } else {
                    // cancel
                    if (swiping) {
                        // A swipe that falls short animates back to rest; a tap without any
                        // swiping leaves the view untouched.
                        view.animate()
                                .translationY(0)
                                .alpha(1)
                                .setDuration(animDuration)
                                .setListener(null);
                    }
                }
                // Resetting the tracker and coordinates readies the listener for the next gesture.
                velocityTracker.recycle();
                velocityTracker = null;
                translationDelta = 0;
                downRawX = 0;
                downRawY = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker == null) {
                    break;
                }

                // A cancelled gesture always springs back, whether or not a swipe had begun.
                view.animate()
                        .translationY(0)
                        .alpha(1)
                        .setDuration(animDuration)
                        .setListener(null);
                velocityTracker.recycle();
                velocityTracker = null;
                translationDelta = 0;
                downRawX = 0;
                downRawY = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                    break;
                }

                velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - downRawX;
                float deltaY = event.getRawY() - downRawY;

                // A swipe begins once vertical travel passes the touch slop while horizontal
                // travel stays under half of it. Example: slop 8, dy 20 and dx 9 start a swipe,
                // but dx 10 does not.
                if (Math.abs(deltaY) > touchSlop && Math.abs(deltaX) < Math.abs(deltaY) / 2) {
                    swiping = true;
                    // slopOffset is subtracted from the translation so the view starts moving from
                    // zero at the slop boundary instead of jumping; with slop 8, dy 20 gives a
                    // translation of 12.
                    slopOffset = (deltaY > 0) ? touchSlop : -touchSlop;
                    // Stops the parent, such as a scrolling list, from taking over the rest of the
                    // gesture.
                    view.getParent().requestDisallowInterceptTouchEvent(true);

                    // Cancel the view's own touch handling
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    // A copy of the event turned into ACTION_CANCEL clears the view's pressed
                    // state and any pending click; the copy is recycled right after.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (event.getActionIndex()
                                    << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (swiping) {
                    translationDelta = deltaY;
                    view.setTranslationY(deltaY - slopOffset);
                    // Alpha falls linearly, is clamped to 0..1 and reaches 0 at half of
                    // viewExtent. Example: width 600 and dy 150 give 0.5.
                    view.setAlpha(Math.max(0f, Math.min(1f,
                            1f - 2f * Math.abs(deltaY) / viewExtent)));
                    // Moves during a swipe are consumed; before a swipe starts they fall through
                    // and return false.
                    return true;
                }
                break;
            }
        }
        return false;
    }
}
